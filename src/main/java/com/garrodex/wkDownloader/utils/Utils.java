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

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
