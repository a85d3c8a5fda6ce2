/*
 * Fetches one quote from the service when the screen opens and again on each tap of the refresh
 * button. The last quote is kept in the quote field for copying. The refresh button is disabled
 * while a request is in flight and re-enabled in both onData and onFail, so taps cannot stack
 * requests. Copying is refused while quote is still null, that is, before the first successful
 * load.
 */
package com.ralverel.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityScumbagQuoteBinding;
import com.ralverel.simple.utils.ToolsCallback;
import com.zhy.http.okhttp.OkHttpUtils;

/** 渣男语录: one quote at a time from the tools' data service; "换一句" fetches the next, "复制" copies it. */
public class ScumbagQuoteActivity extends BaseActivity<ActivityScumbagQuoteBinding> {
    /**
     * Stays null until the first successful load; a later failed load leaves the previous quote in
     * place.
     */
    private String quote;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("渣男语录");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.btnRefresh.setOnClickListener(v -> load());
        binding.btnCopy.setOnClickListener(v -> {
            if (quote == null) {
                Toast.makeText(context, "还没有语录", Toast.LENGTH_SHORT).show();
                return;
            }
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("渣男语录", quote));
            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
        });
        load();
    }

    private void load() {
        // Re-enabled by either callback below. If neither runs, the button stays disabled.
        binding.btnRefresh.setEnabled(false);
        OkHttpUtils.get().url(ToolsCallback.API + "/quote/scumbag").build().execute(new ToolsCallback(context) {
            @Override
            public void onData(JsonObject answer) {
                // The quote is read from the reply's data.content field and kept for the copy
                // button.
                quote = answer.getAsJsonObject("data").get("content").getAsString();
                binding.tvQuote.setText(quote);
                binding.btnRefresh.setEnabled(true);
            }

            @Override
            public void onFail() {
                binding.btnRefresh.setEnabled(true);
            }
        });
    }
}
