package com.ralverel.simple.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.R;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityPictureHideBinding;
import com.ralverel.simple.utils.FileUtil;
import com.ralverel.simple.utils.Utils;

/**
 * 隐藏图制作: from a cover picture and a hidden one makes a transparent PNG that shows the cover on a white
 * background and the hidden picture on a black one (as a chat shows it before and after it is opened).
 */
public class PictureHideActivity extends BaseActivity<ActivityPictureHideBinding> {
    /**
     * Index 0 is the cover (shown over white) and index 1 the hidden picture (shown over black).
     * Both are needed before saving.
     */
    private final Bitmap[] pictures = new Bitmap[2];

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("隐藏图制作");
        binding.toolbar.setSubtitle("白底显示表图，黑底显示里图");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        picker(binding.button1, binding.tp1, 0);
        picker(binding.button2, binding.tp2, 1);
        binding.fab.setOnClickListener(v -> {
            if (pictures[0] == null || pictures[1] == null) {
                Toast.makeText(context, "请先选择表图和里图", Toast.LENGTH_SHORT).show();
                return;
            }
            // The effect lives entirely in the alpha channel, so the result has to be kept in a
            // format that stores alpha.
            String path = Utils.SaveImage(context, hide(pictures[0], pictures[1]), "/" + getString(R.string.app_name) + "/图片/",
                    "隐藏图" + System.currentTimeMillis() + ".png");
            Toast.makeText(context, path == null ? "保存失败" : "已保存到" + path, Toast.LENGTH_SHORT).show();
        });
    }

    private void picker(View button, ImageView image, int index) {
        // Each call registers its own launcher, and both calls happen during creation, as
        // registration requires.
        ActivityResultLauncher<String> pick = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri == null) return;
            Bitmap bitmap = BitmapFactory.decodeFile(FileUtil.convertUriToFilePath(context, uri));
            if (bitmap == null) {
                Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            pictures[index] = bitmap;
            image.setImageBitmap(bitmap);
        });
        button.setOnClickListener(v -> {
            if (SimpleHelperBridge.checkPermission(context)) {
                pick.launch("image/*");
            } else {
                SimpleHelperBridge.getPermission(context);
            }
        });
    }

    /**
     * Greys both pictures (the hidden one scaled to the cover's size), lifts the cover into the upper half of the
     * grey range and the hidden one into the lower half, then gives each pixel the alpha and grey that blend to the
     * cover's grey over white and to the hidden grey over black.
     */
    static Bitmap hide(Bitmap cover, Bitmap hidden) {
        // The output has the cover's size.
        int w = cover.getWidth(), h = cover.getHeight();
        int[] top = new int[w * h], bottom = new int[w * h];
        cover.getPixels(top, 0, w, 0, 0, w, h);
        // The hidden picture is stretched to exactly w × h, ignoring its aspect ratio.
        Bitmap.createScaledBitmap(hidden, w, h, true).getPixels(bottom, 0, w, 0, 0, w, h);
        for (int i = 0; i < top.length; i++) {
            // a is 255 to 510 and b is 0 to 255, so the cover shows at 127.5 to 255 and the hidden
            // picture at 0 to 127.5.
            int a = 255 + grey(top[i]), b = grey(bottom[i]); // twice the grey shown over white, over black
            // Alpha on a 0 to 510 scale. Over black the pixel shows alpha·g/510 = b/2, and over
            // white it shows a/2. Since a ≤ 510, alpha is never below b.
            int alpha = 510 - a + b;
            // A cover grey of 200 and a hidden grey of 100 give a = 455, b = 100, alpha = 155 and
            // g = 165. At alpha 77, that shows about 50 over black and 228 over white.
            int g = alpha == 0 ? 0 : Math.min(255, Math.round(255f * b / alpha));
            // Halving brings alpha back to 0 to 255, rounding down by at most half a step. Alpha 0
            // happens only for a white cover over a black hidden pixel, where the grey no longer
            // matters.
            top[i] = Color.argb(alpha / 2, g, g, g);
        }
        return Bitmap.createBitmap(top, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int grey(int c) {
        // The same luma weights as PictureGreyActivity.toGrey.
        return (299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000;
    }
}
