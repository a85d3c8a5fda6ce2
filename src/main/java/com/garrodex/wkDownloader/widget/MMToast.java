/*
 * Builder collects a message and a success flag. create2 builds a short Toast whose view is
 * replaced by a TextView: white message text on the bg_toast background, with the success or
 * failure icon above it, centred on the screen. The caller still has to call show on the returned
 * toast.
 */
package com.garrodex.wkDownloader.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garrodex.wkDownloader.R;

/** A toast in the middle of the screen: a success or failure mark above the message. */
public class MMToast {

    public static class Builder {
        private final Context context;
        private String message = "";
        private boolean success;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Toast create2() {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            TextView view = new TextView(context);
            // 16dp is converted to pixels and rounded; for example, a density of 3 gives 48px of
            // padding and a 24px gap under the icon.
            int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER);
            view.setText(message);
            view.setTextColor(Color.WHITE);
            view.setBackgroundResource(R.drawable.bg_toast);
            // Putting the icon in the top slot with intrinsic bounds places it above the text at
            // its own size.
            view.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(context, success ? R.drawable.ic_toast_success : R.drawable.ic_toast_fail), null, null);
            view.setCompoundDrawablePadding(pad / 2);
            // setView is deprecated, which the annotation on create2 silences. makeText has
            // already set the duration before the view is swapped in.
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            return toast;
        }
    }
}
