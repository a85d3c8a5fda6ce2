/*
 * Searches a remote wallpaper service by keyword and shows the results in a grid that loads more
 * pages on demand. Pressing the keyboard's search action with non-empty text opens a two-choice
 * dialog. Confirming it sets the vertical flag, resets offset to 0 and fetches the first 30
 * results, then installs a three-column WallpaperTwoAdapter for portrait or a two-column
 * WallpaperThreeAdapter for landscape. The load-more listener uses the same vertical flag and the
 * current text, advances offset by 30, appends the page to listmap and notifies the installed
 * adapter. Tapping an item opens a dialog to open its link in BrowserActivity, queue it for
 * download, or copy it.
 */
package com.ralverel.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.adapter.WallpaperThreeAdapter;
import com.ralverel.simple.adapter.WallpaperTwoAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityWallpaperSearchBinding;
import com.ralverel.simple.utils.FileUtil;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class WallpaperSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {
    /**
     * Scratch holder for parsed responses. Each response first fills it with the whole JSON
     * object, then overwrites it with the inner "res" object, so it never outlives one callback.
     */
    private HashMap<String,Object> map=new HashMap<>();
    /**
     * Results of the current search. A new search replaces it and passes it to a new adapter.
     * Load-more appends to it in place, and the inserted-range notification is computed from its
     * size.
     */
    private ArrayList<HashMap<String,Object>> listmap= new ArrayList<>();
    /**
     * Last page fetched by load-more. Its size gives both the start and the length of the range
     * reported to the adapter.
     */
    private ArrayList<HashMap<String,Object>> nextPage= new ArrayList<>();
    /**
     * Skip count sent to the server. It is 0 for the first page and grows by 30 per load-more,
     * matching limit=30. For example, after two load-mores a request sends skip=60.
     */
    private int offset=0;
    /**
     * Chooses the endpoint, the JSON key and the adapter. The confirm dialog sets it and load-more
     * reads it, so it defaults to the vertical path until a landscape search is confirmed.
     */
    private boolean vertical=true;
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Dark status-bar text and navigation icons are turned off only when the configuration's
        // uiMode equals 33 exactly. Any other value keeps them dark.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle("壁纸搜索");
        binding.toolbar.setSubtitle("通过关键字搜索横竖屏壁纸");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv,10);
        // Asks RecyclerView to keep up to 9999 detached item views cached instead of rebinding
        // them when they scroll back into view.
        binding.rv.setItemViewCacheSize(9999);
        // Only onTextChanged does work. It clears the error that the empty-input branch sets, so
        // the message disappears as soon as the user edits the field.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only IME_ACTION_SEARCH is handled. Returning true consumes it, and every other action
        // returns false so the default editor handling still runs.
        binding.textInputEditText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty input shows an error on the layout instead of opening the orientation
                // dialog.
                if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                    String[] items = new String[]{"搜索竖屏壁纸","搜索横屏壁纸"};
                    // The single-choice list is created with index 0 preselected and a null
                    // listener. The selection is therefore read only when the positive button is
                    // pressed, and cancelling changes nothing.
                    AlertDialog d = new MaterialAlertDialogBuilder(context)
                            .setPositiveButton("确定", (dialog, which) -> {
                                int checked = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
                                //如果没有选择，就是-1,直接不往下执行
                                if(checked != -1){
                                    //选择的是竖屏，那就按照数组的下标，第一个item，下标是0，对应竖屏
                                    if (checked == 0) {
                                        vertical = true;
                                    }
                                    //选择的是横屏，那就按照数组的下标，第二个item，下标是1，对应横屏
                                    if (checked == 1) {
                                        vertical = false;
                                    }
                                    if(vertical){
                                        // The request is sent only when Utils.isVPNConnected
                                        // returns false. Otherwise nothing happens and no message
                                        // is shown.
                                        if (!Utils.isVPNConnected(context)) {
                                            // Utils.loadDialog is shown here and dismissed in both
                                            // onError and onResponse, so every finished request
                                            // closes it.
                                            Utils.LoadingDialog(context);
                                            // Resetting before the URL is built makes a new search
                                            // start at the first page (skip=0), whatever load-more
                                            // had reached.
                                            offset=0;
                                            // The keyword is inserted directly into the path.
                                            // limit=30 matches the step that load-more adds to
                                            // offset.
                                            OkHttpUtils.get().url("http://so.picasso.adesk.com/v1/search/vertical/resource/" + binding.textInputEditText.getText() + "?limit=30&channel=nearme&adult=false&first=0&skip=" + offset + "&order=new").build().execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    Utils.loadDialog.dismiss();
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    // Dismissing before parsing closes the loading
                                                    // dialog even when the parse below throws.
                                                    Utils.loadDialog.dismiss();
                                                    try {
                                                        // Parses in three passes. The whole body becomes a
                                                        // map, then "res" is re-serialized and parsed into a
                                                        // map, then "vertical" is re-serialized into a list
                                                        // of maps. For example,
                                                        // {"res":{"vertical":[{"wp":"x"}]}} yields one map
                                                        // whose "wp" is "x". If a key is missing, Gson turns
                                                        // null into "null" and back into null, and the next
                                                        // get throws a NullPointerException, which the catch
                                                        // handles.
                                                        map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                                        }.getType());
                                                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                                        }.getType());
                                                        listmap = new Gson().fromJson(new Gson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                                        }.getType());
                                                        // Animates the swap to the new grid.
                                                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                                        // Each search builds a fresh adapter, so the
                                                        // previous results leave the grid once it is set
                                                        // below.
                                                        WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(listmap);
                                                        adapter.setOnItemClickListener((view1, item, position1) -> {
                                                            // The buttons get null listeners here and real ones
                                                            // in the show listener, because getButton only
                                                            // returns them after the dialog is shown. Listeners
                                                            // set directly on the buttons also stop automatic
                                                            // dismissal, so each handler dismisses explicitly.
                                                            AlertDialog mDialog= new MaterialAlertDialogBuilder(context)
                                                                    .setNeutralButton("复制", null)
                                                                    .setNegativeButton("下载", null)
                                                                    .setPositiveButton("打开", null)
                                                                    .create();
                                                            mDialog.setTitle("操作方式");
                                                            // The message is the item's "wp" value, the link
                                                            // that all three actions use.
                                                            mDialog.setMessage(String.valueOf(item.get("wp")));
                                                            mDialog.setOnShowListener(dialog1 -> {
                                                                Button Positive = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                                Button Negative = mDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                                Button Neutral = mDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                                                Positive.setOnClickListener(v -> {
                                                                    mDialog.dismiss();

                                                                    // Opens the link in BrowserActivity under the "url"
                                                                    // extra.
                                                                    startActivity(new Intent(context,BrowserActivity.class).putExtra("url",String.valueOf(item.get("wp"))));
                                                                });
                                                                Negative.setOnClickListener(v -> {
                                                                    // Without permission it only requests permission and
                                                                    // leaves the dialog open, so the user can tap
                                                                    // download again after granting.
                                                                    if (!SimpleHelperBridge.checkPermission(context)) {
                                                                        SimpleHelperBridge.getPermission(context);
                                                                    } else {

                                                                        mDialog.dismiss();
                                                                        // The target file name comes from the current time.
                                                                        // At 14:05:09 the path ends in
                                                                        // "/资源大师/图片/Image-14-05-09.png". The link is also
                                                                        // stored as the task's extend field.
                                                                        Aria.download(context).load(String.valueOf(item.get("wp"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(item.get("wp"))).setFilePath(FileUtil.getExternalStorageDir() + "/资源大师/图片/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png").create();
                                                                        // Asks EasyPhotos to notify the media library of the
                                                                        // image path, built the same way from the time.
                                                                        EasyPhotos.notifyMedia(context, FileUtil.getExternalStorageDir() + "/资源大师/图片/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                                                                        Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                });
                                                                Neutral.setOnClickListener(v -> {
                                                                    mDialog.dismiss();
                                                                    // Copies the link as plain text under the label
                                                                    // "clipboard" and confirms with a toast.
                                                                    ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                    ClipData mClipData = ClipData.newPlainText("clipboard", String.valueOf(item.get("wp")));
                                                                    cm.setPrimaryClip(mClipData);
                                                                    Toast.makeText(context,"复制成功", Toast.LENGTH_SHORT).show();
                                                                });

                                                            });
                                                            mDialog.show();
                                                        });
                                                        // Portrait results use three columns.
                                                        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                                                        binding.rv.setAdapter(adapter);

                                                    } catch (JsonSyntaxException | NullPointerException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    }else {
                                        // The landscape branch mirrors the portrait one. It uses
                                        // the wallpaper endpoint with an extra package parameter,
                                        // the "wallpaper" key, WallpaperThreeAdapter and two
                                        // columns.
                                        if (!Utils.isVPNConnected(context)) {
                                            Utils.LoadingDialog(context);
                                            offset=0;
                                            // The skip is again 0 because offset was just reset.
                                            OkHttpUtils.get().url("http://so.picasso.adesk.com/v1/search/wallpaper/resource/" + binding.textInputEditText.getText() + "?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=" + offset + "&order=new").build().execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    Utils.loadDialog.dismiss();
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    // The loading dialog closes before parsing, as in
                                                    // the portrait branch.
                                                    Utils.loadDialog.dismiss();
                                                    try {
                                                        // Same three-pass parse as the portrait branch, but
                                                        // the list is read from "wallpaper". A missing "res"
                                                        // or "wallpaper" leads to the caught
                                                        // NullPointerException.
                                                        map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                                        }.getType());
                                                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                                        }.getType());
                                                        listmap = new Gson().fromJson(new Gson().toJson(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                                        }.getType());
                                                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                                        // A new adapter replaces the previous grid's data
                                                        // source.
                                                        WallpaperThreeAdapter adapter = new WallpaperThreeAdapter(listmap);
                                                        adapter.setOnItemClickListener((view1, item, position1) -> {
                                                            // The same three-action dialog as the portrait
                                                            // branch, with button listeners attached once the
                                                            // dialog is shown.
                                                            AlertDialog mDialog= new MaterialAlertDialogBuilder(context)
                                                                    .setNeutralButton("复制", null)
                                                                    .setNegativeButton("下载", null)
                                                                    .setPositiveButton("打开", null)
                                                                    .create();
                                                            mDialog.setTitle("操作方式");
                                                            mDialog.setMessage(String.valueOf(item.get("wp")));
                                                            mDialog.setOnShowListener(dialog1 -> {
                                                                Button Positive = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                                Button Negative = mDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                                Button Neutral = mDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                                                Positive.setOnClickListener(v -> {
                                                                    mDialog.dismiss();

                                                                    startActivity(new Intent(context,BrowserActivity.class).putExtra("url",String.valueOf(item.get("wp"))));
                                                                });
                                                                Negative.setOnClickListener(v -> {
                                                                    // A missing permission triggers a request and keeps
                                                                    // the dialog open.
                                                                    if (!SimpleHelperBridge.checkPermission(context)) {
                                                                        SimpleHelperBridge.getPermission(context);
                                                                    } else {

                                                                        mDialog.dismiss();
                                                                        // The download path is built from the current
                                                                        // HH-mm-ss time, as in the portrait branch.
                                                                        Aria.download(context).load(String.valueOf(item.get("wp"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(item.get("wp"))).setFilePath(FileUtil.getExternalStorageDir() + "/资源大师/图片/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png").create();
                                                                        EasyPhotos.notifyMedia(context, FileUtil.getExternalStorageDir() + "/资源大师/图片/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                                                                        Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                });
                                                                Neutral.setOnClickListener(v -> {
                                                                    mDialog.dismiss();
                                                                    ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                    ClipData mClipData = ClipData.newPlainText("clipboard", String.valueOf(item.get("wp")));
                                                                    cm.setPrimaryClip(mClipData);
                                                                    Toast.makeText(context,"复制成功", Toast.LENGTH_SHORT).show();
                                                                });

                                                            });
                                                            mDialog.show();
                                                        });
                                                        // Landscape results use two columns.
                                                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                                                        binding.rv.setAdapter(adapter);


                                                    } catch (JsonSyntaxException | NullPointerException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            })
                            .setNegativeButton("取消", null)
                            .setSingleChoiceItems(items,0,null)
                            .create();
                    // The title is set after create() and the dialog is shown. The confirm handler
                    // above runs only on the positive button.
                    d.setTitle("横竖屏选择");
                    d.show();
                } else {
                    // The error stays enabled until the text watcher clears it on the next edit.
                    binding.textInputLayout.setErrorEnabled(true);
                    binding.textInputLayout.setError("输入不能为空");
                }

                // The search action is consumed whether or not the dialog opened.
                return true;
            }
            return false;
        });
        // Pull-to-load-more reads the vertical flag and the field's current text when the pull
        // happens. It shares offset and listmap with the search above.
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            if(vertical){
                if (!Utils.isVPNConnected(context)) {
                    // offset is increased before the request. The first load-more sends skip=30
                    // and the second sends skip=60.
                    offset=offset+30;
                    OkHttpUtils.get().url("http://so.picasso.adesk.com/v1/search/vertical/resource/" + binding.textInputEditText.getText() + "?limit=30&channel=nearme&adult=false&first=0&skip=" + offset + "&order=new").build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Reports a failed load so the refresh layout stops its footer
                            // animation.
                            binding.srl.finishLoadMore(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Reports success before parsing, so the footer finishes even if
                            // parsing then fails.
                            binding.srl.finishLoadMore(true);
                            try {
                                // Same three-pass parse as a first search, but the page goes to
                                // nextPage instead of replacing listmap.
                                map= new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                                map= new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {}.getType());
                                nextPage= new Gson().fromJson(new Gson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                                // Appending in place keeps earlier results and grows the list by
                                // the page size.
                                listmap.addAll(nextPage);
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                // The start index is the old size. For example, 30 existing plus
                                // 30 new gives 60 - 30 = 30, so 30 items are reported from
                                // position 30. With no adapter installed, requireNonNull throws,
                                // and the catch below handles it.
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - nextPage.size(), nextPage.size());

                            }catch (JsonSyntaxException | NullPointerException e){
                                // Errors are only logged, and listmap keeps any pages already
                                // appended.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }else {
                if (!Utils.isVPNConnected(context)) {
                    // The landscape load-more also steps by 30, matching limit=30 in its URL.
                    offset=offset+30;
                    OkHttpUtils.get().url("http://so.picasso.adesk.com/v1/search/wallpaper/resource/" + binding.textInputEditText.getText() + "?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=" + offset + "&order=new").build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request ends the load-more as failed.
                            binding.srl.finishLoadMore(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The load-more is marked finished before parsing.
                            binding.srl.finishLoadMore(true);
                            try {
                                map= new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                                map= new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {}.getType());
                                // The landscape page is read from the "wallpaper" key.
                                nextPage= new Gson().fromJson(new Gson().toJson(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                                listmap.addAll(nextPage);
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                // Notifies the inserted range from old size to new size, as in the
                                // portrait branch.
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - nextPage.size(), nextPage.size());

                            }catch (JsonSyntaxException | NullPointerException e){
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

    }
}
