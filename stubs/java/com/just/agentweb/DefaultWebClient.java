// Stand-in for AgentWeb (com.just.agentweb), not served by Maven Central: only the members this app calls.
package com.just.agentweb;

public class DefaultWebClient {
    /**
     * DISALLOW: links never open another app. A WebView does not open other apps by itself, so the
     * stand-in has nothing to do for it.
     */
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
