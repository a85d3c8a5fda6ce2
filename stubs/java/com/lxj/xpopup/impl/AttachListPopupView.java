// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

/** A list of texts below the atView; a tap calls onSelect(position, text). */
public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener listener;

    public AttachListPopupView(@NonNull Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    /** Callers keep the shown popup in an AttachPopupView field. */
    @Override
    public AttachListPopupView show() {
        super.show();
        return this;
    }

    @Override
    protected void onCreate() {
        addList(this, null, data, iconIds, listener);
    }

    /** Adds the list (with an optional title) to the popup, in the colours of its theme. */
    static void addList(BasePopupView popup, CharSequence title, String[] data, int[] iconIds, OnSelectListener listener) {
        Context context = popup.getContext();
        boolean dark = popup.popupInfo.isDarkTheme;
        int textColor = dark ? Color.parseColor("#EEEEEE") : Color.parseColor("#222222");
        int padding = SizeUtils.dp2px(16);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(textColor);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(padding, padding, padding, padding);
            list.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setTextColor(textColor);
            item.setPadding(padding, padding * 3 / 4, padding, padding * 3 / 4);
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            // Here the popup is dismissed, running its dismiss callbacks at once, before onSelect
            // is called; XPopup calls onSelect first and dismisses afterwards.
            item.setOnClickListener(v -> {
                if (popup.popupInfo.autoDismiss) popup.dismiss();
                if (listener != null) listener.onSelect(position, data[position]);
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(context);
        float radius = popup.popupInfo.borderRadius;
        scroll.setBackground(XPopupUtils.createDrawable(dark ? Color.parseColor("#2B2B2B") : Color.WHITE,
                radius, radius, radius, radius));
        scroll.addView(list);
        popup.addView(scroll);
    }
}
