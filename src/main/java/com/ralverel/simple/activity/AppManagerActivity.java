/*
 * Lists the installed non-system packages and offers to open, uninstall or share each one.
 * onResume rebuilds the shared apps list from the package manager every time the screen comes to
 * the front, sorts it by label and tells the adapter. That adapter was built over the same list in
 * initActivity, which onResume relies on. Each entry is a map with the keys name, package,
 * version, size and icon, and the item dialog reads name, package and version back from the tapped
 * map.
 */
package com.ralverel.simple.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.simple.adapter.AppManagerAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityAvatarDetailsBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 软件管理: the apps installed on the device as the package manager reports them (the system's own left out), by
 * name, with icon, version and package size; a tap offers to open, uninstall or share the app. The list is read
 * again whenever the screen comes back (after an uninstall). On the title-and-list layout of an avatar album.
 */
public class AppManagerActivity extends BaseActivity<ActivityAvatarDetailsBinding> {
    /**
     * One list owned by the activity and handed to the adapter; it is cleared and refilled in
     * place, never replaced, so the adapter keeps seeing it.
     */
    private final ArrayList<HashMap<String, Object>> apps = new ArrayList<>();
    private AppManagerAdapter adapter;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setTitle("软件管理");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppManagerAdapter(apps);
        // The dialog's choices map by index: 0 opens the app, 1 uninstalls it and any other index
        // shares it.
        adapter.setOnItemClickListener((view, app, position) -> new MaterialAlertDialogBuilder(this)
                .setTitle(String.valueOf(app.get("name")))
                .setItems(new String[]{"打开", "卸载", "分享"}, (dialog, which) -> {
                    String packageName = String.valueOf(app.get("package"));
                    if (which == 0) {
                        // Packages without a launcher activity get no intent, and a toast is shown
                        // instead.
                        Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
                        if (launch == null) Toast.makeText(this, "该应用没有可打开的界面", Toast.LENGTH_SHORT).show();
                        else startActivity(launch);
                    } else if (which == 1) {
                        // This opens the system uninstall prompt; when it closes, onResume runs
                        // again and a removed app drops off the list.
                        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
                    } else {
                        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                                app.get("name") + " v" + app.get("version") + "\n包名：" + packageName);
                        startActivity(Intent.createChooser(share, "分享应用"));
                    }
                })
                .show());
        binding.rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageManager pm = getPackageManager();
        apps.clear();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo appInfo = info.applicationInfo;
            // Packages without ApplicationInfo and those flagged as system are skipped.
            if (appInfo == null || (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
            HashMap<String, Object> app = new HashMap<>();
            app.put("name", appInfo.loadLabel(pm).toString());
            app.put("package", info.packageName);
            app.put("version", info.versionName);
            // Size is the length of the single file at sourceDir, formatted for display; a missing
            // path counts as 0 bytes.
            app.put("size", Formatter.formatFileSize(this, appInfo.sourceDir == null ? 0 : new File(appInfo.sourceDir).length()));
            app.put("icon", appInfo.loadIcon(pm));
            apps.add(app);
        }
        // Labels are compared as plain strings, so the order is by character code, not by locale.
        apps.sort(Comparator.comparing(app -> String.valueOf(app.get("name"))));
        binding.toolbar.setSubtitle("共" + apps.size() + "个应用");
        adapter.notifyDataSetChanged();
    }
}
