/*
 * Lists Lanzou folders kept as a JSON array under folders in the lanzou_library preferences. When
 * nothing is stored yet, the list starts with one entry pointing at AppConfig.lanzouGathe_url.
 * Each folder is a map of name, url and time, and a tap opens FolderActivity with the url and name
 * as extras. The add button opens a dialog that checks both fields, adds the new map to the
 * adapter and writes the folders list back.
 */
package com.ralverel.simple.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.searchGathe.FolderActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.ralverel.simple.adapter.PanTwoAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityCollectManageBinding;
import com.ralverel.simple.databinding.DialogAddLanzouBinding;
import com.ralverel.simple.utils.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 蓝奏云软件库: the Lanzou share folders kept here (at first the app's own collection), each opening in the folder
 * screen of 蓝奏云集合; 添加 keeps another folder by its name and share link.
 */
public class LanzouActivity extends BaseActivity<ActivityCollectManageBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setTitle("蓝奏云软件库");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.root.setEnableRefresh(false);
        binding.root.setEnableLoadMore(false);
        SharedPreferences prefs = getSharedPreferences("lanzou_library", MODE_PRIVATE);
        // The default is used only while nothing is stored under the key; its time field holds the
        // label 软件合集 rather than a date.
        String kept = prefs.getString("folders", "[{\"name\":\"蓝奏云集合\",\"url\":\"" + AppConfig.lanzouGathe_url + "\",\"time\":\"软件合集\"}]");
        ArrayList<HashMap<String, Object>> folders = GsonUtils.gson.fromJson(kept, new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        PanTwoAdapter adapter = new PanTwoAdapter(folders);
        // The url is sent under the extra appId and the name under AppTitle.
        adapter.setOnItemClickListener((view, folder, position) -> startActivity(new Intent(this, FolderActivity.class)
                .putExtra("appId", String.valueOf(folder.get("url"))).putExtra("AppTitle", String.valueOf(folder.get("name")))));
        binding.rv.setAdapter(adapter);
        binding.fab.setOnClickListener(v -> {
            DialogAddLanzouBinding add = DialogAddLanzouBinding.inflate(getLayoutInflater());
            AlertDialog dialog = new MaterialAlertDialogBuilder(this).setTitle("添加蓝奏云文件夹").setView(add.getRoot())
                    .setPositiveButton("添加", null).setNegativeButton("取消", null).show();
            // the dialog stays open until both fields are right
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(button -> {
                String name = String.valueOf(add.textInputEditText1.getText()).trim();
                String url = String.valueOf(add.textInputEditText2.getText()).trim();
                // Both errors are set before the check, so one tap shows the state of each field;
                // a null error clears the earlier message.
                add.textInputLayout1.setError(name.isEmpty() ? "请输入名称" : null);
                // The link test only requires the text lanzou to appear somewhere in the link.
                add.textInputLayout2.setError(url.contains("lanzou") ? null : "请输入蓝奏云文件夹的分享链接");
                if (name.isEmpty() || !url.contains("lanzou")) return;
                HashMap<String, Object> folder = new HashMap<>();
                folder.put("name", name);
                folder.put("url", url);
                // Added folders store the day they were added, followed by 添加, in the time field.
                folder.put("time", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) + " 添加");
                adapter.addData(folder);
                // What is written is the folders list that the adapter was built on.
                prefs.edit().putString("folders", GsonUtils.toJson(folders)).apply();
                dialog.dismiss();
            });
        });
    }
}
