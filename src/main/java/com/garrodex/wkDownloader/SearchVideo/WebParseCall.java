package com.garrodex.wkDownloader.SearchVideo;

import android.view.View;

/** What sniffing a play page for its video address gives (the view is the sniffer's, null when it has none). */
public interface WebParseCall {
    void onSniffingStart(View webView, String url);

    void onSniffingFinish(View webView, String url);

    void onSniffingSuccess(View webView, String url, String videoUrl);

    /**
     * From WebParseHelper, errorCode is the HTTP status, or -1 when no response came.
     */
    void onSniffingError(View webView, String url, int errorCode);
}
