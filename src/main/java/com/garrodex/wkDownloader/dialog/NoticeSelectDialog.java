/*
 * Shows a centred message popup with today's date above the stored update notice; its confirm and
 * close buttons both just dismiss it.
 */
package com.garrodex.wkDownloader.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.databinding.PopupSystemMsgBinding;
import com.garrodex.wkDownloader.utils.SettingUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The system message of the home tab's bell: today's date and the current notice.
 */
public class NoticeSelectDialog extends CenterPopupView {

    public NoticeSelectDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_system_msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupSystemMsgBinding binding = PopupSystemMsgBinding.bind(getPopupImplView());
        // The date is taken when the popup is created, in year-month-day form with a four-digit
        // year and two-digit month and day.
        binding.time.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        // Same source as NoticeDialog: the updateNotice setting, falling back to
        // AppConfig.updateNotice when it is absent.
        binding.content.setText(SettingUtils.getStringSetting("updateNotice", AppConfig.updateNotice));
        binding.confirm.setOnClickListener(v -> dismiss());
        binding.close.setOnClickListener(v -> dismiss());
    }

    public void showDialog() {
        new XPopup.Builder(getContext()).asCustom(this).show();
    }
}
