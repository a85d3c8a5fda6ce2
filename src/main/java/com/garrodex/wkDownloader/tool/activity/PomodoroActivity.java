/*
 * Runs a countdown focus timer on the shared text-tool screen. The start action parses the
 * minutes, starts a CountDownTimer and returns the full time as text. Each tick rewrites the mm:ss
 * text. The give-up button, the finish, or the end of the screen cancels the timer. The single
 * timer field is the shared state, and start always calls stop first, so at most one timer runs.
 */
package com.garrodex.wkDownloader.tool.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;

import com.ralverel.simple.activity.TextToolActivity;

import java.util.Locale;

/** 番茄专注: a focus timer counting down the minutes the user sets (25 at first); it can be given up. */
public class PomodoroActivity extends TextToolActivity {
    private CountDownTimer timer;

    @Override
    protected String title() {
        return "番茄专注";
    }

    @Override
    protected void initTool() {
        setHint("请输入专注分钟数", InputType.TYPE_CLASS_NUMBER);
        binding.textInputEditText.setText("25");
        binding.copy.setVisibility(View.GONE);
        action(binding.button2, "开始专注", input -> {
            // Text that is not a number makes parseInt throw, and zero or less is thrown as well,
            // so both cases end the same way before any timer starts.
            int minutes = Integer.parseInt(input.trim());
            if (minutes <= 0) throw new IllegalArgumentException("no minutes");
            start(minutes * 60_000L);
            // For example, 25 minutes gives 1 500 000 ms, which clock renders as "25:00".
            return clock(minutes * 60_000L);
        }, "请输入正确的分钟数");
        binding.button1.setText("放弃");
        binding.button1.setOnClickListener(v -> {
            stop();
            binding.textview.setText("已放弃本次专注");
        });
    }

    private void start(long millis) {
        // Cancels any earlier timer, so a second start cannot leave two timers writing the text.
        stop();
        binding.button1.setVisibility(View.VISIBLE);
        // Start stays disabled and give-up stays shown while a timer runs; stop undoes both.
        binding.button2.setEnabled(false);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                binding.textview.setText(clock(left));
            }

            @Override
            public void onFinish() {
                stop();
                binding.textview.setText("专注完成，休息一下吧");
                toast("专注完成");
            }
        }.start();
    }

    private void stop() {
        if (timer != null) timer.cancel();
        timer = null;
        binding.button1.setVisibility(View.GONE);
        binding.button2.setEnabled(true);
    }

    private static String clock(long millis) {
        // Rounds up to whole seconds, so 59 001 ms left shows "01:00" rather than "00:59", and 0
        // ms shows "00:00". Minutes are not capped at 59, so 120 minutes shows "120:00".
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the screen goes, so a running timer no longer ticks into
        // this screen's views.
        stop();
        super.onDestroy();
    }
}
