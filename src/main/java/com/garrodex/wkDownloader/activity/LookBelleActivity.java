/*
 * Reads the video collections from bellData.json in the assets into a list. A tap opens that row's
 * URL in BeautifulVideoActivity, and pull-to-refresh reads the asset again.
 */
package com.garrodex.wkDownloader.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ResourceUtils;
import com.garrodex.wkDownloader.adapter.ImageTextAdapter;
import com.garrodex.wkDownloader.databinding.ActivityBelleImgBinding;
import com.garrodex.wkDownloader.model.ImagTextModel;
import com.garrodex.wkDownloader.utils.JsonUtil.Json;
import com.ralverel.simple.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 美女看看: every video collection of bellData.json (the home tab shows the first four); a row opens its videos.
 */
public class LookBelleActivity extends BaseActivity<ActivityBelleImgBinding> {
    private final ImageTextAdapter adapter = new ImageTextAdapter();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.title.setText("美女看看");
        binding.ivFinish.setOnClickListener(v -> finish());
        binding.ivDownload.setVisibility(View.GONE);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        // The position indexes the adapter data directly; this list adds no header.
        adapter.setOnItemClickListener((a, view, position) ->
                BeautifulVideoActivity.Companion.startActivity(this, adapter.getItem(position).getUrl()));
        binding.srl.setOnRefreshListener(layout -> {
            // The asset is read synchronously, so the refresh can be ended right after loading.
            load();
            layout.finishRefresh();
        });
        load();
    }

    private void load() {
        JSONObject data = Json.getObj(Json.newJSONObject(ResourceUtils.readAssets2String("bellData.json")), "data");
        JSONArray list = Json.getArray(data, "list");
        // The list is cleared first so that repeated loads do not duplicate rows.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // Each entry of data.list becomes one row built from its image, title and url.
        for (int i = 0; i < Json.getArrayLength(list); i++) {
            JSONObject item = Json.getArrayObj(list, i);
            adapter.addData(new ImagTextModel(Json.getString(item, "image"), Json.getString(item, "title"), Json.getString(item, "url")));
        }
    }
}
