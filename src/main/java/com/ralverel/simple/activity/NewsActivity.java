/*
 * Shows today's morning news fetched from the tools API and can read it aloud. The request
 * callback fills the date, header image and a numbered list, and rebuilds at the same time the
 * speech text that the play button hands to the text-to-speech engine. Play refuses until the news
 * has arrived and the engine has reported success, and the engine is shut down when the activity
 * is destroyed.
 */
package com.ralverel.simple.activity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.adapter.HotSearchAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityDailyMorningNewsBinding;
import com.ralverel.simple.utils.ToolsCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/** 每日早报: today's news in brief, numbered; "朗读" reads the date and all the news aloud, "停止" stops it. */
public class NewsActivity extends BaseActivity<ActivityDailyMorningNewsBinding> {
    /**
     * Text to be spoken; it stays empty until the news loads, which the play button uses as its
     * not-loaded test.
     */
    private final StringBuilder speech = new StringBuilder();
    private TextToSpeech tts;
    /**
     * Set by the engine's init callback, so it is false before that callback and also when
     * initialisation fails.
     */
    private boolean ttsReady;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("每日早报");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.rvNews.setLayoutManager(new LinearLayoutManager(context));

        tts = new TextToSpeech(context, status -> {
            ttsReady = status == TextToSpeech.SUCCESS;
            // The Chinese locale is set only once the engine has initialised successfully.
            if (ttsReady) tts.setLanguage(Locale.CHINA);
        });
        binding.btnPlay.setOnClickListener(v -> {
            if (speech.length() == 0) {
                Toast.makeText(context, "早报还没有加载完成", Toast.LENGTH_SHORT).show();
            } else if (!ttsReady) {
                Toast.makeText(context, "语音朗读不可用", Toast.LENGTH_SHORT).show();
            } else {
                // QUEUE_FLUSH drops anything still being spoken, so pressing play again restarts
                // from the beginning.
                tts.speak(speech, TextToSpeech.QUEUE_FLUSH, null, "morning_news");
            }
        });
        binding.btnStop.setOnClickListener(v -> tts.stop());

        // The device's current day in yyyy-MM-dd form, sent as the date parameter.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        OkHttpUtils.get().url(ToolsCallback.API + "/news/morning?date=" + date).build().execute(new ToolsCallback(context) {
            @Override
            public void onData(JsonObject answer) {
                JsonObject data = answer.getAsJsonObject("data");
                binding.tvDate.setText(data.get("date").getAsString());
                Glide.with(NewsActivity.this).load(data.get("head_image").getAsString()).into(binding.ivHead);
                ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
                // Cleared first so a repeated answer does not append the news twice.
                speech.setLength(0);
                speech.append("今天是").append(data.get("date").getAsString()).append("。");
                for (JsonElement news : data.getAsJsonArray("news")) {
                    HashMap<String, Object> row = new HashMap<>();
                    row.put("title", news.getAsString());
                    rows.add(row);
                    // rows.size() after the add gives 1-based numbers, so the speech reads
                    // "1、first item。2、second item。".
                    speech.append(rows.size()).append("、").append(news.getAsString()).append("。");
                }
                binding.rvNews.setAdapter(new HotSearchAdapter(rows));
            }
        });
    }

    @Override
    protected void onDestroy() {
        tts.shutdown();
        super.onDestroy();
    }
}
