/*
 * Decodes a picked picture, re-encodes it as JPEG at the quality set on a slider, and shows the
 * original and the compressed picture with their sizes. The decoded bitmap is kept in source and
 * the latest JPEG bytes in compressed; compress rebuilds compressed from source whenever a picture
 * is picked or the slider moves. The save button writes exactly those bytes to the app's picture
 * folder under the external download directory.
 */
package com.ralverel.simple.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.R;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityPictureCompressBinding;
import com.ralverel.simple.utils.FileUtil;
import com.ralverel.simple.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** 图片压缩: re-encodes a picked picture as JPEG at the chosen quality, shows both sizes, saves the smaller file. */
public class PictureCompressActivity extends BaseActivity<ActivityPictureCompressBinding> {
    /**
     * Null until a picture decodes; compress does nothing while it is null.
     */
    private Bitmap source;
    /**
     * JPEG bytes for the current slider value; the save button refuses while it is null.
     */
    private byte[] compressed;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("图片压缩");
        binding.toolbar.setSubtitle("压缩图片的文件大小");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);

        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri == null) return;
            String path = FileUtil.convertUriToFilePath(context, uri);
            // A path that cannot be resolved and a file that cannot be decoded both leave source
            // null and end at the toast below.
            source = path == null ? null : BitmapFactory.decodeFile(path);
            if (source == null) {
                Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(path);
            binding.image1.setImageBitmap(source);
            // The original size is the file's length on disk, while the compressed size is the
            // JPEG byte count.
            binding.txt1.setText("原图：" + Formatter.formatFileSize(context, file.length()));
            compress();
        });
        binding.button1.setOnClickListener(v -> {
            if (SimpleHelperBridge.checkPermission(context)) {
                picker.launch("image/*");
            } else {
                SimpleHelperBridge.getPermission(context);
            }
        });
        // Each slider change re-encodes the whole picture at the new quality.
        binding.seekbar1.addOnChangeListener((slider, value, fromUser) -> compress());
        binding.button2.setOnClickListener(v -> {
            if (compressed == null) {
                Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
                return;
            }
            File dir = new File(FileUtil.getExternalStorageDownloadDir() + "/" + getString(R.string.app_name) + "/图片/");
            File out = new File(dir, "压缩图片" + System.currentTimeMillis() + ".jpg");
            // The folder is created before the stream opens, since FileOutputStream fails when the
            // folder is missing; an existing folder is fine.
            dir.mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                stream.write(compressed);
                Toast.makeText(context, "已保存到" + out.getPath(), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void compress() {
        if (source == null) return;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is the slider value truncated to an int; Bitmap.compress accepts 0 to 100, and
        // JPEG keeps no alpha.
        source.compress(Bitmap.CompressFormat.JPEG, (int) binding.seekbar1.getValue(), out);
        compressed = out.toByteArray();
        // Decoding the bytes back shows what the chosen quality really produces, not the original
        // bitmap.
        binding.image2.setImageBitmap(BitmapFactory.decodeByteArray(compressed, 0, compressed.length));
        binding.txt2.setText("压缩后：" + Formatter.formatFileSize(context, compressed.length));
    }
}
