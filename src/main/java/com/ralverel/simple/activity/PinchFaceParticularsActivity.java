/*
 * Detail screen for one entry of the face-code gallery. It reads the name, the picture address and
 * the code from the launching intent's extras, shows them with the toolbar title set to the name,
 * and copies the code to the clipboard when tapped.
 */
package com.ralverel.simple.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityPinchFaceParticularsBinding;
import com.ralverel.simple.utils.Utils;

/**
 * One face of the face-code gallery: its full picture, its name and its code, which can be copied into the game.
 */
public class PinchFaceParticularsActivity extends BaseActivity<ActivityPinchFaceParticularsBinding> {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The extras are read by key: Pinch1 is the name, Pinch4 the code and Pinch3 the picture.
        // A missing extra comes back as null.
        String name = getIntent().getStringExtra("Pinch1");
        String code = getIntent().getStringExtra("Pinch4");
        binding.toolbar.setTitle(name);
        binding.name.setText(name);
        // A missing code shows as "null" after the label, because Java string concatenation turns
        // null into that text.
        binding.code.setText("捏脸代码：" + code);
        // Glide loads the picture from the Pinch3 string off the main thread and ties the request
        // to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("Pinch3")).into(binding.image);
        binding.copy.setOnClickListener(v -> {
            // The listener captures the code read when the screen opened.
            Utils.putTextIntoClip(context, code);
            Toast.makeText(context, "已复制，到游戏中粘贴", Toast.LENGTH_SHORT).show();
        });
    }
}
