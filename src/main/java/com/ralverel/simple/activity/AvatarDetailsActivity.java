/*
 * Loads one HTML page whose address arrives in the intent extra "url", cuts each avatar list item
 * out of it, and shows the resulting image addresses in a RecyclerView. The toolbar starts with
 * the "name" extra and is replaced by the page's own title and user name once the response is
 * parsed. A loading dialog covers the request. Tapping an image opens a dialog that copies its
 * address, downloads it after a permission check through SimpleHelperBridge, or opens it in
 * BrowserActivity.
 */
package com.ralverel.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.adapter.AvatarDetailsAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityAvatarDetailsBinding;
import com.ralverel.simple.utils.AriaDownloadHelper;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;

public class AvatarDetailsActivity extends BaseActivity<ActivityAvatarDetailsBinding> {

    /**
     * Scratch map for the row being built; the parse loop assigns a fresh instance for each row,
     * so no two rows share one map.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Row data given to AvatarDetailsAdapter, one map per image with its address under the key
     * "img".
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // uiMode 33: night mode on a normal-type device
        ImmersionBar.with(this).
                transparentBar().
                titleBar(binding.toolbar).
                statusBarDarkFont(getResources().
                        getConfiguration().
                        uiMode != 33).
                navigationBarDarkIcon(getResources().
                        getConfiguration().
                        uiMode != 33)
                .init();
        binding.toolbar.setTitle(getIntent().getStringExtra("name"));
        binding.toolbar.setSubtitle("");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        // Keeps up to 999 off-screen item views cached instead of rebinding them while scrolling.
        binding.rv.setItemViewCacheSize(999);
        // Opened before the request because both callbacks dismiss Utils.loadDialog; on error
        // nothing else runs, so the list stays empty.
        Utils.LoadingDialog(context);
        OkHttpUtils.get()
                .url(getIntent().getStringExtra("url"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        try {
                            // JieQu is given the list-item opening tag and "</ul>", and its result
                            // is split on that same tag, giving one string per avatar item.
                            list = new ArrayList<>(Arrays.asList(Utils.JieQu(context, response, "<li class=\"tx-box size big\">", "</ul>").split("<li class=\"tx-box size big\">")));

                            for (int count = 0;count < list.size(); count ++ ) {
                                map = new HashMap<>();
                                // Prepends "https:" to the data-src value taken from this piece,
                                // so the stored address is complete only when that value is
                                // protocol-relative and starts with "//".
                                map.put("img", "https:".concat(Utils.JieQu(context, list.get(count), "data-src=\"", "\"")));
                                listmap.add(map);
                            }

                            AvatarDetailsAdapter adapter = new AvatarDetailsAdapter(listmap);
                            adapter.setOnItemClickListener((view, item, position) -> {
                                // The buttons get null listeners here and real ones in the show
                                // listener, because listeners set through the builder dismiss the
                                // dialog on every click; attaching them to the buttons directly
                                // lets the download button keep the dialog open while permission
                                // is missing.
                                AlertDialog mAlertDialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null).setNegativeButton("下载", null).setPositiveButton("打开", null).create();
                                mAlertDialog.setTitle("操作方式");
                                mAlertDialog.setMessage(String.valueOf(item.get("img")));
                                mAlertDialog.setOnShowListener(dialogInterface -> {
                                    Button positiveButton = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button negativeButton = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                    Button neutralButton = mAlertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                    positiveButton.setOnClickListener(view1 -> {
                                        mAlertDialog.dismiss();
                                        startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("img"))));
                                    });
                                    negativeButton.setOnClickListener(view12 -> {
                                        // Without permission this only asks for it and returns,
                                        // leaving the dialog open, so the user must tap download
                                        // again after granting it.
                                        if (!SimpleHelperBridge.checkPermission(context)) {
                                            SimpleHelperBridge.getPermission(context);
                                            return;
                                        }
                                        mAlertDialog.dismiss();
                                        AriaDownloadHelper.INSTANCE.downloadImage(context, String.valueOf(item.get("img")));
                                    });
                                    neutralButton.setOnClickListener(view13 -> {
                                        mAlertDialog.dismiss();
                                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        cmb.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("img"))));
                                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                    });
                                });
                                mAlertDialog.show();
                            });
                            // Must run before the title, subtitle and adapter changes below so
                            // that AutoTransition animates them.
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.toolbar.setSubtitle(Utils.JieQu(context, response, "<p class=\"u-username\">", "</p>"));
                            binding.toolbar.setTitle(Utils.JieQu(context, response, "<h1 class=\"m-page-title\">", "</h1>"));
                            binding.rv.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
