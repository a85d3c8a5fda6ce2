/*
 * Shows a random entry fetched by numeric id from a remote page. The first field is filled from
 * the page's <td> content, and the second field is filled on request from the text after the
 * "display:none" marker. The first fetch runs at start-up and button1 fetches another. Each
 * response rebinds button2 to that response, so it always fills the second field from the entry
 * currently shown.
 */
package com.ralverel.simple.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityBrainsBinding;
import com.ralverel.simple.utils.Gb2312StringCallback;
import com.ralverel.simple.utils.TextInputLayoutUtils;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Random;

import okhttp3.Call;

public class BrainsActivity extends BaseActivity<ActivityBrainsBinding> {
    /**
     * random, min and max are set in initActivity before the first get(), which depends on them.
     */
    private Random random;
    private int max;
    private int min;
    private int puzzleId;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        TextInputLayoutUtils.setIconViewPadding(binding.textInputLayout1);
        TextInputLayoutUtils.setIconViewPadding(binding.textInputLayout2);
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("脑筋急转弯");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        random = new Random();
        min = 0;
        max = 3642;
        get();
        binding.button1.setOnClickListener(v -> get());
    }

    private void get() {
        Utils.LoadingDialog(context);
        // nextInt(max) already lies in 0..3641, which is below max - min + 1 = 3643, so the modulo
        // leaves it unchanged; for example, 1500 gives id 1500.
        puzzleId = random.nextInt(max) % (max - min + 1) + min;
        // The request is started from a new thread, and both callbacks below dismiss the shared
        // loading dialog.
        new Thread(() -> {
            try {
                OkHttpUtils
                        .get()
                        .url("http://jzw.m.supfree.net/xbox.asp?id=" + puzzleId)
                        .build()
                        .execute(new Gb2312StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Utils.loadDialog.dismiss();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Utils.loadDialog.dismiss();
                                try {
                                    // runOnUiThread keeps the view updates on the main thread
                                    // whichever thread runs the callback. The second field is
                                    // cleared so that text from the previous entry does not
                                    // remain.
                                    BrainsActivity.this.runOnUiThread(() -> {
                                        binding.textInputEditText1.setText(Utils.JieQu(context, response, "<td>", "</td>"));
                                        binding.textInputEditText2.setText("");
                                        // Replacing the listener on each response binds button2 to
                                        // this response only. Until the first response arrives,
                                        // this code has set no listener on it.
                                        binding.button2.setOnClickListener(v -> binding.textInputEditText2.setText(Utils.JieQu(context, response, "\"display:none\">", "</div>")));
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
