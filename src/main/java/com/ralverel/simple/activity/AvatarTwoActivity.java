/*
 * Shows a two-column grid of avatar images for the category id passed in the launching intent.
 * Each request fetches 30 entries from a remote avatar endpoint, and the toolbar is titled from
 * the "bt" extra. The first page is fetched once at start. Pull-to-refresh fetches from offset
 * zero again and rebuilds the adapter, while load-more advances skipOffset by 30 and appends to
 * the same listmap the adapter was built with. Each of the three requests is skipped while
 * Utils.isVPNConnected reports true. Tapping an item opens a dialog to open, download or copy its
 * "thumb" URL.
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
import com.ralverel.simple.adapter.AvatarTwoAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityAvatarTwoBinding;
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

public class AvatarTwoActivity extends BaseActivity<ActivityAvatarTwoBinding> {
    /**
     * Holds the last parsed JSON object. Each response handler reassigns it twice, first to the
     * whole body and then to its "res" object, so it carries nothing from one request to the next.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Items currently shown. The first load and each refresh replace it together with a new
     * adapter built from it. Load-more appends to it in place, so it must stay the list the
     * current adapter was given, or the insert notification will not line up.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recent load-more page; its size tells where the appended range starts
     * and how long it is.
     */
    private ArrayList<HashMap<String, Object>> nextPage = new ArrayList<>();
    /**
     * Sent as the skip query parameter. It is 0 for the first load and after every refresh, then
     * 30, 60 and so on after each load-more, matching limit=30.
     */
    private int skipOffset = 0;
    /**
     * Sent as the order parameter; nothing in this class changes it from "hot".
     */
    private String sort = "hot";

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Makes the bars transparent and pads the toolbar below the status bar. Dark status-bar
        // text and navigation icons are used unless uiMode is exactly 33.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        binding.toolbar.setTitle (getIntent().getStringExtra("bt"));
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        // The first page is requested only when Utils.isVPNConnected returns false. Otherwise the
        // grid stays empty until a refresh succeeds under the same condition.
        if (!Utils.isVPNConnected(this)) {//检测代理
            // Shows the shared Utils.loadDialog, which both callbacks below dismiss whether the
            // request fails or succeeds.
            Utils.LoadingDialog(context);
            // The query takes cid from the "id" extra, asks for 30 items with adult=false, takes
            // skip from skipOffset (0 at this point) and takes order from sort. The Host and
            // User-Agent headers are fixed values.
            OkHttpUtils.get()
                    .url("http://service.aibizhi.adesk.com/v1/avatar/avatar?cid=" + getIntent().getStringExtra("id") + "&limit=30&adult=false&skip=" + skipOffset + "&order=" + sort)
                    .addHeader("Host", "service.aibizhi.adesk.com")
                    .addHeader("User-Agent", "picasso,285,nearme")
                    .build()
                    .execute(new StringCallback() {
                         @Override
                         public void onError(Call call, Exception e, int id) {
                             // On failure only the loading dialog is closed. No error is shown and
                             // no adapter is set, so a later load-more finds no adapter.
                             Utils.loadDialog.dismiss();
                         }

                         @Override
                         public void onResponse(String response, int id) {
                             Utils.loadDialog.dismiss();
                             // Unwraps the body in steps: first the top-level object, then its
                             // "res" value, serialized back to JSON and parsed again as a map,
                             // then that map's "avatar" value parsed as a list of maps. If "res"
                             // or "avatar" is missing, Gson turns the null into "null" and back
                             // into null. The next dereference then throws a NullPointerException,
                             // which the catch below swallows, and the grid is left unchanged.
                             try {
                                 map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                 }.getType());
                                 map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                 }.getType());
                                 listmap = new Gson().fromJson(new Gson().toJson(map.get("avatar")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                 }.getType());
                                 // Caches as many item views as there are items, so cells scrolled
                                 // out of view keep their views instead of being rebound.
                                 binding.rv.setItemViewCacheSize(listmap.size());
                                 // Animates the layout change caused by setting the new adapter.
                                 TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                 AvatarTwoAdapter adapter = new AvatarTwoAdapter(listmap);
                                 // Each tap builds a new dialog whose message is the item's
                                 // "thumb" value. String.valueOf is used, so a missing key prints
                                 // as "null".
                                 adapter.setOnItemClickListener((view, item, position) -> {
                                     // The buttons are created with null listeners and wired in
                                     // the show listener for two reasons. getButton returns null
                                     // until the dialog is shown. A listener set on the Button
                                     // itself also replaces the default one, which closes the
                                     // dialog after every click.
                                     AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                             .setNeutralButton("复制", null)
                                             .setNegativeButton("下载", null)
                                             .setPositiveButton("打开", null)
                                             .create();
                                     dialog.setTitle("操作方式");
                                     dialog.setMessage(String.valueOf(item.get("thumb")));
                                     dialog.setOnShowListener(dialogInterface -> {
                                         // The positive, negative and neutral buttons are open,
                                         // download and copy.
                                         Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                         Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                         Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                         // Open passes the thumb URL to BrowserActivity under the
                                         // "url" extra.
                                         positiveButton.setOnClickListener(vie -> {
                                             dialog.dismiss();
                                             startActivity(new Intent(context, BrowserActivity.class)
                                                     .putExtra("url", String.valueOf(item.get("thumb"))));
                                         });
                                         // When SimpleHelperBridge.checkPermission is false, this
                                         // only calls getPermission and leaves the dialog open, so
                                         // the user can tap download again afterwards.
                                         negativeButton.setOnClickListener(vie -> {
                                             if (!SimpleHelperBridge.checkPermission(context)) {
                                                 SimpleHelperBridge.getPermission(context);
                                             } else {
                                                 dialog.dismiss();
                                                 // Queues the thumb URL with Aria and keeps the URL
                                                 // as the task's extend field. The file is named by
                                                 // the current time to the second: a tap at 14:05:09
                                                 // writes "Image-14-05-09.png" into the 资源大师/图片
                                                 // folder under FileUtil.getExternalStorageDir(). Two
                                                 // downloads started in the same second get the same
                                                 // path.
                                                 Aria.download(context)
                                                         .load(String.valueOf(item.get("thumb")))
                                                         .ignoreCheckPermissions()
                                                         .ignoreFilePathOccupy()
                                                         .setExtendField(String.valueOf(item.get("thumb")))
                                                         .setFilePath(FileUtil.getExternalStorageDir() + "/资源大师/图片/" + "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png")
                                                         .create();
                                                 // Passes the target path to EasyPhotos.notifyMedia
                                                 // as soon as the task is queued, not when the
                                                 // download finishes.
                                                 EasyPhotos.notifyMedia(context, FileUtil.getExternalStorageDir() + "/资源大师/图片/" + "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                                                 Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show();
                                             }
                                         });
                                         neutralButton.setOnClickListener(vie -> {
                                             dialog.dismiss();
                                             // Copy puts the thumb URL on the system clipboard as
                                             // plain text labeled "clipboard".
                                             ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                             clip.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("thumb"))));
                                             Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                         });
                                     });
                                     dialog.show();
                                 });
                                 binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                                 binding.rv.setAdapter(adapter);
                             } catch (JsonSyntaxException | NullPointerException e) {
                                 e.printStackTrace();
                             }
                         }
                     });
        }
        // A pull-to-refresh is ignored while Utils.isVPNConnected returns true.
        binding.srl.setOnRefreshListener(refreshLayout -> {
            if (Utils.isVPNConnected(this)) {
                return;//检测代理
            } else {
                // Resetting to 0 makes the refresh fetch the first page again, so the next
                // load-more continues at 30.
                skipOffset = 0;
                OkHttpUtils.get()
                        .url("http://service.aibizhi.adesk.com/v1/avatar/avatar?cid=" + getIntent().getStringExtra("id") + "&limit=30&adult=false&skip=" + skipOffset + "&order=" + sort)
                        .addHeader("Host", "service.aibizhi.adesk.com")
                        .addHeader("User-Agent", "picasso,285,nearme")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Ends the refresh as failed; the existing list and adapter stay
                                // as they are.
                                binding.srl.finishRefresh(false);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The refresh is marked successful as soon as a response arrives,
                                // even if the parsing below then fails.
                                binding.srl.finishRefresh(true);
                                try {
                                    // Uses the same step-by-step unwrap as the first load. On
                                    // success, listmap and the adapter are replaced together,
                                    // which starts the grid over from the new page.
                                    map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    listmap = new Gson().fromJson(new Gson().toJson(map.get("avatar")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                                    binding.rv.setItemViewCacheSize(listmap.size());
                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                    AvatarTwoAdapter adapter = new AvatarTwoAdapter(listmap);
                                    // Item taps get the same open, download and copy dialog as in
                                    // the first load, including the rule that download keeps the
                                    // dialog open while permission is missing.
                                    adapter.setOnItemClickListener((view, item, position) -> {
                                        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                                .setNeutralButton("复制", null)
                                                .setNegativeButton("下载", null)
                                                .setPositiveButton("打开", null)
                                                .create();
                                        dialog.setTitle("操作方式");
                                        dialog.setMessage(String.valueOf(item.get("thumb")));
                                        dialog.setOnShowListener(dialogInterface -> {
                                            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                            Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                            positiveButton.setOnClickListener(vie -> {
                                                dialog.dismiss();
                                                startActivity(new Intent(context, BrowserActivity.class)
                                                        .putExtra("url", String.valueOf(item.get("thumb"))));
                                            });
                                            negativeButton.setOnClickListener(vie -> {
                                                if (!SimpleHelperBridge.checkPermission(context)) {
                                                    SimpleHelperBridge.getPermission(context);
                                                } else {
                                                    dialog.dismiss();
                                                    Aria.download(context)
                                                            .load(String.valueOf(item.get("thumb")))
                                                            .ignoreCheckPermissions()
                                                            .ignoreFilePathOccupy()
                                                            .setExtendField(String.valueOf(item.get("thumb")))
                                                            .setFilePath(FileUtil.getExternalStorageDir() + "/资源大师/图片/" + "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png")
                                                            .create();
                                                    EasyPhotos.notifyMedia(context, FileUtil.getExternalStorageDir() + "/资源大师/图片/" + "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                                                    Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                            neutralButton.setOnClickListener(vie -> {
                                                dialog.dismiss();
                                                ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                clip.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("thumb"))));
                                                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                            });
                                        });
                                        dialog.show();
                                    });
                                    // Setting a new layout manager and adapter discards the
                                    // previous scroll position.
                                    binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                                    binding.rv.setAdapter(adapter);
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
        // A load-more is ignored while Utils.isVPNConnected returns true.
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            if (Utils.isVPNConnected(context)) {
                return;//检测代理
            } else {
                // Advances by one page before the request is sent; after two load-mores, skip is
                // 60. The offset is not rolled back if the request or the parsing fails.
                skipOffset = skipOffset + 30;
                OkHttpUtils.get()
                        .url("http://service.aibizhi.adesk.com/v1/avatar/avatar?cid=" + getIntent().getStringExtra("id") + "&limit=30&adult=false&skip=" + skipOffset + "&order=" + sort)
                        .addHeader("Host", "service.aibizhi.adesk.com")
                        .addHeader("User-Agent", "picasso,285,nearme")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Ends the load-more as failed; nothing is appended.
                                binding.srl.finishLoadMore(false);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                binding.srl.finishLoadMore(true);
                                try {
                                    // Unwraps the page the same way as the first load, but into
                                    // nextPage, so the shown list is extended rather than
                                    // replaced.
                                    map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    nextPage = new Gson().fromJson(new Gson().toJson(map.get("avatar")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                                    // Appends in place to the list the current adapter was built
                                    // from. With 30 items shown and 30 arriving, listmap grows to
                                    // 60.
                                    listmap.addAll(nextPage);
                                    binding.rv.setItemViewCacheSize(listmap.size());
                                    // Notifies an insert that starts at the old size: 60 - 30 =
                                    // 30, with a count of 30. If no adapter has been set yet,
                                    // requireNonNull throws a NullPointerException that the catch
                                    // below swallows, and listmap has already been extended by
                                    // then.
                                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - nextPage.size(), nextPage.size());
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
    }
}
