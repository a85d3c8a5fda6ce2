/*
 * Holds four fragments under tabs: the web page, and the picture, video and audio lists, kept in
 * public fields. The address bar loads what is typed into the web fragment's WebView and switches
 * to the first tab. Back first goes back through the web page's history and only then leaves the
 * activity.
 */
package com.ralverel.simple.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivitySniffBinding;
import com.ralverel.simple.fragment.SniffAudioFragment;
import com.ralverel.simple.fragment.SniffImageFragment;
import com.ralverel.simple.fragment.SniffVideoFragment;
import com.ralverel.simple.fragment.SniffWebFragment;
import com.ralverel.simple.utils.TabFragments;

/**
 * 资源嗅探: a browser whose page's pictures, videos and audio are listed under the tabs 图片, 视频 and 音频 (with
 * their counts as badges); the address typed in searchEdit (or given as the extra "url") is opened with 前往.
 */
public class SniffActivity extends BaseActivity<ActivitySniffBinding> {
    public SniffWebFragment sniffWebFragment;
    public SniffImageFragment sniffImageFragment;
    public SniffVideoFragment sniffVideoFragment;
    public SniffAudioFragment sniffAudioFragment;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("url");
        // A missing "url" extra becomes an empty string passed to the web fragment.
        sniffWebFragment = new SniffWebFragment(url == null ? "" : url);
        sniffImageFragment = new SniffImageFragment();
        sniffVideoFragment = new SniffVideoFragment();
        sniffAudioFragment = new SniffAudioFragment();
        TabFragments.attach(this, binding.tab, binding.container.getId(), new String[]{"网页", "图片", "视频", "音频"},
                new Fragment[]{sniffWebFragment, sniffImageFragment, sniffVideoFragment, sniffAudioFragment});
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            String address = v.getText().toString().trim();
            // Only the GO action with a non-empty address is consumed; anything else returns false
            // for default handling.
            if (actionId != EditorInfo.IME_ACTION_GO || address.isEmpty()) return false;
            sniffWebFragment.mAgentWeb.getWebCreator().getWebView().loadUrl(address.startsWith("http") ? address : "http://" + address);
            // Tab 0 is 网页, so the newly loaded page is brought into view.
            binding.tab.selectTab(binding.tab.getTabAt(0));
            return true;
        });
    }

    @Override
    public void onBackPressed() {
        // The null check covers back pressed before the web fragment has set mAgentWeb. A false
        // from back() means there is no page history, so the activity handles back itself.
        if (sniffWebFragment.mAgentWeb == null || !sniffWebFragment.mAgentWeb.back()) super.onBackPressed();
    }
}
