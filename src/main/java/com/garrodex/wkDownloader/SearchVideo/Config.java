package com.garrodex.wkDownloader.SearchVideo;

/** Settings of the video search. */
public class Config {
    /** Strict matching (严格): keep only XPath results whose title contains Constant.KEYWORD. Off by default. */
    private static boolean sYange = false;

    /**
     * Nothing in this class changes sYange, so strict matching stays off.
     */
    public static boolean getYange() {
        return sYange;
    }
}
