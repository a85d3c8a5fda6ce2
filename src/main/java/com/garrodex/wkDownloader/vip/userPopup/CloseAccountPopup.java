/*
 * The confirm button of this centred popup calls the service's closeAccount through
 * HttpClient.request. Only a code-200 answer shows the toast, dismisses the popup and runs
 * onClosed. Any other answer, or a network failure, shows a toast and leaves the popup open.
 */
package com.garrodex.wkDownloader.vip.userPopup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.PopupCloseAccountBinding;
import com.garrodex.wkDownloader.utils.ToastUtil;
import com.garrodex.wkDownloader.vip.http.HttpClient;

/** Confirms closing the signed-in account; after the service has closed it, onClosed runs. */
public class CloseAccountPopup extends CenterPopupView {
    private final Runnable onClosed;

    public CloseAccountPopup(@NonNull Context context, Runnable onClosed) {
        super(context);
        this.onClosed = onClosed;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_close_account;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupCloseAccountBinding binding = PopupCloseAccountBinding.bind(getPopupImplView());
        binding.confrim.setOnClickListener(v ->
                HttpClient.request(getContext(), HttpClient.getApi().closeAccount(), resp -> {
                    ToastUtil.Toast3(getContext(), "账号已注销");
                    dismiss();
                    // onClosed is run without a null check, so a caller must pass a non-null
                    // Runnable.
                    onClosed.run();
                }));
    }
}
