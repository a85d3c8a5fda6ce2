/*
 * Uploads a picked image to a remote attachment endpoint and shows the link parsed from the reply,
 * with a button to copy it. The picker callback writes the resolved file path into a text view,
 * and that text is the only state the upload reads. The upload button posts that file as a
 * multipart form; on the asynchronous reply it strips backslashes, extracts the URL through
 * UrlUtil and puts it in a second view, which the copy button reads.
 */
package com.ralverel.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityPictureUrlBinding;
import com.ralverel.simple.utils.FileUtil;
import com.ralverel.simple.utils.UrlUtil;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

public class PictureUrlActivity extends BaseActivity<ActivityPictureUrlBinding> {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("图片转链接");
        binding.toolbar.setSubtitle("将图片转换成直链");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener((view) -> {
            onBackPressed();
        });
        Utils.setBottomViewPadding(binding.linear, 10);
        // If the URI cannot be resolved to a path, setText(null) leaves the view empty, so the
        // upload button refuses to send.
        ActivityResultLauncher<String> contentLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
            if (result != null) {
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                binding.card.setVisibility(View.VISIBLE);
                binding.path.setText(FileUtil.convertUriToFilePath(context, result));
            }
        });
        // Without storage permission the click only requests it; the picker opens on the next
        // press.
        binding.button1.setOnClickListener((view) -> {
            if (!SimpleHelperBridge.checkPermission(context)) {
                SimpleHelperBridge.getPermission(context);
            } else {
                contentLauncher.launch("image/*");
            }
        });
        binding.button2.setOnClickListener((view) -> {
            // The path text is the upload's only input, so an empty view means no image was picked
            // or it could not be resolved.
            if (TextUtils.isEmpty(binding.path.getText())) {
                Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
            } else {
                Utils.LoadingDialog(context);
                // The file goes out under form field "file" with its own file name; both File
                // objects are built from the same path text.
                OkHttpUtils.post().url("https://changyan.sohu.com/api/2/comment/attachment")
                        .addFile("file", new File(String.valueOf(binding.path.getText())).getName(), new File(String.valueOf(binding.path.getText())))
                        .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // The exception text is shown in a copy dialog so it can be
                                // copied, then the loading dialog is closed.
                                Utils.CopyDialog(context, "", e.toString());
                                Utils.loadDialog.dismiss();
                            }
                            @Override
                            public void onResponse(String response, int id) {
                                // Closed before parsing, so the dialog goes away even when parsing
                                // fails.
                                Utils.loadDialog.dismiss();
                                try {
                                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                    // Removing backslashes turns escaped slashes such as "\/" into
                                    // "/" before UrlUtil reads the reply.
                                    binding.textview.setText(UrlUtil.getUrl(response.replace("\\", "")));
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
        // Copies whatever the result view holds, which is empty text before any successful upload.
        binding.copy.setOnClickListener((view) -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("clipboard", String.valueOf(binding.textview.getText()));
            cm.setPrimaryClip(mClipData);
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }
}
