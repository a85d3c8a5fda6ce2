// Stand-in for AgentWeb (com.just.agentweb), not served by Maven Central: only the members this app calls.
package com.just.agentweb;

/** android.webkit's WebViewClient under AgentWeb's name. */
public class WebViewClient extends android.webkit.WebViewClient {
}
