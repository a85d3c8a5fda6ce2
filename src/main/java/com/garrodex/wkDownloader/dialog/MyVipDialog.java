package com.garrodex.wkDownloader.dialog;

import android.content.Context;

/**
 * The prompt to become VIP: a message with 开通会员 and 取消; the callback gets 0 for 开通会员 and 1 for cancel.
 */
public class MyVipDialog {

    public interface OnClickCallBack {
        void OnClick(int which);
    }

    public static void showDialog(String msg, Context context, OnClickCallBack callBack) {
        // The button order given here fixes the indices the callback receives.
        MyDialog.showDialog(msg, context, "开通会员", "取消", callBack::OnClick);
    }
}
