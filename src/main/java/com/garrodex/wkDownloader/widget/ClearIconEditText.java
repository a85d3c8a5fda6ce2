/*
 * After each edit, a text watcher decides whether the right-hand compound drawable should be the
 * clear icon. onTouchEvent treats a finger lifted over the icon's strip as a request to empty the
 * field. Clearing through setText fires the watcher again, which removes the icon.
 */
package com.garrodex.wkDownloader.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear icon at its end while it holds text; tapping the icon empties it.
 */
public class ClearIconEditText extends AppCompatEditText {
    private final Drawable clearIcon;

    public ClearIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // Bounds of half the intrinsic size draw the icon smaller than its resource, because
        // setCompoundDrawables uses the bounds as they are set.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() / 2, clearIcon.getIntrinsicHeight() / 2);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcon();
            }
        });
    }

    private void updateIcon() {
        // The third argument is the right-hand slot, which onTouchEvent reads back as index 2.
        setCompoundDrawables(null, null, length() > 0 ? clearIcon : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is a vertical strip reaching in from the right padding edge by the icon's
        // width, over the field's full height. Only ACTION_UP is tested, so down and move events
        // still reach the EditText as usual.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
