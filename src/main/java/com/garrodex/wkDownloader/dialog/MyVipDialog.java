package com.garrodex.wkDownloader.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.garrodex.wkDownloader.databinding.DialogVipMyBinding;

/**
 * The prompt of a feature for VIPs: the message (HTML) with 开通 and 取消; the callback gets 0 for 开通 and 1 for
 * 取消.
 */
public class MyVipDialog {

    public interface OnClickCallBack {
        void OnClick(int which);
    }

    public static void showDialog(String msg, Context context, OnClickCallBack callBack) {
        DialogVipMyBinding binding = DialogVipMyBinding.inflate(LayoutInflater.from(context));
        binding.tvContent.setText(Html.fromHtml(msg));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(binding.getRoot()).show();
        binding.btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.OnClick(0);
        });
        binding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.OnClick(1);
        });
    }
}
