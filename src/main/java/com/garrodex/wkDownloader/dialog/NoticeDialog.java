/*
 * Shows the stored update notice in a centred popup that its close text dismisses.
 */
package com.garrodex.wkDownloader.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.databinding.PopupNotificationMsgBinding;
import com.garrodex.wkDownloader.utils.SettingUtils;

/**
 * The update notice of the home tab's marquee, in full.
 */
public class NoticeDialog extends CenterPopupView {

    public NoticeDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notification_msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupNotificationMsgBinding binding = PopupNotificationMsgBinding.bind(getPopupImplView());
        // The notice saved under the setting updateNotice wins; AppConfig.updateNotice is the
        // fallback when that setting is absent.
        binding.tvContent.setText(SettingUtils.getStringSetting("updateNotice", AppConfig.updateNotice));
        binding.tvClose.setOnClickListener(v -> dismiss());
    }

    public void showDialog() {
        // Uses the library's default popup options, so unlike the agreement popup it also closes
        // on a tap outside.
        new XPopup.Builder(getContext()).asCustom(this).show();
    }
}
