/*
 * Shows a paged grid of wallpapers for one category, taking the category id and title from the
 * launching intent's "id" and "bt" extras. Each request asks for 30 items, unwraps the JSON "res"
 * object and reads its "vertical" or "wallpaper" array into listmap, which the grid adapter
 * renders. The first load always uses the vertical feed. The fields sort, vertical and skipOffset
 * are shared query state: the two toggle groups change sort or vertical and then call autoRefresh,
 * which resets skipOffset and rebuilds the adapter, while load-more advances skipOffset and
 * appends to the same list. Tapping an item opens a dialog that can open, download or copy its
 * "wp" value.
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
import com.ralverel.simple.R;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.adapter.WallpaperThreeAdapter;
import com.ralverel.simple.adapter.WallpaperTwoAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityWallpaperTwoBinding;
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

public class WallpaperTwoActivity extends BaseActivity<ActivityWallpaperTwoBinding> {
    /**
     * Scratch holder reused by every response: it first holds the whole parsed body and is then
     * overwritten with the contents of "res".
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows of the grid. The first load and each refresh replace it with a new list and build a new
     * adapter on it. Load-more appends into whatever list this field references and then reports
     * the inserted range to the adapter that was set last.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recent load-more page. Its size is the number of rows reported as
     * inserted.
     */
    private ArrayList<HashMap<String, Object>> nextPage = new ArrayList<>();
    /**
     * Item offset sent as the skip parameter. It is 0 for the first load and after every refresh,
     * and it grows by 30 on each load-more. For example, after two load-mores it is 60, so the
     * request asks for items 60 to 89.
     */
    private int skipOffset = 0;
    /**
     * Chooses the feed for refresh and load-more. When true, they use the vertical endpoint, the
     * "vertical" key and WallpaperTwoAdapter in three columns. When false, they use the wallpaper
     * endpoint with extra headers, the "wallpaper" key and WallpaperThreeAdapter in two columns.
     */
    private boolean vertical = true;
    /**
     * Sent as the order parameter. The first toggle group sets it to "new" or "hot".
     */
    private String sort = "new";

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Dark status-bar font and dark navigation icons are chosen whenever uiMode is anything
        // other than exactly 0x21, so any extra flag bit in uiMode also gives the dark variant.
        ImmersionBar.with(WallpaperTwoActivity.this).transparentBar().titleBar(binding.toolbar)
                .statusBarDarkFont(WallpaperTwoActivity.this.getResources().getConfiguration().uiMode != 0x21)
                .navigationBarDarkIcon((WallpaperTwoActivity.this.getResources().getConfiguration().uiMode != 0x21)).init();
        // The title is the "bt" extra plus a fixed suffix. If the extra is absent, string
        // concatenation turns it into the text "null" followed by the suffix.
        binding.toolbar.setTitle(getIntent().getStringExtra("bt") + "壁纸");
        setSupportActionBar(binding.toolbar);
        // The toolbar's navigation icon behaves like the system back action.
        binding.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        Utils.setBottomViewPadding(binding.rv, 10);
        // The first page is requested only when Utils.isVPNConnected returns false. Otherwise no
        // loading dialog appears and rv gets no adapter here; one is set only by a later
        // successful refresh.
        if (!Utils.isVPNConnected(this)) {
            // Both callbacks below dismiss Utils.loadDialog, so the dialog closes after a network
            // failure as well as after a response.
            Utils.LoadingDialog(context);
            // Builds the first-page URL from the "id" extra, skipOffset (0 at this point) and
            // sort, and fetches the body as a string on the OkHttpUtils callback.
            OkHttpUtils.get().url("http://service.picasso.adesk.com/v1/vertical/category/" + getIntent().getStringExtra("id") + "/vertical?limit=30&adult=false&skip=" + skipOffset + "&order=" + sort).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    // Parses in three steps: body to map, then "res" to map, then "vertical" to a
                    // list of maps. Each step re-serialises with toJson and parses again to get
                    // typed collections. If "res" is missing, toJson(null) gives "null", fromJson
                    // returns null, and the next map.get throws NullPointerException, which the
                    // catch below handles.
                    try {
                        map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        // The view cache is sized to the item count, so every row view, once
                        // created, stays cached instead of being rebound.
                        binding.rv.setItemViewCacheSize(listmap.size());
                        // Animates the change in rv when the new adapter is installed a few lines
                        // below.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        WallpaperTwoAdapter recyclerAdapter = new WallpaperTwoAdapter(listmap);
                        // The click callback receives the tapped row's map. Its "wp" value is the
                        // dialog message and the input to all three actions.
                        recyclerAdapter.setOnItemClickListener((view, item, posi) -> {
                            // The buttons are created with null listeners, and real listeners are
                            // attached in OnShowListener, because getButton only returns the
                            // buttons once the dialog is shown. Replacing a button's click
                            // listener also drops the automatic dismiss, so each handler calls
                            // dismiss itself.
                            AlertDialog alert = (new MaterialAlertDialogBuilder(context))
                                    .setNeutralButton("复制", null)
                                    .setNegativeButton("下载", null)
                                    .setPositiveButton("打开", null).create();
                            alert.setTitle("操作方式");
                            alert.setMessage(String.valueOf(item.get("wp")));
                            alert.setOnShowListener(dialog -> {
                                Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                Button buttonNeutral = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
                                buttonPositive.setOnClickListener(v -> {
                                    alert.dismiss();
                                    // The "open" action passes the "wp" value to BrowserActivity
                                    // as its "url" extra.
                                    startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("wp"))));
                                });
                                buttonNegative.setOnClickListener(v -> {
                                    // The download starts only if
                                    // SimpleHelperBridge.checkPermission passes. Otherwise
                                    // getPermission is called and the dialog stays open, so the
                                    // user can tap download again after granting.
                                    if (SimpleHelperBridge.checkPermission(WallpaperTwoActivity.this.context)) {
                                        alert.dismiss();
                                        // Queues an Aria download of the "wp" value, with the same
                                        // value as the extend field. The file is saved under the
                                        // external storage dir in the "资源大师/图片" folder, named from
                                        // the current clock; a tap at 14:05:09 gives
                                        // Image-14-05-09.png.
                                        Aria.download(WallpaperTwoActivity.this.context).load(String.valueOf(item.get("wp"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(item.get("wp"))).setFilePath(FileUtil.getExternalStorageDir() + "/资源大师/图片/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png").create();
                                        // Asks EasyPhotos to register a path built with the same
                                        // pattern from the clock, right after the download task is
                                        // created.
                                        EasyPhotos.notifyMedia(WallpaperTwoActivity.this.context, FileUtil.getExternalStorageDir() + "/资源大师/图片/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                                        Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show();
                                    } else {
                                        SimpleHelperBridge.getPermission(WallpaperTwoActivity.this.context);
                                    }
                                });
                                buttonNeutral.setOnClickListener(v -> {
                                    alert.dismiss();
                                    // The copy action places the "wp" value on the system
                                    // clipboard as plain text labelled "clipboard".
                                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("clipboard", String.valueOf(item.get("wp")));
                                    clipboard.setPrimaryClip(clip);
                                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                });
                            });
                            alert.show();
                        });
                        // Sets a three-column grid and the new adapter, which already carries its
                        // click listener, so taps work from the first bind.
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                        binding.rv.setAdapter(recyclerAdapter);

                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Refresh picks the feed from vertical and resets skipOffset to 0 before building the URL,
        // so it always reloads the first page and replaces the list and adapter. The same listener
        // runs for pull-to-refresh and for autoRefresh from the toggles.
        binding.srl.setOnRefreshListener(refreshLayout -> {
            if (vertical) {
                // When a VPN is connected, nothing is requested and neither finishRefresh call is
                // made.
                if (!Utils.isVPNConnected(this)) {
                    skipOffset = 0;
                    OkHttpUtils.get().url("http://service.picasso.adesk.com/v1/vertical/category/" + getIntent().getStringExtra("id") + "/vertical?limit=30&adult=false&skip=" + skipOffset + "&order=" + sort).build().execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network error still ends the refresh indicator, marked as failed.
                            binding.srl.finishRefresh(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The indicator is marked successful before parsing, so it stops even
                            // if the parse below throws.
                            binding.srl.finishRefresh(true);
                            try {
                                map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                listmap = new Gson().fromJson(new Gson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                // The same steps as the first load: size the cache, animate, and
                                // build WallpaperTwoAdapter on the fresh list.
                                binding.rv.setItemViewCacheSize(listmap.size());
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                WallpaperTwoAdapter recyclerAdapter = new WallpaperTwoAdapter(listmap);
                                // The same three-action dialog as in the first load, built again
                                // for this adapter.
                                recyclerAdapter.setOnItemClickListener((view, item, posi) -> {
                                    AlertDialog alert = (new MaterialAlertDialogBuilder(context))
                                            .setNeutralButton("复制", null)
                                            .setNegativeButton("下载", null)
                                            .setPositiveButton("打开", null).create();
                                    alert.setTitle("操作方式");
                                    alert.setMessage(String.valueOf(item.get("wp")));
                                    alert.setOnShowListener(dialog -> {
                                        Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                        Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                        Button buttonNeutral = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
                                        buttonPositive.setOnClickListener(v -> {
                                            alert.dismiss();
                                            startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("wp"))));
                                        });
                                        buttonNegative.setOnClickListener(v -> {
                                            if (SimpleHelperBridge.checkPermission(WallpaperTwoActivity.this.context)) {
                                                alert.dismiss();
                                                // The download filename comes from the clock at tap
                                                // time, in the HH-mm-ss form.
                                                Aria.download(WallpaperTwoActivity.this.context).load(String.valueOf(item.get("wp"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(item.get("wp"))).setFilePath(FileUtil.getExternalStorageDir() + "/资源大师/图片/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png").create();
                                                EasyPhotos.notifyMedia(WallpaperTwoActivity.this.context, FileUtil.getExternalStorageDir() + "/资源大师/图片/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                                                Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show();
                                            } else {
                                                SimpleHelperBridge.getPermission(WallpaperTwoActivity.this.context);
                                            }
                                        });
                                        buttonNeutral.setOnClickListener(v -> {
                                            alert.dismiss();
                                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData clip = ClipData.newPlainText("clipboard", String.valueOf(item.get("wp")));
                                            clipboard.setPrimaryClip(clip);
                                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                        });
                                    });
                                    alert.show();
                                });
                                // The vertical feed always resets to three columns, undoing the
                                // two-column layout of the wallpaper feed.
                                binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                                binding.rv.setAdapter(recyclerAdapter);

                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                // The wallpaper feed branch, used after the b4 button has set vertical to false.
                if (!Utils.isVPNConnected(this)) {
                    skipOffset = 0;
                    // This endpoint is called with explicit Host and User-Agent headers, and its
                    // list sits under the "wallpaper" key instead of "vertical".
                    OkHttpUtils.get().url("http://service.aibizhi.adesk.com/v1/wallpaper/category/" + getIntent().getStringExtra("id") + "/wallpaper?limit=30&adult=false&skip=" + skipOffset + "&order=" + sort)
                            .addHeader("Host", "service.aibizhi.adesk.com")
                            .addHeader("User-Agent", "picasso,285,nearme")
                            .build().execute(new StringCallback() {

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    binding.srl.finishRefresh(false);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    binding.srl.finishRefresh(true);
                                    try {
                                        map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                        // Reads the "wallpaper" array; a body without it ends in a
                                        // caught NullPointerException when listmap.size() is read.
                                        listmap = new Gson().fromJson(new Gson().toJson(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                        }.getType());
                                        binding.rv.setItemViewCacheSize(listmap.size());
                                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                        // The wallpaper feed uses WallpaperThreeAdapter, but the
                                        // item dialog attached to it matches the vertical one.
                                        WallpaperThreeAdapter recyclerAdapter = new WallpaperThreeAdapter(listmap);
                                        recyclerAdapter.setOnItemClickListener((view, item, posi) -> {
                                            AlertDialog alert = (new MaterialAlertDialogBuilder(context))
                                                    .setNeutralButton("复制", null)
                                                    .setNegativeButton("下载", null)
                                                    .setPositiveButton("打开", null).create();
                                            alert.setTitle("操作方式");
                                            alert.setMessage(String.valueOf(item.get("wp")));
                                            alert.setOnShowListener(dialog -> {
                                                Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                                Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                Button buttonNeutral = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
                                                buttonPositive.setOnClickListener(v -> {
                                                    alert.dismiss();
                                                    startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("wp"))));
                                                });
                                                buttonNegative.setOnClickListener(v -> {
                                                    if (SimpleHelperBridge.checkPermission(WallpaperTwoActivity.this.context)) {
                                                        alert.dismiss();
                                                        // The download here also reads the "wp" key, the
                                                        // same as in the vertical feed.
                                                        Aria.download(WallpaperTwoActivity.this.context).load(String.valueOf(item.get("wp"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(item.get("wp"))).setFilePath(FileUtil.getExternalStorageDir() + "/资源大师/图片/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png").create();
                                                        EasyPhotos.notifyMedia(WallpaperTwoActivity.this.context, FileUtil.getExternalStorageDir() + "/资源大师/图片/Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                                                        Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        SimpleHelperBridge.getPermission(WallpaperTwoActivity.this.context);
                                                    }
                                                });
                                                buttonNeutral.setOnClickListener(v -> {
                                                    alert.dismiss();
                                                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                    ClipData clip = ClipData.newPlainText("clipboard", String.valueOf(item.get("wp")));
                                                    clipboard.setPrimaryClip(clip);
                                                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                                });
                                            });
                                            alert.show();
                                        });
                                        // Two columns for this feed. Switching back to vertical
                                        // and refreshing restores three.
                                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                                        binding.rv.setAdapter(recyclerAdapter);

                                    } catch (JsonSyntaxException | NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });
        // Load-more uses the same feed choice as refresh but appends instead of replacing.
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            if (vertical) {
                if (!Utils.isVPNConnected(context)) {
                    // The API pages by item offset, 30 items per page
                    skipOffset = skipOffset + 30;
                    OkHttpUtils.get().url("http://service.picasso.adesk.com/v1/vertical/category/" + getIntent().getStringExtra("id") + "/vertical?limit=30&adult=false&skip=" + skipOffset + "&order=" + sort).build().execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a network error the load-more indicator ends as failed.
                            // skipOffset has already advanced by 30.
                            binding.srl.finishLoadMore(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The indicator is marked successful before parsing, as in refresh.
                            binding.srl.finishLoadMore(true);
                            try {
                                map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                nextPage = new Gson().fromJson(new Gson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                // Appends, then notifies from the old end. For example, with 30
                                // rows and a 30-item page, the size becomes 60, so 30 rows are
                                // reported inserted starting at position 30.
                                listmap.addAll(nextPage);

                                binding.rv.setItemViewCacheSize(listmap.size());
                                // Throws NullPointerException if rv has no adapter yet, for
                                // example when the first load was skipped or failed. The catch
                                // below handles it, so nothing is appended on screen.
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - nextPage.size(),
                                        nextPage.size());

                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                // Load-more for the wallpaper feed, with the same headers as its refresh.
                if (!Utils.isVPNConnected(context)) {
                    skipOffset = skipOffset + 30;
                    OkHttpUtils.get().url("http://service.aibizhi.adesk.com/v1/wallpaper/category/" + getIntent().getStringExtra("id") + "/wallpaper?limit=30&adult=false&skip=" + skipOffset + "&order=" + sort)
                            .addHeader("Host", "service.aibizhi.adesk.com")
                            .addHeader("User-Agent", "picasso,285,nearme")
                            .build().execute(new StringCallback() {

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    binding.srl.finishLoadMore(false);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    binding.srl.finishLoadMore(true);
                                    try {
                                        map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                        map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                        // The next page of the wallpaper feed is read from the
                                        // "wallpaper" key.
                                        nextPage = new Gson().fromJson(new Gson().toJson(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                        }.getType());
                                        listmap.addAll(nextPage);

                                        binding.rv.setItemViewCacheSize(listmap.size());
                                        // Same insertion arithmetic as the vertical branch: the
                                        // start is the new size minus the page size.
                                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - nextPage.size(), nextPage.size());
                                    } catch (JsonSyntaxException | NullPointerException e) {
                                        // A parse failure here leaves listmap as it was. The
                                        // offset stays advanced, so the next load-more requests
                                        // the following 30 items.
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });
        // Sets sort and reloads through the refresh listener, which resets skipOffset. Only the
        // isChecked event reacts, so the event for the button being unchecked does not start a
        // second refresh.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.b1 && isChecked) {
                sort = "new";
                binding.srl.autoRefresh();
            }
            if (checkedId == R.id.b2 && isChecked) {
                sort = "hot";
                binding.srl.autoRefresh();
            }
        });
        // Switches the feed and refreshes, which rebuilds the adapter and column count for that
        // feed and restarts paging at offset 0.
        binding.toggle2.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.b3 && isChecked) {
                vertical = true;
                binding.srl.autoRefresh();
            }
            if (checkedId == R.id.b4 && isChecked) {
                vertical = false;
                binding.srl.autoRefresh();
            }
        });
    }

}
