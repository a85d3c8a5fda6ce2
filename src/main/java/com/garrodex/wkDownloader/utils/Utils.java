package com.garrodex.wkDownloader.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * Small helpers the screens share: links, the clipboard and the keyboard.
 */
public class Utils {
    private static LoadingPopupView loading;

    /** Shows the one loading popup (replacing one still shown) until dismissLoadingDialog. */
    public static void loadingDialog(Context context) {
        dismissLoadingDialog();
        loading = new XPopup.Builder(context).asLoading("加载中...");
        loading.show();
    }

    public static void dismissLoadingDialog() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /** Opens a link in the system's browser (or the app that handles it). */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可打开链接的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the installed app of the given package. */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Toast.makeText(context, "未安装该应用", Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(intent);
        }
    }

    /** Asks QQ to join the group with the given key. */
    public static void openQQqun(Context context, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows a text with a button that copies it. */
    public static void CopyDialog(Context context, String title, String text) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton("复制", (dialog, which) -> {
                    putTextIntoClip(context, text);
                    Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    public static void putTextIntoClip(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** Hides the keyboard of the view's window; nothing when there is no view (getCurrentFocus() without focus). */
    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The text on the clipboard; "" when there is none. */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return "";
        return clip.getItemAt(0).getText().toString();
    }

    /** getClipboardText for a context that may be gone (""). */
    public static String getClipboardText2(Context context) {
        return context == null ? "" : getClipboardText(context);
    }

    /** Offers a text (and a picture, when imgPath names a file) to the apps that share. */
    public static void shareMsg(Context context, String activityTitle, String msgTitle, String msgText, String imgPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        java.io.File image = imgPath == null || imgPath.isEmpty() ? null : new java.io.File(imgPath);
        if (image != null && image.isFile()) {
            intent.setType("image/*");
            // A file: link may not leave the app (Android 7 and later); the app's FileProvider hands out a content: one.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", image));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        context.startActivity(Intent.createChooser(intent, activityTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** dp in pixels on this screen. */
    public static int dp(int dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    /** Opens a file with the app that handles its type. */
    public static void openFileNew(Context context, String path) {
        FileUtils.openFile(context, path);
    }

    /** Shows a screen's help text. */
    public static void showHint(Context context, String title, String text) {
        new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(text).setPositiveButton("知道了", null).show();
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** The text without its line breaks (CR and LF). */
    public static String deleteAllCRLF(String text) {
        return text.replaceAll("[\\r\\n]", "");
    }

    public static boolean isVPNConnected(Context context) {
        return com.ralverel.simple.utils.Utils.isVPNConnected(context);
    }

    public static String JieQu(Context context, String text, String start, String end) {
        return com.ralverel.simple.utils.Utils.JieQu(context, text, start, end);
    }

    public static void setBottomViewPadding(View view, int dp) {
        com.ralverel.simple.utils.Utils.setBottomViewPadding(view, dp);
    }

    public static String URLEncoder(String text, String charset) {
        return URLEncoderUtils.encode(text, charset);
    }

    /** 1 when the text holds one of the words of the list (the words that may not be searched or shown), else 0. */
    public static int isViolation(org.json.JSONArray words, String text) {
        for (int i = 0; words != null && text != null && i < words.length(); i++) {
            String word = words.optString(i);
            if (!word.isEmpty() && text.contains(word)) return 1;
        }
        return 0;
    }

    public static int 检测是否包含违规词(org.json.JSONArray words, String text) {
        return isViolation(words, text);
    }

    public static String delHtmlTags(String html) {
        return DelTagsUtil.delHtmlTags(html);
    }

    public static class DelTagsUtil {
        /** The text without its HTML tags, trimmed. */
        public static String delHtmlTags(String html) {
            return html == null ? "" : html.replaceAll("<[^>]+>", "").trim();
        }
    }
}
