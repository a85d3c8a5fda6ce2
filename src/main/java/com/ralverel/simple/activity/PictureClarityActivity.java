/*
 * Lets the user pick a picture, sends its file path to AiCommonManager's 图像清晰度增强 processing, and
 * shows the returned bitmap in place of the picker card. The processed bitmap is kept in result,
 * which the save button writes as a PNG under the app's picture folder. A loading dialog covers
 * the wait and is dismissed in both the success and the failure callback.
 */
package com.ralverel.simple.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garrodex.wkDownloader.aitool.callback.Callback;
import com.garrodex.wkDownloader.aitool.widget.AiCommonManager;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.R;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityPictureClarityBinding;
import com.ralverel.simple.utils.FileUtil;
import com.ralverel.simple.utils.Utils;

/** 图片清晰度提升: sends a picked picture to the AI tools' 图像清晰度增强, shows the sharper picture and saves it. */
public class PictureClarityActivity extends BaseActivity<ActivityPictureClarityBinding> {
    /**
     * The last processed picture; null until a processing call succeeds, and a failed run leaves
     * the earlier one in place.
     */
    private Bitmap result;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("图片清晰度提升");
        binding.toolbar.setSubtitle("让模糊的图片变得清晰");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        // Activity result launchers must be registered before the activity is started, so this
        // stays in setup code rather than in the click handler.
        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            // A null uri means the picker was cancelled, and nothing changes.
            if (uri == null) return;
            String path = FileUtil.convertUriToFilePath(context, uri);
            binding.path.setText(path);
            Utils.LoadingDialog(context);
            AiCommonManager.getInstance().imageDispose("图像清晰度增强", path, new Callback<Bitmap>() {
                @Override
                public void succeed(Bitmap bitmap) {
                    // The dialog opened before the call is dismissed here and in failed, so either
                    // outcome clears it.
                    Utils.loadDialog.dismiss();
                    result = bitmap;
                    binding.img.setImageBitmap(bitmap);
                    // The picker card is swapped for the image card only after a successful run.
                    binding.card.setVisibility(View.GONE);
                    binding.imgCard.setVisibility(View.VISIBLE);
                }

                @Override
                public void failed(String errorMsg) {
                    Utils.loadDialog.dismiss();
                    Toast.makeText(context, "处理失败：" + errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        });
        binding.button1.setOnClickListener(v -> {
            // Without storage permission it only asks for it; the user taps again after granting.
            if (SimpleHelperBridge.checkPermission(context)) {
                picker.launch("image/*");
            } else {
                SimpleHelperBridge.getPermission(context);
            }
        });
        binding.button2.setOnClickListener(v -> {
            if (result == null) {
                Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
                return;
            }
            // The millisecond timestamp keeps repeated saves from sharing a name; a null path from
            // SaveImage is reported as failure.
            String path = Utils.SaveImage(context, result, "/" + getString(R.string.app_name) + "/图片/", "清晰图片" + System.currentTimeMillis() + ".png");
            Toast.makeText(context, path == null ? "保存失败" : "已保存到" + path, Toast.LENGTH_SHORT).show();
        });
    }
}
