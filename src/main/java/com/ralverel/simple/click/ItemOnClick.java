/*
 * Routes a tapped tool entry, identified only by its display title, to that tool's action, and
 * offers a long-press menu for the same title. item tests the title against a fixed sequence of
 * keywords, mostly with contains and a few with equals, and runs every branch that matches. Most
 * branches start an activity or hand a fixed address to BrowserActivity.open. Some fetch text over
 * HTTP and show it in Utils.CopyDialog, and others build a dialog inline. The network and
 * wallpaper branches share the static Utils.loadDialog: Utils.LoadingDialog opens it, and every
 * callback path must dismiss it. itemOnLongClick shows a bottom list and stores favourites through
 * CollectHelper.
 */
package com.ralverel.simple.click;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.ralverel.simple.R;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.activity.AbbreviationActivity;
import com.ralverel.simple.activity.AppManagerActivity;
import com.ralverel.simple.activity.AppSearchActivity;
import com.ralverel.simple.activity.AtlasParseActivity;
import com.ralverel.simple.activity.AvatarActivity;
import com.ralverel.simple.activity.AvatarMakeActivity;
import com.ralverel.simple.activity.AvatarOneActivity;
import com.ralverel.simple.activity.Base64Activity;
import com.ralverel.simple.activity.BrainsActivity;
import com.ralverel.simple.activity.BrowserActivity;
import com.ralverel.simple.activity.BuyerWelfareActivity;
import com.ralverel.simple.activity.CameraWallActivity;
import com.ralverel.simple.activity.CompassActivity;
import com.ralverel.simple.activity.DayReadActivity;
import com.ralverel.simple.activity.DecibelActivity;
import com.ralverel.simple.activity.DiskSearchActivity;
import com.ralverel.simple.activity.DrawActivity;
import com.ralverel.simple.activity.ExtractAudioActivity;
import com.ralverel.simple.activity.FontSizeActivity;
import com.ralverel.simple.activity.HistoryActivity;
import com.ralverel.simple.activity.HotSearchActivity;
import com.ralverel.simple.activity.IconSearchActivity;
import com.ralverel.simple.activity.LanzouActivity;
import com.ralverel.simple.activity.LanzouUrlActivity;
import com.ralverel.simple.activity.LedActivity;
import com.ralverel.simple.activity.LengthActivity;
import com.ralverel.simple.activity.LevelActivity;
import com.ralverel.simple.activity.LuckyWheelActivity;
import com.ralverel.simple.activity.MiniEnglishActivity;
import com.ralverel.simple.activity.MorseActivity;
import com.ralverel.simple.activity.MusicSearchActivity;
import com.ralverel.simple.activity.NewsActivity;
import com.ralverel.simple.activity.PianoActivity;
import com.ralverel.simple.activity.PictureBingActivity;
import com.ralverel.simple.activity.PictureClarityActivity;
import com.ralverel.simple.activity.PictureColorActivity;
import com.ralverel.simple.activity.PictureColorMakeActivity;
import com.ralverel.simple.activity.PictureCompressActivity;
import com.ralverel.simple.activity.PictureGreyActivity;
import com.ralverel.simple.activity.PictureHideActivity;
import com.ralverel.simple.activity.PictureNineActivity;
import com.ralverel.simple.activity.PictureSketchActivity;
import com.ralverel.simple.activity.PictureTextActivity;
import com.ralverel.simple.activity.PictureUrlActivity;
import com.ralverel.simple.activity.PictureWaterActivity;
import com.ralverel.simple.activity.PinchFaceActivity;
import com.ralverel.simple.activity.PlacardActivity;
import com.ralverel.simple.activity.ProtractorActivity;
import com.ralverel.simple.activity.QqBindActivity;
import com.ralverel.simple.activity.RandomActivity;
import com.ralverel.simple.activity.Rc4Activity;
import com.ralverel.simple.activity.RelationActivity;
import com.ralverel.simple.activity.RubbishActivity;
import com.ralverel.simple.activity.RulerActivity;
import com.ralverel.simple.activity.ScreenActivity;
import com.ralverel.simple.activity.SearchPictureActivity;
import com.ralverel.simple.activity.SgameImageActivity;
import com.ralverel.simple.activity.SgameInfoActivity;
import com.ralverel.simple.activity.SgameQueryActivity;
import com.ralverel.simple.activity.ShortVideoTestActivity;
import com.ralverel.simple.activity.SniffActivity;
import com.ralverel.simple.activity.StickerSearchActivity;
import com.ralverel.simple.activity.TextReplaceActivity;
import com.ralverel.simple.activity.TranslationActivity;
import com.ralverel.simple.activity.VolumeActivity;
import com.ralverel.simple.activity.WallpaperOneActivity;
import com.ralverel.simple.activity.WallpaperSearchActivity;
import com.ralverel.simple.activity.WebCodeActivity;
import com.ralverel.simple.activity.WordBoardActivity;
import com.ralverel.simple.databinding.DialogEditBinding;
import com.ralverel.simple.helper.CollectHelper;
import com.ralverel.simple.utils.DeviceInfoUtils;
import com.ralverel.simple.utils.FileUtil;
import com.ralverel.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Holds only static methods and no fields. The Context passed in must be an Activity for the
 * wallpaper branch, because that branch casts it to Activity to post toasts with runOnUiThread.
 */
public class ItemOnClick {
    /**
     * The checks are independent ifs with no else, so a title that contains two keywords runs both
     * actions in source order. For example, a title containing both "图片压缩" and "软件搜索" would start
     * two activities. A branch that returns early stops every later check.
     */
    public static void item(Context context, String title, View view) {
        if(title.contains("刻度尺"))context.startActivity(new Intent(context, RulerActivity.class));
        if(title.contains("指南针"))context.startActivity(new Intent(context, CompassActivity.class));
        if(title.contains("水平仪"))context.startActivity(new Intent(context, LevelActivity.class));
        if(title.contains("量角器"))context.startActivity(new Intent(context, ProtractorActivity.class));
        if(title.contains("分贝仪"))context.startActivity(new Intent(context, DecibelActivity.class));
        if(title.contains("简易画板"))context.startActivity(new Intent(context, DrawActivity.class));
        if(title.contains("每日早报"))context.startActivity(new Intent(context, NewsActivity.class));
        if(title.contains("历史上的今天"))context.startActivity(new Intent(context, HistoryActivity.class));
        if(title.contains("跑马灯字幕"))context.startActivity(new Intent(context, LedActivity.class));
        if(title.contains("打字板"))context.startActivity(new Intent(context, WordBoardActivity.class));
        if(title.contains("IPTV电视直播")){}
        if(title.contains("在线翻译"))context.startActivity(new Intent(context, TranslationActivity.class));
        if(title.contains("每日一文"))context.startActivity(new Intent(context, DayReadActivity.class));
        if(title.contains("热搜榜单"))context.startActivity(new Intent(context, HotSearchActivity.class));
        if(title.contains("随机美女视频")){}
        if(title.contains("蓝奏云软件库"))context.startActivity(new Intent(context, LanzouActivity.class));
        if(title.contains("软件管理"))context.startActivity(new Intent(context, AppManagerActivity.class));
        if(title.contains("系统字体大小调节"))context.startActivity(new Intent(context, FontSizeActivity.class));
        // Builds the device report synchronously on the calling thread and shows it in the shared
        // copy dialog under a fixed title.
        if(title.contains("设备信息"))Utils.CopyDialog(context,"设备信息", DeviceInfoUtils.getDeviceAllInfo(context));
        // Targets a system UI component by explicit package and class name, so the result depends
        // on what the device ships.
        if(title.contains("系统界面调节")){
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.android.systemui",
                        "com.android.systemui.DemoMode"));
                // If the component is missing or not exported, startActivity throws. The catch
                // below only prints the trace, so the tap then does nothing visible.
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(title.contains("提取手机壁纸")){
            // Without the permission it asks for it and returns at once. Nothing is extracted in
            // this call, so the user must tap again after granting.
            if (!SimpleHelperBridge.checkPermission(context)) {
                SimpleHelperBridge.getPermission(context);
                return;
            }
            // Index 0 is the home-screen wallpaper and index 1 is the lock-screen wallpaper. The
            // positive handler relies on this order.
            CharSequence[] charSequences = new CharSequence[2];
            charSequences[0] = "提取桌面壁纸";
            charSequences[1] = "提取锁屏壁纸";
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("提取", (dialogInterface, which) -> {
                        // Reads the selection from the dialog's list view only when "提取" is
                        // pressed. A value of -1 means no row is checked, and then nothing happens
                        // and no loading dialog opens.
                        int mWhich = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                        if (mWhich != -1){
                            // The loading dialog opens before the worker thread starts. Every path
                            // below, whether success, null result or exception, dismisses it
                            // through Utils.loadDialog.
                            Utils.LoadingDialog(context);
                            if (mWhich == 0){
                                // Reading and writing the bitmap run on a plain new thread, so
                                // anything that touches the UI from here is posted with
                                // runOnUiThread.
                                new Thread(() -> {
                                    try {
                                        Bitmap wall = Utils.getHomeWallpaper(context);
                                        // Saves under the app-name folder in a "图片" subfolder with
                                        // a fixed file name. result is the saved path, or null
                                        // when Utils.SaveImage reports failure.
                                        final String result = Utils.SaveImage(context, wall, "/"+context.getString(R.string.app_name)+"/图片/", "桌面壁纸.png");

                                        if (result != null) {
                                            // Registers the new file with the media scanner so
                                            // galleries can list it. Only after the scan completes
                                            // does the code dismiss the loading dialog and show
                                            // the saved location.
                                            MediaScannerConnection.scanFile(context, new String[]{result}, null, (path, uri) -> {
                                                // Also broadcasts a scan request for the URI the
                                                // scanner returned.
                                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                mediaScanIntent.setData(uri);
                                                context.sendBroadcast(mediaScanIntent);
                                                Utils.loadDialog.dismiss();
                                                ((Activity)context).runOnUiThread(() ->
                                                        Toast.makeText(context, "已保存到："+ Utils.JieQu(context,result,FileUtil.getExternalStorageDownloadDir(),""), Toast.LENGTH_SHORT).show()
                                                );
                                            });
                                        } else {
                                            // A null save result only closes the loading dialog
                                            // and shows no message to the user.
                                            Utils.loadDialog.dismiss();
                                        }

                                    } catch (Exception e) {
                                        // Any exception while fetching or saving closes the
                                        // loading dialog and shows "保存失败" on the UI thread.
                                        e.printStackTrace();
                                        Utils.loadDialog.dismiss();
                                        ((Activity)context).runOnUiThread(() ->
                                                Toast.makeText(context,"保存失败", Toast.LENGTH_SHORT).show()
                                        );
                                    }
                                }).start();
                            }
                            // Follows the same save and scan flow as the home branch, with a
                            // different source and file name.
                            if (mWhich == 1){
                                new Thread(() -> {
                                    try {
                                        Bitmap wall = Utils.getLockWallpaper(context);
                                        // A null lock-screen bitmap is reported as "提取失败", and the
                                        // thread returns before saving. Dismissing the dialog and
                                        // showing the toast both run on the UI thread.
                                        if (wall == null) {
                                            ((Activity)context).runOnUiThread(() -> {
                                                Utils.loadDialog.dismiss();
                                                Toast.makeText(context,"提取失败", Toast.LENGTH_SHORT).show();
                                            });
                                            return;
                                        }
                                        // Uses a fixed file name distinct from the home branch, so
                                        // the two extractions write different files in the same
                                        // folder.
                                        final String result = Utils.SaveImage(context, wall, "/"+context.getString(R.string.app_name)+"/图片/", "锁屏壁纸.png");
                                        if (result != null) {
                                            MediaScannerConnection.scanFile(context, new String[]{result}, null, (path, uri) -> {
                                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                mediaScanIntent.setData(uri);
                                                context.sendBroadcast(mediaScanIntent);
                                                Utils.loadDialog.dismiss();
                                                ((Activity)context).runOnUiThread(() ->
                                                        Toast.makeText(context, "已保存到："+Utils.JieQu(context,result,FileUtil.getExternalStorageDownloadDir(),""), Toast.LENGTH_SHORT).show()
                                                );
                                            });
                                        } else {
                                            // As in the home branch, a null path closes the
                                            // loading dialog without a message.
                                            Utils.loadDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Exceptions end the same way as in the home branch, with
                                        // "保存失败".
                                        Utils.loadDialog.dismiss();
                                        ((Activity)context).runOnUiThread(() ->
                                                Toast.makeText(context,"保存失败", Toast.LENGTH_SHORT).show()
                                        );
                                    }
                                }).start();
                            }
                        }
                    })
                    .setNegativeButton("取消",null);
            // Preselects index 0 and passes a null item listener, so tapping a row only moves the
            // check mark. The choice takes effect when the positive button reads it back.
            AlertDialog alertDialog = builder.setSingleChoiceItems(charSequences, 0, null).create();
            alertDialog.setTitle("提取壁纸");
            alertDialog.show();
        }
        if(title.contains("屏幕坏点检测"))context.startActivity(new Intent(context, ScreenActivity.class));
        if(title.contains("透明桌面"))context.startActivity(new Intent(context, CameraWallActivity.class));
        if(title.contains("壁纸大全"))context.startActivity(new Intent(context, WallpaperOneActivity.class));
        if(title.contains("头像大全"))context.startActivity(new Intent(context, AvatarOneActivity.class));
        if(title.contains("我要个性网"))context.startActivity(new Intent(context, AvatarActivity.class));
        if(title.contains("图片转链接"))context.startActivity(new Intent(context, PictureUrlActivity.class));
        if(title.contains("图片取色"))context.startActivity(new Intent(context, PictureColorActivity.class));
        if(title.contains("隐藏图制作"))context.startActivity(new Intent(context, PictureHideActivity.class));
        if(title.contains("纯色图制作"))context.startActivity(new Intent(context, PictureColorMakeActivity.class));
        if(title.contains("王者荣耀图集"))context.startActivity(new Intent(context, SgameImageActivity.class));
        if(title.contains("以图搜图"))context.startActivity(new Intent(context, SearchPictureActivity.class));
        if(title.contains("王者一图识英雄"))context.startActivity(new Intent(context, SgameInfoActivity.class));
        if(title.contains("九宫格切图"))context.startActivity(new Intent(context, PictureNineActivity.class));
        if(title.contains("图片加水印"))context.startActivity(new Intent(context, PictureWaterActivity.class));
        if(title.contains("图片转素描"))context.startActivity(new Intent(context, PictureSketchActivity.class));
        if(title.contains("买家福利秀"))context.startActivity(new Intent(context, BuyerWelfareActivity.class));
        if(title.contains("图片黑白化"))context.startActivity(new Intent(context, PictureGreyActivity.class));
        if(title.contains("图片文字化"))context.startActivity(new Intent(context, PictureTextActivity.class));
        if(title.contains("Bing每日一图"))context.startActivity(new Intent(context, PictureBingActivity.class));
        if(title.contains("小人举牌生成"))context.startActivity(new Intent(context, PlacardActivity.class));
        if(title.contains("图片清晰度提升"))context.startActivity(new Intent(context, PictureClarityActivity.class));
        if(title.contains("头像加壳"))context.startActivity(new Intent(context, AvatarMakeActivity.class));
        if(title.contains("图片压缩"))context.startActivity(new Intent(context, PictureCompressActivity.class));
        if(title.contains("Q绑查询"))context.startActivity(new Intent(context, QqBindActivity.class));
        if(title.contains("软件搜索"))context.startActivity(new Intent(context, AppSearchActivity.class));
        if(title.contains("网盘搜索"))context.startActivity(new Intent(context, DiskSearchActivity.class));
        if(title.contains("音乐搜索器"))context.startActivity(new Intent(context, MusicSearchActivity.class));
        if(title.contains("图标库搜索"))context.startActivity(new Intent(context, IconSearchActivity.class));
        if(title.contains("表情包搜索"))context.startActivity(new Intent(context, StickerSearchActivity.class));
        if(title.contains("壁纸搜索"))context.startActivity(new Intent(context, WallpaperSearchActivity.class));
        if(title.contains("拼音缩写查询"))context.startActivity(new Intent(context, AbbreviationActivity.class));
        if(title.contains("垃圾分类查询"))context.startActivity(new Intent(context, RubbishActivity.class));
        if(title.contains("王者战力查询"))context.startActivity(new Intent(context, SgameQueryActivity.class));
        // These entries open fixed web addresses in the app's own browser activity instead of a
        // dedicated screen.
        if(title.contains("小霸王游戏"))BrowserActivity.open(context, "https://www.yikm.net/");
        if(title.contains("和平精英捏脸"))context.startActivity(new Intent(context, PinchFaceActivity.class));
        if(title.contains("王者故事站"))BrowserActivity.open(context, "https://pvp.qq.com/story201904/index.html#/index");
        if(title.contains("GIF表情包大全"))BrowserActivity.open(context, "https://m.soogif.com/index");
        if(title.contains("Emoji表情包大全"))BrowserActivity.open(context, "https://emoji6.com/emojiall/");
        if(title.contains("快手作品解析"))context.startActivity(new Intent(context, ShortVideoTestActivity.class));
        if(title.contains("视频图集解析"))context.startActivity(new Intent(context, AtlasParseActivity.class));
        if(title.contains("资源嗅探"))context.startActivity(new Intent(context, SniffActivity.class));
        if(title.contains("视频提取音频"))context.startActivity(new Intent(context, ExtractAudioActivity.class));
        if(title.contains("蓝奏云直链提取"))context.startActivity(new Intent(context, LanzouUrlActivity.class));
        if(title.contains("网页获源"))context.startActivity(new Intent(context, WebCodeActivity.class));
        // Every network entry below runs only when Utils.isVPNConnected returns false. With a VPN
        // active, the tap does nothing and shows no message.
        if(title.contains("舔狗日记")&&!Utils.isVPNConnected(context)){
            // Opens the shared loading dialog before the request. Both callbacks dismiss it, and
            // there is no timeout handling here beyond what the HTTP client does.
            Utils.LoadingDialog(context);
            // Sends a GET request whose User-Agent is the device's default WebView user agent.
            OkHttpUtils.get()
                    .url("https://cloud.qqshabi.cn/api/tiangou/api.php")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request only closes the loading dialog, so the user sees nothing
                    // further.
                    Utils.loadDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    // The raw response body is shown as-is, without any parsing.
                    Utils.CopyDialog(context,"舔狗日记",response);
                }
            });
        }
        // Follows the same flow as the previous entry, with a different endpoint and dialog title.
        if(title.contains("随机笑话①")&&!Utils.isVPNConnected(context)){
            Utils.LoadingDialog(context);
            OkHttpUtils.get()
                    .url("https://api.vvhan.com/api/joke")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    Utils.CopyDialog(context,"随机笑话①",response);
                }
            });
        }
        // Expects a JSON object whose "data" member is itself an object holding a "text" string.
        if(title.contains("随机笑话②")&&!Utils.isVPNConnected(context)){
            Utils.LoadingDialog(context);
            OkHttpUtils.get()
                    .url("https://api.kit9.cn/api/random_word/api.php")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    // Dismisses the loading dialog before parsing, so a parse failure leaves no
                    // dialog open and no result shown.
                    Utils.loadDialog.dismiss();
                    Gson gson = new Gson();
                    try {
                        // Parses the whole body into a generic map, where nested objects become
                        // maps.
                        HashMap<String, Object> map = gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                        // Re-serialises the "data" value and parses it again to get a typed map.
                        // For example, {"data":{"text":"abc"}} yields data = {text=abc}, and "abc"
                        // is shown. If "data" is absent, toJson(null) gives "null", data becomes
                        // null, and the next line throws a NullPointerException that the catch
                        // handles.
                        HashMap<String, Object> data = gson.fromJson(gson.toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {}.getType());
                        Utils.CopyDialog(context,"随机笑话②",String.valueOf(data.get("text")));
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // This request sends no User-Agent header, unlike the entries above.
        if(title.contains("我在人间凑数的日子")&&!Utils.isVPNConnected(context)) {
            Utils.LoadingDialog(context);
            OkHttpUtils.get()
                    .url("https://v2.api-m.com/api/renjian")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    Gson gson = new Gson();
                    try {
                        HashMap<String, Object> map = gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // Shows the "data" member as text. For example, {"data":"abc"} shows
                        // "abc". When the key is missing, String.valueOf prints the word null
                        // instead of throwing.
                        Utils.CopyDialog(context, "我在人间凑数的日子", String.valueOf(map.get("data")));
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Expects an HTML fragment rather than JSON.
        if(title.contains("神回复")&&!Utils.isVPNConnected(context)){
            Utils.LoadingDialog(context);
            OkHttpUtils.get()
                    .url("https://v.api.aa1.cn/api/api-wenan-shenhuifu/index.php?aa1=text")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                    // Unlike the other network entries, errors are shown to the user: the
                    // exception text appears in a copy dialog with an empty title.
                    Utils.CopyDialog(context,"",e.toString());
                }

                @Override
                public void onResponse(String string, int id) {
                    Utils.loadDialog.dismiss();
                    // Converts the HTML to styled text and then to a plain string. Any literal
                    // "<br>" text still present after that conversion is turned into a blank line.
                    Utils.CopyDialog(context,"神回复",String.valueOf(
                                    HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT))
                            .replace("<br>","\n\n")
                    );
                }
            });
        }
        // Offline text tools launch their own activities with no network or VPN check.
        if(title.contains("文本替换"))context.startActivity(new Intent(context, TextReplaceActivity.class));
        if(title.contains("迷你英文"))context.startActivity(new Intent(context, MiniEnglishActivity.class));
        if(title.contains("摩斯电码"))context.startActivity(new Intent(context, MorseActivity.class));
        if(title.contains("RC4加解密"))context.startActivity(new Intent(context, Rc4Activity.class));
        if(title.contains("Base64加解密"))context.startActivity(new Intent(context, Base64Activity.class));
        // Follows the same nested "data.text" parsing as the "随机笑话②" entry.
        if(title.contains("疯狂星期四")&&!Utils.isVPNConnected(context)){
            Utils.LoadingDialog(context);
            OkHttpUtils.get()
                    .url("https://api.shadiao.pro/kfc")
                    .addHeader("User-Agent",WebSettings.getDefaultUserAgent(context))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    // A body that is not valid JSON or lacks a data object is only logged, so the
                    // dialog closes without a result.
                    try {
                        Gson gson = new Gson();
                        HashMap<String, Object> map = gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                        HashMap<String, Object> data = gson.fromJson(gson.toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {}.getType());
                        Utils.CopyDialog(context,"疯狂星期四",String.valueOf(data.get("text")));
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if(title.contains("脑筋急转弯"))context.startActivity(new Intent(context, BrainsActivity.class));
        if(title.contains("长度单位换算"))context.startActivity(new Intent(context, LengthActivity.class));
        if(title.contains("体积单位换算"))context.startActivity(new Intent(context, VolumeActivity.class));
        // From here the matching uses equals, so only the exact title triggers these dialogs, not
        // a title that merely contains it.
        if(title.equals("QQ临时会话")){
            // Inflates a fresh single-field input layout for each tap, so no text or error state
            // carries over between dialogs.
            DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
            // Passes null listeners to the buttons. The real handlers are attached in the show
            // listener below, so the dialog can stay open when the input is invalid.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定",null).setNegativeButton("取消",null).create();
            dialog.setTitle("QQ临时会话");
            dialog.setMessage("此功能仅适用于已开启临时会话权限的QQ");
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint("请输入QQ帐号");
            // Limits the keyboard to digits, since the value is placed directly into a numeric URI
            // parameter.
            binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clears an earlier "empty input" error as soon as the user types.
                    binding.textInputLayout.setErrorEnabled(false);}
                @Override
                public void afterTextChanged(Editable s) {}
            });
            // The buttons exist only after the dialog is shown, which is why their listeners are
            // replaced here. Replacing the positive listener stops the automatic dismiss.
            dialog.setOnShowListener(dialogInterface -> {
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(view1 -> {
                    // Empty input keeps the dialog open and shows the error under the field.
                    if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                        binding.textInputLayout.setError("请输入QQ帐号");
                        binding.textInputLayout.setErrorEnabled(true);
                    }else {
                        dialog.dismiss();
                        // The entered digits are inserted unencoded into a custom-scheme URI. An
                        // installed app that handles the scheme opens the chat.
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="+binding.textInputEditText.getText()+"&version=1")));
                    }
                });
                negativeButton.setOnClickListener(view1 -> dialog.dismiss());
            });
            dialog.show();
        }
        // Opens a fixed custom-scheme URI directly, with no input. The url_prefix value is passed
        // through unchanged.
        if(title.equals("QQ单项好友管理"))
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly90aS5xcS5jb20vZnJpZW5kcy91bmlkaXJlY3Rpb24/X3d2PTImX3d3dj0xMjgmdHVpbj0=")));
        // Builds the same dialog as above, but the confirmed number opens a person card through
        // the card URI.
        if(title.equals("搜索隐藏QQ")) {
            DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定",null).setNegativeButton("取消",null).create();
            dialog.setTitle("搜索隐藏QQ");
            dialog.setMessage("查找那些存在但无法搜索到的QQ号");
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint("请输入QQ帐号");
            binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.textInputLayout.setErrorEnabled(false);}
                @Override
                public void afterTextChanged(Editable s) {}
            });
            dialog.setOnShowListener(dialogInterface -> {
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(view1 -> {
                    if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                        binding.textInputLayout.setError("请输入QQ帐号");
                        binding.textInputLayout.setErrorEnabled(true);
                    }else {
                        dialog.dismiss();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin="+binding.textInputEditText.getText()+"&card_type=person&source=qrcode")));
                    }
                });
                negativeButton.setOnClickListener(view1 -> dialog.dismiss());
            });
            dialog.show();
        }
        // Matches the previous entry except for the hint, the error text and the card type.
        if(title.equals("搜索隐藏Q群")) {
            DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定",null).setNegativeButton("取消",null).create();
            dialog.setTitle("搜索隐藏Q群");
            dialog.setMessage("查找那些存在但无法搜索到的QQ群");
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint("请输入QQ群号码");
            binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.textInputLayout.setErrorEnabled(false);}
                @Override
                public void afterTextChanged(Editable s) {}
            });
            dialog.setOnShowListener(dialogInterface -> {
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(view1 -> {
                    if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                        // The error text matches the hint, so an empty submit repeats the prompt.
                        binding.textInputLayout.setError("请输入QQ群号码");
                        binding.textInputLayout.setErrorEnabled(true);
                    }else {
                        dialog.dismiss();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin="+binding.textInputEditText.getText()+"&card_type=group&source=qrcode")));
                    }
                });
                negativeButton.setOnClickListener(view1 -> dialog.dismiss());
            });
            dialog.show();
        }
        // The remaining tools launch their own screens.
        if(title.contains("亲戚称呼计算"))context.startActivity(new Intent(context, RelationActivity.class));
        if(title.contains("电子琴"))context.startActivity(new Intent(context, PianoActivity.class));
        if(title.contains("做决定"))context.startActivity(new Intent(context, LuckyWheelActivity.class));
        if(title.contains("随机数生成"))context.startActivity(new Intent(context, RandomActivity.class));
        // Shows usage instructions in the copy dialog instead of launching anything.
        if(title.contains("APK.1安装器"))
            Utils.CopyDialog(context,"温馨提示","解决QQ/微信无法打开APK的问题\n\n使用方法：用其它应用打开>选择Apk.1安装器>安装");
    }

    /**
     * Offers a bottom-sheet menu for the long-pressed title. The title string is the key stored by
     * CollectHelper.
     */
    public static void itemOnLongClick(Context context, String title) {
        List<String> list = new ArrayList<>();
        list.add("收藏");
        list.add("添加快捷方式");
        // Converts the list to an array because asBottomList takes an array of labels.
        String[] strings = list.toArray(new String[list.size()]);
        new XPopup.Builder(context)
                .isDarkTheme(false)
                .asBottomList("请选择操作", strings, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Dispatches on the chosen label text, not its position, so the case
                        // strings must match the labels added above exactly.
                        switch (text) {
                            case "收藏":
                                // Checks for an existing favourite first, so a title already saved
                                // shows "已收藏" and addCollect is not called a second time.
                                if (CollectHelper.isCollect(context, title)) {
                                    Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show();
                                }else {
                                    // The boolean returned by addCollect decides between the
                                    // success and failure toasts.
                                    if (CollectHelper.addCollect(context, title)) {
                                        Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                                    }else {
                                        Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                break;
                            case "添加快捷方式":
                                break;
                        }
                    }
                })
                .show();
    }
}
