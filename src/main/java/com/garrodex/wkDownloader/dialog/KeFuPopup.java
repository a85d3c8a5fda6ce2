/*
 * Shows the customer-service bottom sheet: onCreate binds the popup's view and wires two buttons,
 * the first copying the service QQ from AppConfig to the clipboard with a toast, the second
 * handing the group key to Utils.openQQqun.
 */
package com.garrodex.wkDownloader.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.databinding.PopupKefuBinding;
import com.garrodex.wkDownloader.utils.ToastUtil;
import com.garrodex.wkDownloader.utils.Utils;

/** Customer service: the service QQ (copied) and the users' QQ group (opened in QQ). */
public class KeFuPopup extends BottomPopupView {
    private final Activity activity;

    public KeFuPopup(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_kefu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupKefuBinding binding = PopupKefuBinding.bind(getPopupImplView());
        binding.btn1.setOnClickListener(v -> {
            Utils.putTextIntoClip(activity, AppConfig.qq);
            ToastUtil.Toast3(activity, "已复制客服QQ:" + AppConfig.qq);
        });
        // Neither button dismisses the popup, so it stays open after either action.
        binding.btn2.setOnClickListener(v -> Utils.openQQqun(activity, AppConfig.QQqunKey));
    }
}
