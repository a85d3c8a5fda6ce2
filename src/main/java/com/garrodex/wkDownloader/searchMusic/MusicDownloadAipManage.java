/*
 * Starts a music download by first getting storage access, then offering the quality options for
 * the song's tag in a single-choice dialog. download returns early on null music. On Android 11
 * and up it needs all-files access, and below that the file storage runtime permission, before
 * calling startDownload, which sends any music with a non-empty tag to qqDownload. qqDownload
 * reads options from a static per-tag cache, fetching and caching them on a miss and then calling
 * itself again. The chosen option's url and a filename go to addDownloadTask.
 */
package com.garrodex.wkDownloader.searchMusic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.utils.ToastUtils;
import com.miyouquan.library.DVPermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MusicDownloadAipManage {
    private static final String TAG = "DownloadAipManage";

    /**
     * Process-wide caches, filled here and through the public put methods; a HashMap is not
     * synchronized.
     */
    private static final HashMap<String, JsonArray> qqDownloadData = new HashMap<>();
    private static final HashMap<String, JsonArray> kuGouDownloadData = new HashMap<>();
    private static final HashMap<String, JsonArray> kuWoDownloadData = new HashMap<>();

    public static void download(final Context context, Music music) {
        if (music == null) {
            Toast.makeText(context, "获取失败", Toast.LENGTH_LONG).show();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Without access, this call only opens this app's system settings page and downloads
            // nothing, so download must be called again once access is granted.
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            } else {
                startDownload(context, music);
            }
        } else {
            String[] permissionArray = DVPermissionUtils.arrayConcatAll(DVPermissionUtils.PERMISSION_FILE_STORAGE, new String[][]{});
            boolean isGranted = DVPermissionUtils.verifyHasPermission(context, permissionArray);
            if (!isGranted) {
                // The download resumes from the grant callback; on denial only a toast is shown.
                DVPermissionUtils.requestPermissions(context, permissionArray, new DVPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        startDownload(context, music);
                    }

                    @Override
                    public void onPermissionDenied() {
                        Toast.makeText(context, "权限申请失败,请手动允许“存储”权限,否则App无法正常运行", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                startDownload(context, music);
            }
        }
    }

    private static void startDownload(final Context context, Music music) {
        // getTag must not return null here, or isEmpty throws.
        if (!music.getTag().isEmpty()) {
            qqDownload(context, music);
        } else {
            ToastUtils.showToast(context, "No music");
        }
    }

    public static void putQQDownloadData(String id, JsonArray array) {
        qqDownloadData.put(id, array);
    }

    private static void qqDownload(final Context context, Music music) {
        // Quality options are cached per tag; fetch them first if missing, then call again
        if (qqDownloadData.containsKey(music.getTag())) {
            // containsKey can be true while the stored value is null, since the put methods accept
            // null; that case shows the failure toast instead of fetching again.
            JsonArray array = qqDownloadData.get(music.getTag());
            if (array != null) {
                List<String> items = new ArrayList<>();
                List<String> urls = new ArrayList<>();
                List<String> filenames = new ArrayList<>();
                // The three lists stay index-aligned, so dialog row i maps to urls.get(i) and
                // filenames.get(i). Each element must be an object with format, ts and url fields,
                // because a missing field makes get return null and getAsString throw.
                for (int i = 0; i < array.size(); i++) {
                    JsonObject object = array.get(i).getAsJsonObject();
                    String format = object.get("format").getAsString();
                    String ts = object.get("ts").getAsString();
                    String url = object.get("url").getAsString();

                    // E.g. singer A, song B and format mp3 give the filename "A - B.mp3", and a ts
                    // of x gives the row label "A - B(x)".
                    filenames.add(music.getSinger() + " - " + music.getSongName() + "." + format);
                    items.add(music.getSinger() + " - " + music.getSongName() + "(" + ts + ")");
                    urls.add(url);
                }
                String[] itemsArray = items.toArray(new String[0]);

                AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("下载", (dialogInterface, which) -> {
                    AlertDialog alertDialog = (AlertDialog) dialogInterface;
                    // Item 0 is preselected, so this is normally the user's choice; -1 means no
                    // row is checked and the click does nothing.
                    int index = alertDialog.getListView().getCheckedItemPosition();
                    if (index != -1) {
                        DialogUtils.INSTANCE.show(context);
                        String url = urls.get(index);
                        // Redirecting links are requested first, the task is added once that returns
                        if (url.contains("&type=302")) {
                            // The cast requires context to be an Activity on this path; the
                            // dismiss and the task addition then run on its UI thread.
                            Http302Utils.INSTANCE.executeRequest(url, str -> {
                                ((Activity) context).runOnUiThread(() -> {
                                    DialogUtils.INSTANCE.dismiss();
                                    // For a positive-button click, which is BUTTON_POSITIVE, so
                                    // the view passed along is the dialog's positive button.
                                    addDownloadTask(context, urls.get(index), filenames.get(index), alertDialog.getButton(which));
                                });
                                return null;
                            });
                        } else {
                            // For direct links the dialog shown just above is dismissed straight
                            // away.
                            DialogUtils.INSTANCE.dismiss();
                            addDownloadTask(context, urls.get(index), filenames.get(index), alertDialog.getButton(which));
                        }
                    }
                }).setNegativeButton("取消", null).setSingleChoiceItems(itemsArray, 0, null).create();
                dialog.setTitle("音质选择");
                dialog.show();
            } else {
                ToastUtils.showToast(context, "获取失败");
            }
        } else {
            // On a cache miss, the fetched array is stored and qqDownload runs again, now taking
            // the cached branch. The failure callback stores nothing, so the next call fetches
            // again.
            DialogUtils.INSTANCE.show(context);
            QQMusicApiV2.INSTANCE.getMusicUrlHighSoundQuality(music.getTag(), array -> {
                qqDownloadData.put(music.getTag(), array);
                DialogUtils.INSTANCE.dismiss();
                qqDownload(context, music);
                return null;
            }, () -> {
                DialogUtils.INSTANCE.dismiss();
                ToastUtils.showToast(context, "获取失败");
                return null;
            });
        }
    }

    /**
     * Overwrites any existing entry for the same id.
     */
    public static void putKuGouDownloadData(String id, JsonArray array) {
        kuGouDownloadData.put(id, array);
    }

    public static void putKuWoDownloadData(String id, JsonArray array) {
        kuWoDownloadData.put(id, array);
    }

    private static void addDownloadTask(Context context, String url, String name, View view) {
    }

    /**
     * Plain holder whose fields default to empty strings rather than null.
     */
    public static class KuWoMusicDownloadInfo {
        public String title = "";
        public String FileName = "";
        public String url = "";
    }
}
