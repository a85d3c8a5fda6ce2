/*
 * Keeps a tap counter stored in SharedPreferences. The stored count is read on start, each tap on
 * the fish adds one and plays a press bounce and a rising label, and reset sets it to zero.
 * showMerit both saves and shows the count, so every change must go through it.
 */
package com.ralverel.simple.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityWoodenFishBinding;

/** 功德木鱼: each tap on the wooden fish adds one merit; the count is kept until it is reset. */
public class WoodenFishActivity extends BaseActivity<ActivityWoodenFishBinding> {
    private static final String MERIT = "merit";
    private SharedPreferences prefs;
    /**
     * Held as a long and read with getLong, so it must be stored with putLong under the same key.
     */
    private long merit;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("功德木鱼");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        prefs = getSharedPreferences("wooden_fish", MODE_PRIVATE);
        merit = prefs.getLong(MERIT, 0);
        showMerit();
        binding.woodenFish.setOnClickListener(v -> {
            merit++;
            showMerit();
            // Cancelling first makes fast taps restart the bounce from 0.9 instead of stacking
            // animations.
            v.animate().cancel();
            v.setScaleX(0.9f);
            v.setScaleY(0.9f);
            v.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
            View plus = binding.tvMeritIncrease;
            plus.animate().cancel();
            // The label returns to its start position at full opacity on every tap. It then rises
            // 80 pixels while fading over 600 ms and is hidden when that ends.
            plus.setTranslationY(0);
            plus.setAlpha(1f);
            plus.setVisibility(View.VISIBLE);
            plus.animate().translationY(-80).alpha(0f).setDuration(600).withEndAction(() -> plus.setVisibility(View.INVISIBLE)).start();
        });
        binding.btnReset.setOnClickListener(v -> {
            merit = 0;
            // Reset is saved at once through showMerit, so the zero survives a restart.
            showMerit();
        });
    }

    private void showMerit() {
        // apply writes in the background; saving on every change keeps the stored count equal to
        // the one shown.
        prefs.edit().putLong(MERIT, merit).apply();
        binding.tvMeritCount.setText(String.valueOf(merit));
    }
}
