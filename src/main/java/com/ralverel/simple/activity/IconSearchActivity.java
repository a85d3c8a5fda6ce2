/*
 * Searches icons by keyword page by page, shows them in a four-column grid, and lets a tapped
 * icon's SVG text be copied or saved. A search action on the keyboard starts at page 1, and
 * load-more asks for the next page of the same keyword. load shows a loading dialog and fetches
 * one page. It replaces the list on page 1 and appends on later pages, and it records the page
 * number only on success. save needs the storage grant and writes the SVG text as a UTF-8 file
 * named after the icon.
 */
package com.ralverel.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.R;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.adapter.IconAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityWallpaperSearchBinding;
import com.ralverel.simple.utils.FileUtil;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/** 图标库搜索: icons found by keyword, drawn from their SVG; a tap copies an icon's SVG code or saves it as a file. */
public class IconSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {
    /**
     * The same list backs the adapter, so changes here show after notifyDataSetChanged.
     */
    private final ArrayList<HashMap<String, Object>> icons = new ArrayList<>();
    private final IconAdapter adapter = new IconAdapter(icons);
    /**
     * Kept from the last search, so load-more uses it even if the field has been edited since.
     */
    private String keyword = "";
    /**
     * The last page that loaded successfully; load-more asks for page + 1.
     */
    private int page = 1;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle("图标库搜索");
        binding.toolbar.setSubtitle("通过关键字搜索SVG图标");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        binding.rv.setLayoutManager(new GridLayoutManager(context, 4));
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener((view, item, position) -> new MaterialAlertDialogBuilder(context)
                .setTitle(String.valueOf(item.get("name")))
                .setNeutralButton("复制", (dialog, which) -> {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("svg"))));
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                })
                .setPositiveButton("保存", (dialog, which) -> save(item))
                .show());
        binding.textInputEditText.setOnEditorActionListener((textView, actionId, event) -> {
            // Other editor actions are left unconsumed by returning false.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            keyword = String.valueOf(binding.textInputEditText.getText()).trim();
            // Input of only spaces trims to empty and is rejected here.
            if (TextUtils.isEmpty(keyword)) {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            } else {
                binding.textInputLayout.setErrorEnabled(false);
                // A new search starts at page 1, which clears the old results once the answer
                // arrives.
                load(1);
            }
            return true;
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> load(page + 1));
    }

    /**
     * The parameter shadows the field, and the field is set from it only when an answer arrives.
     * For example, after page 2 loads the field is 2; if loading page 3 then fails it stays 2, so
     * the next load-more asks for page 3 again.
     */
    private void load(int page) {
        Utils.LoadingDialog(context);
        // Uri.encode escapes the keyword, so spaces or Chinese characters reach the server intact.
        OkHttpUtils.get().url("https://api.simple-tools.example/icon/search?keyword=" + Uri.encode(keyword) + "&page=" + page).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.loadDialog.dismiss();
                // Passing false tells the refresh layout that the load-more failed.
                binding.srl.finishLoadMore(false);
                Toast.makeText(context, "搜索失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.loadDialog.dismiss();
                binding.srl.finishLoadMore(true);
                JsonObject answer = new Gson().fromJson(response, JsonObject.class);
                // The data array is parsed into maps, whose name and svg keys the dialog and save
                // read.
                ArrayList<HashMap<String, Object>> found = new Gson().fromJson(answer.get("data"),
                        new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                if (page == 1) icons.clear();
                // A missing data field gives null, and nothing is added.
                if (found != null) icons.addAll(found);
                adapter.notifyDataSetChanged();
                IconSearchActivity.this.page = page;
                // The toast fires only when the whole list is empty, so a later page with no
                // results shows nothing.
                if (icons.isEmpty()) Toast.makeText(context, "没有找到相关图标", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void save(HashMap<String, Object> item) {
        if (!SimpleHelperBridge.checkPermission(context)) {
            SimpleHelperBridge.getPermission(context);
            // Without the grant it only requests it, so the user must tap save again.
            return;
        }
        File dir = new File(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/");
        // The file name is the icon's name, so saving another icon with the same name overwrites
        // this file.
        File file = new File(dir, item.get("name") + ".svg");
        // The result of mkdirs is ignored; a folder that could not be made shows up as the write
        // failing into the catch below.
        dir.mkdirs();
        // try-with-resources closes the stream on both success and failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(String.valueOf(item.get("svg")).getBytes(StandardCharsets.UTF_8));
            Toast.makeText(context, "已保存到" + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
