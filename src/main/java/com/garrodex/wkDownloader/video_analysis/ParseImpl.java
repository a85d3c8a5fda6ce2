/*
 * Gives every ParseListener callback an empty body, so a caller can subclass it and override only
 * the callbacks it needs, leaving the others ignored.
 */
package com.garrodex.wkDownloader.video_analysis;

import com.garrodex.wkDownloader.VideoParsing.ParseListener;

/** A ParseListener that does nothing: callers override what they use. */
public class ParseImpl implements ParseListener {
    @Override
    public void onStart(int interfaceCount) {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void parseSuccess(String interfaceName, String url, String title, String cover, String music) {
    }

    /**
     * This is the picture-set form of parseSuccess. Api.Parser calls it instead of the video form
     * when the script's result holds an images array.
     */
    @Override
    public void parseSuccess(String interfaceName, String[] images, String title) {
    }

    @Override
    public void parseError(String interfaceName, String msg) {
    }

    @Override
    public void parseHome(String interfaceName, String nextCursor, String[] titles, String[] urls, String[] covers, String[] music) {
    }
}
