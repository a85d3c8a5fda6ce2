// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options an XPopup.Builder collects for one popup. */
public class PopupInfo {
    public XPopupCallback xPopupCallback;
    public View atView;
    public float borderRadius = 15;
    public boolean hasShadowBg = true;
    public boolean isDarkTheme;
    public boolean isClickThrough;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean autoDismiss = true;
    public int navigationBarColor;
}
