/*
 * Cycles a full-screen view through a fixed series of background colors, one per tap, and closes
 * the activity on the tap after the last color. The system bars are hidden first so the color
 * fills the whole display.
 */
package com.ralverel.simple.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityScreenBinding;

public class ScreenActivity extends BaseActivity<ActivityScreenBinding>{
    private int position = 0;
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init();
        // The checks run from 3 down to 0, so an increment cannot trigger the next check in the
        // same tap. Taps go 0→first color, 1→second color, 2→white, and at 3 the activity
        // finishes.
        binding.getRoot().setOnClickListener(v -> {
            if (position == 3) {
                supportFinishAfterTransition();
            }
            if (position == 2) {
                binding.getRoot().setBackgroundColor(Color.WHITE);
                position++;
            }
            if (position == 1) {
                binding.getRoot().setBackgroundColor(0xFF0000FE);
                position++;
            }
            if (position == 0) {
                binding.getRoot().setBackgroundColor(0xFF00FF01);
                position++;
            }
        });


    }
}
