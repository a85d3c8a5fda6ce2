/*
 * Shows the passed text full screen with the system bars hidden, in the size (sp) and colours
 * taken from the extras. A missing extra gives 100 sp, white text or a black background. A tap on
 * the text view closes the screen.
 */
package com.ralverel.simple.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityWordBoardShowBinding;

/** The 打字板 text full screen, in the size and colours WordBoardActivity hands on; a tap closes it. */
public class WordBoardShowActivity extends BaseActivity<ActivityWordBoardShowBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        binding.txt.setText(getIntent().getStringExtra("text"));
        binding.txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, getIntent().getFloatExtra("size", 100));
        binding.txt.setTextColor(getIntent().getIntExtra("textColor", Color.WHITE));
        binding.getRoot().setBackgroundColor(getIntent().getIntExtra("backColor", Color.BLACK));
        binding.txt.setOnClickListener(v -> finish());
    }
}
