/*
 * Shows a full-screen clock. A Timer thread fires once a second and posts to the UI thread, where
 * the ticker view gets the time and the text view gets the date. A toggle picks 24-hour or 12-hour
 * digits. Tapping the root shows or hides a control panel, two buttons resize the digits, and a
 * color button animates a swap between the theme background and on-background colors. The
 * lightMode field carries the current color state from one click to the next.
 */
package com.ralverel.simple.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.color.MaterialColors;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.robinhood.ticker.TickerUtils;
import com.ralverel.simple.R;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ToolActivityTimeBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TimeActivity extends BaseActivity<ToolActivityTimeBinding> {
    /**
     * The timer thread is cancelled in onDestroy, so the task stops firing once this instance is
     * destroyed.
     */
    private final Timer timer = new Timer();

    /**
     * True while the screen shows the theme background behind on-background text. It is set once
     * from the night-mode check and flipped at the end of each color-button click, so the next
     * click animates the other way.
     */
    private boolean lightMode;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
                .init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding.tickerView.setAnimationInterpolator(new OvershootInterpolator());
        // Gives the ticker a digit character list, so changed digits animate by scrolling through
        // numbers. The overshoot interpolator set above makes each scroll pass its target and
        // settle back.
        binding.tickerView.setCharacterLists(TickerUtils.provideNumberList());
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // The toggle is read on every tick, so a format switch shows up within a
                    // second. With b1 checked, the pattern HH gives 24-hour digits; otherwise hh
                    // gives 12-hour digits with no AM/PM marker. At 15:04:09 the first shows
                    // 15:04:09 and the second shows 03:04:09. The date line is formatted the same
                    // way in both branches.
                    if (binding.toggle.getCheckedButtonId() == R.id.b1) {
                        binding.tickerView.setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
                        binding.textView.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
                    } else {
                        binding.tickerView.setText(new SimpleDateFormat("hh:mm:ss").format(new Date()));
                        binding.textView.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
                    }
                });
            }
        };
        // A zero delay fires the first tick at once, so the clock is filled before a second
        // passes. Fixed rate keeps later ticks on one-second steps even when one runs late.
        timer.scheduleAtFixedRate(task, 0, 1000);

        // beginDelayedTransition must run before the visibility change so that AutoTransition can
        // animate layout2 appearing or disappearing and the layout shifting around it.
        binding.getRoot().setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            if (binding.layout2.getVisibility() == View.GONE) {
                binding.layout2.setVisibility(View.VISIBLE);
            } else {
                binding.layout2.setVisibility(View.GONE);
            }
        });

        binding.add.setOnClickListener(v -> binding.tickerView.setTextSize(binding.tickerView.getTextSize() + 10));

        binding.minus.setOnClickListener(v -> binding.tickerView.setTextSize(binding.tickerView.getTextSize() - 10));

        // 33 = night mode yes with normal UI type
        if (getResources().getConfiguration().uiMode != 33) {
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_4_24));
            lightMode = true;
        } else {
            binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_low_24));
            lightMode = false;
        }

        // Each click swaps the roles of the two theme colors. From light mode, the root fades from
        // background to on-background while both texts fade the opposite way; dark mode does the
        // reverse, so two clicks restore the starting look. The icon is set to the one for the
        // mode being entered.
        binding.color.setOnClickListener(v -> {
            if (lightMode) {
                binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_low_24));
                ObjectAnimator backgroundAnim = ObjectAnimator.ofInt(binding.getRoot(), "BackgroundColor", new int[]{MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background), MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnBackground, R.color.md_theme_onBackground)});
                backgroundAnim.setDuration(800);
                // ArgbEvaluator blends each color channel separately. Without it, ofInt would
                // interpolate the packed int and pass through unrelated colors during the 800 ms.
                backgroundAnim.setEvaluator(new ArgbEvaluator());
                backgroundAnim.setRepeatMode(ValueAnimator.RESTART);
                backgroundAnim.start();
                ObjectAnimator timeAnim = ObjectAnimator.ofInt(binding.tickerView, "TextColor", new int[]{MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnBackground, R.color.md_theme_onBackground), MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background)});
                timeAnim.setDuration(800);
                timeAnim.setEvaluator(new ArgbEvaluator());
                timeAnim.setRepeatMode(ValueAnimator.RESTART);
                timeAnim.start();
                ObjectAnimator dateAnim = ObjectAnimator.ofInt(binding.textView, "TextColor", new int[]{MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnBackground, R.color.md_theme_onBackground), MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background)});
                dateAnim.setDuration(800);
                dateAnim.setEvaluator(new ArgbEvaluator());
                dateAnim.setRepeatMode(ValueAnimator.RESTART);
                dateAnim.start();
                lightMode = false;
            } else {
                binding.colorImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twotone_brightness_4_24));
                ObjectAnimator backgroundAnim = ObjectAnimator.ofInt(binding.getRoot(), "BackgroundColor", new int[]{MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnBackground, R.color.md_theme_onBackground), MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background)});
                backgroundAnim.setDuration(800);
                backgroundAnim.setEvaluator(new ArgbEvaluator());
                backgroundAnim.setRepeatMode(ValueAnimator.RESTART);
                backgroundAnim.start();
                ObjectAnimator timeAnim = ObjectAnimator.ofInt(binding.tickerView, "TextColor", new int[]{MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background), MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnBackground, R.color.md_theme_onBackground)});
                timeAnim.setDuration(800);
                timeAnim.setEvaluator(new ArgbEvaluator());
                timeAnim.setRepeatMode(ValueAnimator.RESTART);
                timeAnim.start();
                ObjectAnimator dateAnim = ObjectAnimator.ofInt(binding.textView, "TextColor", new int[]{MaterialColors.getColor(context, android.R.attr.colorBackground, R.color.md_theme_background), MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnBackground, R.color.md_theme_onBackground)});
                dateAnim.setDuration(800);
                dateAnim.setEvaluator(new ArgbEvaluator());
                dateAnim.setRepeatMode(ValueAnimator.RESTART);
                dateAnim.start();
                lightMode = true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
