/*
 * A bottom sheet inflates the notice layout and wires only its payIssue line. A tap puts
 * AppConfig.qq on the clipboard through Utils.putTextIntoClip and confirms it with a toast. The
 * notice text itself comes from the layout, not from this code.
 */
package com.garrodex.wkDownloader.vip.userPopup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.databinding.PopupUserNoticeBinding;
import com.garrodex.wkDownloader.utils.ToastUtil;
import com.garrodex.wkDownloader.utils.Utils;

/** The notice to buyers (text in the layout); its pay-problem line copies the service QQ. */
public class UserNoticePopup extends BottomPopupView {
    public UserNoticePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_user_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupUserNoticeBinding binding = PopupUserNoticeBinding.bind(getPopupImplView());
        binding.payIssue.setOnClickListener(v -> {
            // The same AppConfig.qq value feeds both the clipboard and the toast, so the number
            // shown is the number copied.
            Utils.putTextIntoClip(getContext(), AppConfig.qq);
            ToastUtil.Toast3(getContext(), "已复制客服QQ:" + AppConfig.qq);
        });
    }
}
