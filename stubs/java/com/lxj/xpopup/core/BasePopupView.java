// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup is this view shown as the content of an android.app.Dialog. On the first show the
 * subclass's getImplLayoutId() layout is inflated into it and onCreate() runs once; every show
 * then makes a new dialog window, placed by placeWindow().
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout inflated into this view on first show; 0 when a subclass adds its views in onCreate. */
    protected int getImplLayoutId() {
        return 0;
    }

    public View getPopupImplView() {
        return getChildAt(0);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void beforeDismiss() {
    }

    protected void doDismissAnimation() {
    }

    /** Position and size of the dialog window: centred and wrapping its content unless overridden. */
    protected void placeWindow(WindowManager.LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
    }

    private XPopupCallback callback() {
        return popupInfo == null ? null : popupInfo.xPopupCallback;
    }

    public BasePopupView show() {
        if (popupStatus != PopupStatus.Dismiss) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        popupStatus = PopupStatus.Showing;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) inflate(getContext(), getImplLayoutId(), this);
            onCreate();
            if (callback() != null) callback().onCreated(this);
            // onCreate may have dismissed the popup already
            if (popupStatus != PopupStatus.Showing) return this;
        }
        if (callback() != null) callback().beforeShow(this);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        Dialog d = new Dialog(getContext()) {
            @Override
            public void onBackPressed() {
                if (callback() != null && callback().onBackPressed(BasePopupView.this)) return;
                if (popupInfo.dismissOnBackPressed) BasePopupView.this.dismiss();
            }
        };
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(this);
        d.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        d.setOnCancelListener(x -> {
            if (callback() != null) callback().onClickOutside(this);
        });
        // the dialog may also be closed from outside (touch outside, activity finishing)
        d.setOnDismissListener(x -> {
            if (x == dialog) dismiss();
        });
        Window window = d.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        placeWindow(lp);
        window.setAttributes(lp);
        if (!popupInfo.hasShadowBg) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (popupInfo.isClickThrough) window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        if (popupInfo.navigationBarColor != 0) window.setNavigationBarColor(popupInfo.navigationBarColor);
        dialog = d;
        d.show();
        // Show is set before show() returns; XPopup stays Showing until its opening animation
        // ends.
        popupStatus = PopupStatus.Show;
        onShow();
        if (callback() != null) callback().onShow(this);
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
        popupStatus = PopupStatus.Dismissing;
        if (callback() != null) callback().beforeDismiss(this);
        beforeDismiss();
        doDismissAnimation();
        // Runs at once, so onDismiss callbacks fire before dismiss() returns; XPopup waits out its
        // closing animation first.
        doAfterDismiss();
    }

    protected void doAfterDismiss() {
        Dialog d = dialog;
        dialog = null;
        if (d != null) d.dismiss();
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (callback() != null) callback().onDismiss(this);
    }

    public boolean isShow() {
        return popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing;
    }
}
