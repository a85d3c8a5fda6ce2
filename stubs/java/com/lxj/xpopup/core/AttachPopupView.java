// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/** A popup just below the Builder's atView (centred when there is none). */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(WindowManager.LayoutParams lp) {
        if (popupInfo.atView == null) {
            super.placeWindow(lp);
            return;
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        // Always below; XPopup flips above without room.
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = location[0];
        lp.y = location[1] + popupInfo.atView.getHeight();
    }
}
