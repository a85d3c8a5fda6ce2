/*
 * A template for a grid of categories fetched as JSON: subclasses supply the title, the address,
 * an adapter built from the parsed list, and the activity a tap opens. initActivity sets up the
 * bar, the three-column grid and pull-to-refresh, shows the loading dialog and calls load().
 * load() runs again on each pull. Every response builds a fresh adapter from res.category and
 * replaces the grid's adapter with it.
 */
package com.ralverel.simple.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.adapter.BaseMapAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityAvatarTwoBinding;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * The categories of the wallpaper and avatar service ({"res": {"category": [{id, name, cover}]}}) as a grid; a tap
 * opens the category's own screen with its name (bt) and id. Pull to reload.
 */
public abstract class CategoryGridActivity extends BaseActivity<ActivityAvatarTwoBinding> {

    protected abstract String title();

    protected abstract String url();

    /**
     * Receives the freshly parsed category maps; called once per successful response.
     */
    protected abstract BaseMapAdapter<?> adapter(ArrayList<HashMap<String, Object>> categories);

    /**
     * The activity started for a tapped category; it receives the name as "bt" and the id as "id",
     * both as strings.
     */
    protected abstract Class<? extends Activity> next();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle(title());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
        // Each pull runs the same request; the refresh indicator is ended in both callbacks and
        // marked as failed on error.
        binding.srl.setOnRefreshListener(refreshLayout -> load());
        Utils.LoadingDialog(context);
        load();
    }

    private void load() {
        // The request carries a fixed User-Agent header.
        OkHttpUtils.get().url(url()).addHeader("User-Agent", "picasso,285,nearme").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog is dismissed on every outcome, including refreshes, where load() does
                // not show it again.
                Utils.loadDialog.dismiss();
                binding.srl.finishRefresh(false);
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.loadDialog.dismiss();
                binding.srl.finishRefresh(true);
                try {
                    // A missing res or category, or malformed JSON, throws a RuntimeException here
                    // and ends in the same toast as a network error, and the previous adapter
                    // stays in place.
                    JsonObject res = new Gson().fromJson(response, JsonObject.class).getAsJsonObject("res");
                    ArrayList<HashMap<String, Object>> categories = new Gson().fromJson(res.get("category"),
                            new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                    BaseMapAdapter<?> adapter = adapter(categories);
                    // Values come back as Objects, so String.valueOf turns them into the strings
                    // the extras carry.
                    adapter.setOnItemClickListener((view, item, position) -> startActivity(new Intent(context, next())
                            .putExtra("bt", String.valueOf(item.get("name"))).putExtra("id", String.valueOf(item.get("id")))));
                    binding.rv.setAdapter(adapter);
                } catch (RuntimeException e) {
                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
