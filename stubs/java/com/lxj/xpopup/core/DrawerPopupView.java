// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/** A popup along the left edge, the screen's full height (a side drawer). */
public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(WindowManager.LayoutParams lp) {
        // No swipe to close, unlike XPopup's drawer.
        lp.gravity = Gravity.START;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    }
}
