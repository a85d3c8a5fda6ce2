/*
 * Shows one random photo at a time from a JSON service and saves it on demand, reusing the
 * text-tool layout with the input hidden. next() clears the held bitmap, fetches the JSON, then
 * fetches the picture at data.url and shows it with data.title.
 */
package com.ralverel.simple.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralverel.simple.databinding.ItemImageOneBinding;

/** 买家福利秀: a buyer's photo picked at random by the buyers' photo service (api.buyer-show.example); save it. */
public class BuyerWelfareActivity extends TextToolActivity {
    private ItemImageOneBinding card;
    private Bitmap picture;

    @Override
    protected String title() {
        return "买家福利秀";
    }

    @Override
    protected void initTool() {
        // The photo card is inserted at index 0, above the tool's own views.
        card = ItemImageOneBinding.inflate(getLayoutInflater(), binding.linear, false);
        binding.linear.addView(card.getRoot(), 0);
        binding.textInputLayout.setVisibility(View.GONE);
        binding.copy.setVisibility(View.GONE);
        binding.button1.setVisibility(View.VISIBLE);
        binding.button1.setText("换一张");
        binding.button1.setOnClickListener(v -> next());
        binding.button2.setText("保存图片");
        binding.button2.setOnClickListener(v -> {
            // picture is null from the start of each next() until its bitmap arrives, and stays
            // null if loading fails.
            if (picture == null) {
                toast("请等待图片加载");
            } else {
                save(picture, "买家秀_");
            }
        });
        next();
    }

    private void next() {
        picture = null;
        card.title.setText("加载中...");
        fetchJson("https://api.buyer-show.example/api/random", card.title, "加载失败", json -> {
            JsonObject data = json.getAsJsonObject("data");
            fetchPicture(data.get("url").getAsString(), bitmap -> {
                picture = bitmap;
                card.image.setImageBitmap(bitmap);
                // A null bitmap means the picture failed to load, so the title reports that
                // instead of showing data.title.
                card.title.setText(bitmap == null ? "图片加载失败" : data.get("title").getAsString());
            });
        });
    }
}
