/*
 * A guessing game built on TextToolActivity. A card inflated above the input shows a random hero's
 * picture, and the submit action compares the typed name with that hero. The hero list is fetched
 * once into heroes. next() picks a hero, clears the input and result, and loads the picture in the
 * background. The 换一张 button calls next() again.
 */
package com.ralverel.simple.activity;

import android.text.InputType;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralverel.simple.databinding.ItemSgameBinding;
import com.ralverel.simple.utils.ToolsCallback;

import java.util.Random;

/** 王者一图识英雄: the picture of a hero from 王者荣耀图集's hero list; name the hero, or take another. */
public class SgameInfoActivity extends TextToolActivity {
    private final Random random = new Random();
    private ItemSgameBinding card;
    private JsonArray heroes;
    private JsonObject hero;

    @Override
    protected String title() {
        return "王者一图识英雄";
    }

    @Override
    protected void initTool() {
        card = ItemSgameBinding.inflate(getLayoutInflater(), binding.linear, false);
        // Index 0 puts the card first in the linear layout, above the input field.
        binding.linear.addView(card.getRoot(), 0);
        binding.copy.setVisibility(View.GONE);
        setHint("请输入英雄名称", InputType.TYPE_CLASS_TEXT);
        binding.button1.setVisibility(View.VISIBLE);
        binding.button1.setText("换一张");
        binding.button1.setOnClickListener(v -> next());
        action(binding.button2, "提交答案", name -> {
            // Until the list arrives, hero is null, so the answer cannot be checked yet.
            if (hero == null) return "英雄加载中";
            String answer = hero.get("name").getAsString() + "（" + hero.get("role").getAsString() + "）";
            // The trimmed input must equal the name exactly. The role appears in parentheses
            // whether or not the answer is right.
            return name.trim().equals(hero.get("name").getAsString()) ? "回答正确：" + answer : "回答错误，正确答案：" + answer;
        }, "");
        card.text.setText("英雄加载中...");
        fetchJson(ToolsCallback.API + "/sgame/heroes", card.text, "加载失败", json -> {
            heroes = json.getAsJsonArray("data");
            next();
        });
    }

    /** Shows another hero's picture, at random. */
    private void next() {
        if (heroes == null || heroes.isEmpty()) return;
        JsonObject last = hero;
        do {
            hero = heroes.get(random.nextInt(heroes.size())).getAsJsonObject();
        } while (hero == last && heroes.size() > 1);
        binding.textInputEditText.setText("");
        binding.textview.setText("");
        card.text.setText("这是哪位英雄？");
        JsonObject shown = hero;
        fetchPicture(hero.get("image").getAsString(), picture -> {
            // If 换一张 was pressed again before this download finished, hero has moved on and this
            // stale picture is dropped.
            if (shown == hero) card.image.setImageBitmap(picture);
        });
    }
}
