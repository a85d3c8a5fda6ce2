/*
 * Shows a centred popup with two entries, shop and sister, and each of them only dismisses the
 * popup.
 */
package com.garrodex.wkDownloader.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.PopupPuTianXieBinding;

/**
 * The popup of the home tab's search-tool button, with its two entries.
 */
public class PuTianXiePopup extends CenterPopupView {

    public PuTianXiePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pu_tian_xie;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupPuTianXieBinding binding = PopupPuTianXieBinding.bind(getPopupImplView());
        // Neither listener does anything beyond closing the popup, so choosing either entry has
        // the same effect as closing it.
        binding.shop.setOnClickListener(v -> dismiss());
        binding.sister.setOnClickListener(v -> dismiss());
    }

    public void showDialog() {
        new XPopup.Builder(getContext()).asCustom(this).show();
    }
}
