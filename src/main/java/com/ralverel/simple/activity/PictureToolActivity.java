/*
 * Base for the text-tool screens whose result is a picture rather than text. initTool puts a
 * hidden preview image first in the layout, hides the copy button, and shows or hides the text
 * field depending on textHint. It adds a picture picker only when needsPicture is true. The save
 * button checks the input, calls the subclass's make, shows the result and saves it with the title
 * as the name prefix.
 */
package com.ralverel.simple.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ralverel.simple.SimpleHelperBridge;

import java.io.InputStream;

/** A tool that makes a picture (from the one the user picks, and/or the text), shows it and saves it. */
public abstract class PictureToolActivity extends TextToolActivity {
    /**
     * Holds the last decoded pick, which subclasses read in make. The save button will not call
     * make while this is null for a tool that needs a picture.
     */
    protected Bitmap picture;
    private ImageView image;

    /** The picture made from the picked one (null if the tool needs none) and the text. */
    protected abstract Bitmap make(String text);

    protected abstract boolean needsPicture();

    /** The first field's hint, or null when the tool takes no text. */
    protected abstract String textHint();

    @Override
    protected void initTool() {
        image = new ImageView(this);
        image.setAdjustViewBounds(true);
        image.setVisibility(View.GONE);
        // Index 0 places the preview before every view already in the linear layout.
        binding.linear.addView(image, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        binding.copy.setVisibility(View.GONE);
        if (textHint() == null) {
            binding.textInputLayout.setVisibility(View.GONE);
        } else {
            // The hint is set with input type 0.
            setHint(textHint(), 0);
        }
        if (needsPicture()) {
            ActivityResultLauncher<String> pick = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                if (uri == null) return;
                // try-with-resources closes the stream after decoding. A failure to open or read
                // goes to the catch block and shows a toast.
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    // decodeStream returns null for data it cannot decode; show then hides the
                    // preview, and picture stays null.
                    picture = BitmapFactory.decodeStream(in);
                    show(picture);
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("图片读取失败");
                }
            });
            binding.button1.setVisibility(View.VISIBLE);
            binding.button1.setText("选择图片");
            binding.button1.setOnClickListener(v -> {
                // Without the permission, a click only asks for it, so the user must tap again to
                // pick.
                if (!SimpleHelperBridge.checkPermission(context)) {
                    SimpleHelperBridge.getPermission(context);
                } else {
                    pick.launch("image/*");
                }
            });
        }
        binding.button2.setText("生成并保存");
        binding.button2.setOnClickListener(v -> {
            String text = String.valueOf(binding.textInputEditText.getText()).trim();
            // The checks run in order. A missing text is reported with the hint text itself, then
            // a missing picture is reported.
            if (textHint() != null && TextUtils.isEmpty(text)) {
                toast(textHint());
            } else if (needsPicture() && picture == null) {
                toast("请选择图片");
            } else {
                Bitmap made = make(text);
                show(made);
                // The name prefix is the tool's title followed by an underscore.
                save(made, title() + "_");
            }
        });
    }

    private void show(Bitmap bitmap) {
        image.setImageBitmap(bitmap);
        // A null bitmap hides the preview instead of leaving an empty frame.
        image.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
    }
}
