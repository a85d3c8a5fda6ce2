/*
 * Opens the "url" extra in AgentWeb inside the binding's root view. The toolbar shows the URL
 * until the page reports its title, the tips bar can be hidden, and back steps through the web
 * history before leaving.
 */
package com.garrodex.wkDownloader.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.garrodex.wkDownloader.databinding.ActivityBrowserBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.ralverel.simple.base.BaseActivity;

/**
 * The in-app browser screen: opens the given URL (extra "url") with AgentWeb, with the page's title in the toolbar,
 * a closable note that the page comes from a third party, and the back key going back through the pages first.
 */
public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {
    private static final String EXTRA_URL = "url";
    private AgentWeb mAgentWeb;

    /**
     * When the context is not an activity, FLAG_ACTIVITY_NEW_TASK is added, because Android
     * refuses to start an activity from such a context without it.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class).putExtra(EXTRA_URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra(EXTRA_URL);
        // The URL stands as the title until onReceivedTitle replaces it.
        binding.toolbar.setTitle(url);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.closeTips.setOnClickListener(v -> binding.tipsLayout.setVisibility(View.GONE));
        // DISALLOW keeps links that would open other apps from being followed.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(0)
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        binding.toolbar.setTitle(title);
                    }
                })
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onBackPressed() {
        // back() returns true when it went back in the web history; only when there is nowhere to
        // go back does the activity close.
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so that its resources are released along
        // with the screen.
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }
}
