package com.garrodex.wkDownloader.vip.helper;

import android.content.Context;

import com.lxj.xpopup.XPopup;

/** Popups of the VIP pages. */
public class PopupHelper {
    /** Asked after the user was sent to pay: confirming runs the pay-result query. */
    public static void showPayResult(Context context, Runnable query) {
        // Stays until a button is pressed; 稍后再说 only closes it without querying.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asConfirm("支付结果", "完成支付后，请点击「查询支付结果」", "稍后再说", "查询支付结果",
                        query::run, null, false)
                .show();
    }
}
