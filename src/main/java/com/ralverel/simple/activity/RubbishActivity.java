/*
 * Looks up a typed word on the tools' service and lists the matching items in a RecyclerView.
 * Pressing search on the keyboard sends the request, but an empty word only sets an error on the
 * input layout. A successful reply is parsed into GarbageResponse and passed to show(). A failed
 * one passes an empty list, so earlier results are cleared. show() refreshes the adapter, the
 * count line and textview2's visibility.
 */
package com.ralverel.simple.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.R;
import com.ralverel.simple.adapter.GarbageAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityRubbishBinding;
import com.ralverel.simple.model.GarbageItem;
import com.ralverel.simple.model.GarbageResponse;
import com.ralverel.simple.utils.ToolsCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Collections;
import java.util.List;

/** 垃圾分类查询: the sort of each thing whose name matches the word; a tap on a result copies it. */
public class RubbishActivity extends BaseActivity<ActivityRubbishBinding> {
    /**
     * Created once and reused by every search, which replaces its contents through updateData
     * rather than building a new adapter.
     */
    private final GarbageAdapter adapter = new GarbageAdapter();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("垃圾分类查询");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; returning false for other actions leaves them to
            // the editor's default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            String word = String.valueOf(binding.textInputEditText.getText()).trim();
            if (TextUtils.isEmpty(word)) {
                binding.textInputLayout.setError("输入不能为空");
                return true;
            }
            // Clears an error left by an earlier empty search before the new request goes out.
            binding.textInputLayout.setError(null);
            // Uri.encode escapes the word, so spaces, '&' or Chinese characters cannot break the
            // query string.
            OkHttpUtils.get().url(ToolsCallback.API + "/garbage/query?word=" + Uri.encode(word)).build()
                    .execute(new ToolsCallback(context) {
                        @Override
                        public void onData(JsonObject answer) {
                            show(new Gson().fromJson(answer, GarbageResponse.class).getResult().getList());
                        }

                        @Override
                        public void onFail() {
                            // An empty list makes the count read 共找到 0 条结果 and hides textview2,
                            // instead of leaving the previous search's results on screen.
                            show(Collections.emptyList());
                        }
                    });
            return true;
        });
    }

    private void show(List<GarbageItem> items) {
        adapter.updateData(items);
        binding.textview1.setText("共找到 " + items.size() + " 条结果");
        boolean guessed = false;
        // ORs a flag over all items: values 0, 1, 0 give true. An empty list leaves it false, so
        // textview2 is hidden.
        for (GarbageItem item : items) guessed |= item.getAipre() == 1;
        binding.textview2.setVisibility(guessed ? View.VISIBLE : View.GONE);
    }
}
