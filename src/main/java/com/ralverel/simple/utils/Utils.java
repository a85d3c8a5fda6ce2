package com.ralverel.simple.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Small helpers of the tools' screens.
 */
public class Utils {

    /**
     * The text between left and right (an empty left: from the start; an empty right: to the end); "" when a
     * marker is not found.
     */
    public static String JieQu(Context context, String text, String left, String right) {
        int from = left.isEmpty() ? 0 : text.indexOf(left);
        if (from < 0) return "";
        from += left.length();
        int to = right.isEmpty() ? text.length() : text.indexOf(right, from);
        return to < 0 ? "" : text.substring(from, to);
    }

    /** Leaves room (in dp) below a scrolling list's last row. */
    public static void setBottomViewPadding(View view, int dp) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), ConvertUtils.dp2px(dp));
        if (view instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view).setClipToPadding(false);
        }
    }

    /** Whether the active network goes through a VPN. */
    public static boolean isVPNConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
