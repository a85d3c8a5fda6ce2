/*
 * Loads the hero list once into the top four-column grid, then loads the chosen hero's skins into
 * the lower two-column grid. The chosen name lives in hero. It is set to the first hero when the
 * list arrives and replaced by each tap, and skins() always requests whatever hero holds.
 * Pull-to-refresh reruns skins() for the same hero. Each reply builds a new adapter whose items
 * open the skin's image address in BrowserActivity.
 */
package com.ralverel.simple.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.adapter.SgameAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivitySgameImageBinding;
import com.ralverel.simple.utils.ToolsCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

/** 王者荣耀图集: the heroes at the top; the skins of the chosen one (the first at the start) below, opened on a tap. */
public class SgameImageActivity extends BaseActivity<ActivitySgameImageBinding> {
    /**
     * Null until the hero list arrives; read by skins() to decide whether a request can be made.
     */
    private String hero;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("王者荣耀图集");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.rv1.setLayoutManager(new GridLayoutManager(context, 4));
        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
        // A refresh before the hero list has loaded reaches the null check in skins() and ends at
        // once.
        binding.srl.setOnRefreshListener(refreshLayout -> skins());
        OkHttpUtils.get().url(ToolsCallback.API + "/sgame/heroes").build().execute(new ToolsCallback(context) {
            @Override
            public void onData(JsonObject answer) {
                ArrayList<HashMap<String, Object>> heroes = rows(answer);
                SgameAdapter adapter = new SgameAdapter(heroes);
                adapter.setOnItemClickListener((view, item, position) -> {
                    hero = String.valueOf(item.get("name"));
                    skins();
                });
                binding.rv1.setAdapter(adapter);
                // An empty list leaves hero null, so no skins are requested.
                if (!heroes.isEmpty()) {
                    hero = String.valueOf(heroes.get(0).get("name"));
                    skins();
                }
            }
        });
    }

    private void skins() {
        if (hero == null) {
            // Ends the refresh spinner as failed, since there is no hero to ask about.
            binding.srl.finishRefresh(false);
            return;
        }
        // The subtitle is set before the reply, so it names the requested hero even if the request
        // fails.
        binding.toolbar.setSubtitle(hero);
        OkHttpUtils.get().url(ToolsCallback.API + "/sgame/skins?hero=" + Uri.encode(hero)).build().execute(new ToolsCallback(context) {
            @Override
            public void onData(JsonObject answer) {
                binding.srl.finishRefresh(true);
                // A new adapter per reply replaces the previous hero's skins rather than adding to
                // them.
                SgameAdapter adapter = new SgameAdapter(rows(answer));
                adapter.setOnItemClickListener((view, item, position) ->
                        startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("image")))));
                binding.rv.setAdapter(adapter);
            }

            @Override
            public void onFail() {
                binding.srl.finishRefresh(false);
            }
        });
    }
}
