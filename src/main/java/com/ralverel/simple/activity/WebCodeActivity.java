/*
 * Fetches a web page as text and shows its source. The address comes from the input field, is
 * checked and given a scheme if it has none, and is fetched with OkHttpUtils while a loading
 * dialog shows. The response body or the error message then goes into the text view. The field's
 * end icon and the keyboard's Go action both start the fetch.
 */
package com.ralverel.simple.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityWebCodeBinding;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/** 网页获源: fetches the page at the entered address and shows its source. */
public class WebCodeActivity extends BaseActivity<ActivityWebCodeBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // 33 is UI_MODE_TYPE_NORMAL combined with UI_MODE_NIGHT_YES. Any other uiMode value,
        // including night mode with another type, gets dark status bar text and navigation icons.
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("网页获源");
        binding.toolbar.setSubtitle("获取网页的源代码");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.textInputLayout.setEndIconOnClickListener(v -> fetch());
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so the system handles them as usual.
            if (actionId != EditorInfo.IME_ACTION_GO) return false;
            fetch();
            return true;
        });
    }

    private void fetch() {
        String url = String.valueOf(binding.textInputEditText.getText()).trim();
        if (TextUtils.isEmpty(url)) {
            binding.textInputLayout.setError("请输入网址");
            return;
        }
        if (!url.contains("://")) url = "http://" + url;
        if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            binding.textInputLayout.setError("请输入正确的网址");
            return;
        }
        // Clears an earlier error once the address passes.
        binding.textInputLayout.setError(null);
        Utils.hideSoftInput(context, binding.textInputEditText);
        Utils.LoadingDialog(context);
        // Both callbacks dismiss Utils.loadDialog before writing to the text view, so the dialog
        // closes on success and on failure alike.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.loadDialog.dismiss();
                binding.text.setText("获取失败：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.loadDialog.dismiss();
                binding.text.setText(response);
            }
        });
    }
}
