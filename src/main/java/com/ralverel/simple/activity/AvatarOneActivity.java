/*
 * Supplies the avatar-specific parts of CategoryGridActivity: the title, the category address, the
 * adapter, and AvatarTwoActivity as the screen a category opens.
 */
package com.ralverel.simple.activity;

import android.app.Activity;

import com.ralverel.simple.adapter.AvatarOneAdapter;
import com.ralverel.simple.adapter.BaseMapAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/** 头像大全: the avatar categories; each opens its avatars (AvatarTwoActivity). */
public class AvatarOneActivity extends CategoryGridActivity {

    @Override
    protected String title() {
        return "头像大全";
    }

    @Override
    protected String url() {
        return "http://service.aibizhi.adesk.com/v1/avatar/category?adult=false";
    }

    @Override
    protected BaseMapAdapter<?> adapter(ArrayList<HashMap<String, Object>> categories) {
        // Each category map gets an "img" entry copied from its "cover" before the adapter
        // receives the list; the maps are changed in place.
        for (HashMap<String, Object> category : categories) category.put("img", category.get("cover"));
        return new AvatarOneAdapter(categories);
    }

    @Override
    protected Class<? extends Activity> next() {
        return AvatarTwoActivity.class;
    }
}
