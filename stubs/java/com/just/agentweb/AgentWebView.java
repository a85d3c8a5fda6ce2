// Stand-in for AgentWeb (com.just.agentweb), not served by Maven Central: only the members this app calls.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public class AgentWebView extends WebView {
    public AgentWebView(Context context) {
        super(context);
    }
}
