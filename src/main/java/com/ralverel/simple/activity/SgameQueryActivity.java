/*
 * Lists heroes from the service in a four-column grid. A tap opens a dialog of platforms, and the
 * choice requests that hero's power rankings. PLATFORMS and TYPES are parallel arrays: the dialog
 * shows PLATFORMS, and the position picked indexes TYPES for the query's type parameter. The
 * reply's data object gives a platform name and, for province, city and district, a place and a
 * power shown in one message dialog.
 */
package com.ralverel.simple.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.adapter.SgameAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivitySgameQueryToolBinding;
import com.ralverel.simple.utils.ToolsCallback;
import com.zhy.http.okhttp.OkHttpUtils;

/** 王者战力查询: pick a hero and a platform; shows the lowest power on the province, city and district rankings. */
public class SgameQueryActivity extends BaseActivity<ActivitySgameQueryToolBinding> {
    /**
     * Labels shown in the platform dialog; their order must match TYPES position by position.
     */
    private static final String[] PLATFORMS = {"安卓QQ", "安卓微信", "苹果QQ", "苹果微信"};
    /**
     * Query values in the same order as PLATFORMS: picking 苹果QQ (which = 2) sends type=iqq.
     */
    private static final String[] TYPES = {"aqq", "awx", "iqq", "iwx"};

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("王者战力查询");
        binding.toolbar.setSubtitle("选择英雄查询各地区最低上榜战力");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.rv.setLayoutManager(new GridLayoutManager(context, 4));
        OkHttpUtils.get().url(ToolsCallback.API + "/sgame/heroes").build().execute(new ToolsCallback(context) {
            @Override
            public void onData(JsonObject answer) {
                SgameAdapter adapter = new SgameAdapter(rows(answer));
                // which is the tapped row's position in PLATFORMS and is passed straight to
                // query() as the TYPES index.
                adapter.setOnItemClickListener((view, item, position) -> new MaterialAlertDialogBuilder(context)
                        .setTitle(String.valueOf(item.get("name")))
                        .setItems(PLATFORMS, (dialog, which) -> query(String.valueOf(item.get("name")), which))
                        .show());
                binding.rv.setAdapter(adapter);
            }
        });
    }

    private void query(String hero, int platform) {
        // Only the hero name needs Uri.encode; the TYPES values are plain letters.
        OkHttpUtils.get().url(ToolsCallback.API + "/sgame/power?hero=" + Uri.encode(hero) + "&type=" + TYPES[platform]).build()
                .execute(new ToolsCallback(context) {
                    @Override
                    public void onData(JsonObject answer) {
                        // Reads the fields platform, province/provincePower, city/cityPower and
                        // area/areaPower; each power is read as an int.
                        JsonObject data = answer.getAsJsonObject("data");
                        new MaterialAlertDialogBuilder(context)
                                .setTitle(hero + " · " + data.get("platform").getAsString())
                                .setMessage("省标：" + data.get("province").getAsString() + " " + data.get("provincePower").getAsInt()
                                        + "\n市标：" + data.get("city").getAsString() + " " + data.get("cityPower").getAsInt()
                                        + "\n区标：" + data.get("area").getAsString() + " " + data.get("areaPower").getAsInt())
                                .setPositiveButton("确定", null)
                                .show();
                    }
                });
    }
}
