package com.garrodex.wkDownloader.dialog;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A message with a confirm and a cancel button; the callback gets 0 for confirm and 1 for cancel.
 */
public class MyDialog {

    public interface OnClickCallBack {
        void OnClick(int which);
    }

    /**
     * Uses the default button labels 确定 and 取消.
     */
    public static void showDialog(String msg, Context context, OnClickCallBack callBack) {
        showDialog(msg, context, "确定", "取消", callBack);
    }

    /**
     * Closing the dialog with back or a touch outside calls neither button, so the callback may
     * never run.
     */
    public static void showDialog(String msg, Context context, String ok, String cancel, OnClickCallBack callBack) {
        new MaterialAlertDialogBuilder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton(ok, (dialog, which) -> callBack.OnClick(0))
                .setNegativeButton(cancel, (dialog, which) -> callBack.OnClick(1))
                .show();
    }
}
