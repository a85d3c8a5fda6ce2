/*
 * A centred popup sends the trimmed code from its edit field to the service's activate call
 * through HttpClient.request. That call runs off the main thread, and only a code-200 answer
 * reaches the block that closes the popup. Any other answer, or a network failure, ends as a toast
 * and leaves the popup open for another try.
 */
package com.garrodex.wkDownloader.vip.userPopup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.PopupActivateCodeBinding;
import com.garrodex.wkDownloader.utils.ToastUtil;
import com.garrodex.wkDownloader.vip.http.HttpClient;

/** Enter an activation code; once the service accepts it, postAction runs (the caller refreshes the user). */
public class ActivateCodePopup extends CenterPopupView {
    private final Runnable postAction;

    public ActivateCodePopup(@NonNull Context context, Runnable postAction) {
        super(context);
        this.postAction = postAction;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_activate_code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupActivateCodeBinding binding = PopupActivateCodeBinding.bind(getPopupImplView());
        binding.active.setOnClickListener(v -> {
            String code = String.valueOf(binding.activeCodeEdit.getText()).trim();
            // A code of only spaces trims to empty and is stopped here, before any request is
            // made.
            if (code.isEmpty()) {
                ToastUtil.Toast3(getContext(), "请输入激活码");
                return;
            }
            HttpClient.request(getContext(), HttpClient.getApi().activate(code), resp -> {
                ToastUtil.Toast3(getContext(), resp.getMsg());
                // The popup closes before postAction runs. A null postAction is allowed, in which
                // case only the toast and the dismissal happen.
                dismiss();
                if (postAction != null) postAction.run();
            });
        });
    }
}
