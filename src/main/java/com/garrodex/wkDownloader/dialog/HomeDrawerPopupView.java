package com.garrodex.wkDownloader.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.DrawerPopupView;

/**
 * The side drawer of the home and download tabs; the tabs ask it whether it is open before they hand on the back
 * key.
 */
public class HomeDrawerPopupView extends DrawerPopupView {

    /**
     * Only a constructor; all drawer behaviour is inherited from DrawerPopupView.
     */
    public HomeDrawerPopupView(@NonNull Context context) {
        super(context);
    }
}
