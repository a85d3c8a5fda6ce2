/*
 * Asks the tools API for events on today's month and day and lists them with HistoryAdapter. The
 * date is read once when the screen is built, shown as the subtitle and sent as query parameters.
 * The request's callback is a ToolsCallback whose onData receives the answer as a JsonObject and
 * turns it into rows.
 */
package com.ralverel.simple.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.adapter.HistoryAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivitySgameQueryToolBinding;
import com.ralverel.simple.utils.ToolsCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/** 历史上的今天: what happened on today's month and day in past years, latest first (on the list layout of 王者战力查询). */
public class HistoryActivity extends BaseActivity<ActivitySgameQueryToolBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added: in March the call gives 2, and the request
        // sends month=3.
        int month = today.get(Calendar.MONTH) + 1, day = today.get(Calendar.DAY_OF_MONTH);
        binding.toolbar.setTitle("历史上的今天");
        binding.toolbar.setSubtitle(month + "月" + day + "日");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        OkHttpUtils.get().url(ToolsCallback.API + "/history/today?month=" + month + "&day=" + day).build().execute(new ToolsCallback(context) {
            @Override
            public void onData(JsonObject answer) {
                ArrayList<HashMap<String, Object>> rows = rows(answer);
                // An empty answer still gets an empty adapter after the toast.
                if (rows.isEmpty()) Toast.makeText(context, "今天暂无记录", Toast.LENGTH_SHORT).show();
                binding.rv.setAdapter(new HistoryAdapter(rows));
            }
        });
    }
}
