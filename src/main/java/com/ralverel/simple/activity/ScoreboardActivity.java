/*
 * Keeps two teams' scores in an array, plus a running flag, and mirrors them on the score texts
 * and a status line. The score buttons change a score only while running is true. The start button
 * toggles running. Reset stops the match and zeroes both scores. Every change ends in
 * showStatus(), which derives the start button's label and the status text from the flag and the
 * scores.
 */
package com.ralverel.simple.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityScoreboardBinding;

/** 记分牌: two teams' scores, counted while a match is running. */
public class ScoreboardActivity extends BaseActivity<ActivityScoreboardBinding> {
    /**
     * Index 0 is team 1 and index 1 is team 2, matching the first argument of each add call below.
     */
    private final int[] scores = new int[2];
    private boolean running;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("记分牌");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        binding.btnTeam1Plus.setOnClickListener(v -> add(0, 1, binding.tvTeam1Score));
        binding.btnTeam1Minus.setOnClickListener(v -> add(0, -1, binding.tvTeam1Score));
        binding.btnTeam2Plus.setOnClickListener(v -> add(1, 1, binding.tvTeam2Score));
        binding.btnTeam2Minus.setOnClickListener(v -> add(1, -1, binding.tvTeam2Score));
        binding.btnStart.setOnClickListener(v -> {
            running = !running;
            showStatus();
        });
        binding.btnReset.setOnClickListener(v -> {
            running = false;
            scores[0] = scores[1] = 0;
            binding.tvTeam1Score.setText("0");
            binding.tvTeam2Score.setText("0");
            showStatus();
        });
        showStatus();
    }

    private void add(int team, int points, TextView score) {
        if (!running) {
            Toast.makeText(context, "请先开始比赛", Toast.LENGTH_SHORT).show();
            return;
        }
        // Math.max keeps a score from going negative: pressing minus at 0 gives max(0, -1) = 0.
        scores[team] = Math.max(0, scores[team] + points);
        score.setText(String.valueOf(scores[team]));
        showStatus();
    }

    private void showStatus() {
        binding.btnStart.setText(running ? "暂停比赛" : "开始比赛");
        if (!running) {
            // While paused, a total of zero reads 未开始. A match paused before anyone scored, or one
            // just reset, therefore looks not started.
            binding.tvStatus.setText(scores[0] + scores[1] == 0 ? "未开始" : "已暂停");
        } else if (scores[0] == scores[1]) {
            binding.tvStatus.setText("比赛进行中 · 平局");
        } else {
            // The leader's name is read from the label TextView, so the status follows whatever
            // the layout names the teams.
            binding.tvStatus.setText("比赛进行中 · " + (scores[0] > scores[1] ? binding.tvTeam1Label : binding.tvTeam2Label).getText() + "领先");
        }
    }
}
