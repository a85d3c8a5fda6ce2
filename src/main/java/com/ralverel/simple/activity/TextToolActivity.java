package com.ralverel.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.R;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityBase64Binding;
import com.ralverel.simple.utils.FileUtil;
import com.ralverel.simple.utils.TextInputLayoutUtils;
import com.ralverel.simple.utils.Utils;

/**
 * The text tools' screen, laid out as the Base64 tool: a titled toolbar, the input, up to two actions and a result
 * that can be copied. Each tool names its title and sets its actions.
 */
public abstract class TextToolActivity extends BaseActivity<ActivityBase64Binding> {

    /** What a tool does with the input; a thrown exception shows the action's failure text. */
    protected interface Action {
        String run(String input) throws Exception;
    }

    protected abstract String title();

    protected abstract void initTool();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        TextInputLayoutUtils.setIconViewPadding(binding.textInputLayout);
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(title());
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.copy.setOnClickListener(v -> {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("clipboard", binding.textview.getText().toString()));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
        // button1 is hidden by default, and a tool that needs it shows it again.
        binding.button1.setVisibility(View.GONE);
        // initTool runs last, so a tool's visibility, hints and actions override the base setup.
        initTool();
    }

    /** Shows the button with the label; an empty input is told, else the result (or the failure text) is shown. */
    protected void action(MaterialButton button, String label, Action action, String failure) {
        button.setVisibility(View.VISIBLE);
        button.setText(label);
        button.setOnClickListener(v -> {
            // An empty input gets the first field's hint as a toast, so the hint doubles as the
            // prompt.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                toast(String.valueOf(binding.textInputLayout.getHint()));
                return;
            }
            try {
                binding.textview.setText(action.run(String.valueOf(binding.textInputEditText.getText())));
            } catch (Exception e) {
                e.printStackTrace();
                binding.textview.setText(failure);
            }
        });
    }

    /** Adds an input field under the first one. */
    protected TextInputEditText addField(String hint, int inputType) {
        TextInputLayout layout = new TextInputLayout(this);
        layout.setHint(hint);
        TextInputEditText edit = new TextInputEditText(layout.getContext());
        edit.setInputType(inputType);
        layout.addView(edit);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 12 dp in pixels. For example, at density 3 the margin is 36 px.
        params.topMargin = (int) (12 * getResources().getDisplayMetrics().density);
        // Index 1 puts the field right after linear's first child. Each later call therefore lands
        // above the fields added before it.
        binding.linear.addView(layout, 1, params);
        return edit;
    }

    /** The first field's hint (also what an empty input is told) and, for one-line input, its type. */
    protected void setHint(String hint, int inputType) {
        binding.textInputLayout.setHint(hint);
        // An inputType of 0 leaves the first field's type and line count as laid out.
        if (inputType != 0) {
            binding.textInputEditText.setInputType(inputType);
            binding.textInputEditText.setMinLines(1);
        }
    }

    /** Saves the picture under the app's picture folder and tells where; storage permission is asked for first. */
    protected void save(Bitmap picture, String prefix) {
        // Without the storage permission, it only asks for it and returns. Nothing is saved until
        // the user taps again.
        if (!SimpleHelperBridge.checkPermission(context)) {
            SimpleHelperBridge.getPermission(context);
            return;
        }
        String path = Utils.SaveImage(context, picture, "/" + getString(R.string.app_name) + "/图片/",
                prefix + System.currentTimeMillis() + ".png");
        binding.textview.setText(path == null ? "保存失败"
                : "已保存到：" + Utils.JieQu(context, path, FileUtil.getExternalStorageDownloadDir(), ""));
    }

    /** Downloads the picture in the background and hands it (null when that failed) to the main thread. */
    protected void fetchPicture(String url, java.util.function.Consumer<Bitmap> shown) {
        // The download runs on its own thread because Android does not allow network access on the
        // main thread.
        new Thread(() -> {
            Bitmap picture = null;
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                // A stream that can't be decoded gives null, and an exception leaves the picture
                // null too.
                picture = android.graphics.BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A single-assignment copy, so the lambda can capture it.
            Bitmap result = picture;
            // The result is handed over on the main thread, so the consumer can touch views.
            runOnUiThread(() -> shown.accept(result));
        }).start();
    }

    /** Asks the service for JSON and hands it on; a failure is told in status (failure, and the network's part). */
    protected void fetchJson(String url, android.widget.TextView status, String failure,
                             java.util.function.Consumer<com.google.gson.JsonObject> answered) {
        com.zhy.http.okhttp.OkHttpUtils.get().url(url).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                // A network error shows the failure text followed by "，请检查网络".
                status.setText(failure + "，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    answered.accept(com.google.gson.JsonParser.parseString(response).getAsJsonObject());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status.setText(failure);
                }
            }
        });
    }

    protected void toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
