// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/** Title, content and a cancel and a confirm button, each calling its listener. */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
        this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected void onCreate() {
        int padding = SizeUtils.dp2px(16);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(padding, padding, padding, padding / 2);
        float radius = popupInfo.borderRadius;
        // The box is always white with black and grey text: this stub ignores
        // popupInfo.isDarkTheme, which XPopup's confirm popup uses to switch to dark colours.
        box.setBackground(XPopupUtils.createDrawable(Color.WHITE, radius, radius, radius, radius));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            box.addView(titleView);
        }
        box.addView(text(content, Color.DKGRAY));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        if (!isHideCancel) {
            TextView cancel = text(cancelText, Color.GRAY);
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                if (popupInfo.autoDismiss) dismiss();
            });
            buttons.addView(cancel);
        }
        TextView confirm = text(confirmText, Color.parseColor("#1976D2"));
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo.autoDismiss) dismiss();
        });
        buttons.addView(confirm);
        box.addView(buttons);
        addView(box);
    }

    private TextView text(CharSequence text, int color) {
        TextView view = new TextView(getContext());
        int padding = SizeUtils.dp2px(8);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }
}
