/*
 * Wraps a CenterPopupView in an XPopup dialog that neither the back key nor an outside touch can
 * close. Callers feed it state through setInfo and setButtonEnabled, which store it in fields and
 * call refresh; refresh copies the fields to the views once they exist. State set before the
 * layout is inflated is therefore shown when onCreate runs. Both buttons report their current
 * label to the callback.
 */
package com.garrodex.appupdate.util;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrodex.appupdate.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * The progress of the new package's download: status, bar, bytes, and the buttons 取消 and (once the download is
 * done) the one named by setInfo, e.g. 安装.
 */
public class DownloadDialog {
    public final CommentPopup commentPopup;

    public interface OnClickCallBack {
        void OnClick(String buttonText, View view);
    }

    public DownloadDialog(Context context) {
        commentPopup = new CommentPopup(context);
    }

    public void show() {
        new XPopup.Builder(commentPopup.getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(commentPopup)
                .show();
    }

    public static class CommentPopup extends CenterPopupView {
        /**
         * The last values from setInfo, kept so refresh can draw them once the views exist.
         */
        private int progress, soFar, total;
        private String status = "", buttonText = "";
        /**
         * Starts false, so the second button stays disabled until setButtonEnabled(true).
         */
        private boolean buttonEnabled;
        private OnClickCallBack onClickCallBack;
        private TextView tvStatus, tvSize;
        private ProgressBar progressBar;
        private Button btnCancel, btnOk;

        public CommentPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_update_download;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            tvStatus = findViewById(R.id.tvStatus);
            tvSize = findViewById(R.id.tvSize);
            progressBar = findViewById(R.id.progressBar);
            btnCancel = findViewById(R.id.btnCancel);
            btnOk = findViewById(R.id.btnOk);
            btnCancel.setOnClickListener(v -> {
                // Dismiss comes before the callback, so the callback runs with the popup already
                // closing.
                dismiss();
                click(v);
            });
            btnOk.setOnClickListener(this::click);
            refresh();
        }

        private void click(View v) {
            if (onClickCallBack != null) {
                // The label passed on is the button's current text, so for the second button it is
                // whatever setInfo last set, e.g. 安装.
                onClickCallBack.OnClick(((Button) v).getText().toString(), v);
            }
        }

        /** progress in percent; soFar and total in bytes; buttonText names the button that follows the download. */
        public void setInfo(int progress, String status, int soFar, int total, String buttonText) {
            this.progress = progress;
            this.status = status;
            this.soFar = soFar;
            this.total = total;
            this.buttonText = buttonText;
            refresh();
        }

        public void setButtonEnabled(boolean enabled) {
            buttonEnabled = enabled;
            refresh();
        }

        public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
            this.onClickCallBack = onClickCallBack;
        }

        private void refresh() {
            // Views are null until onCreate has inflated the layout; earlier calls only store
            // state, which onCreate's own refresh then shows.
            if (tvStatus == null) return;
            tvStatus.setText(status);
            progressBar.setProgress(progress);
            // Each byte count is formatted as a readable size for the device's locale and shown as
            // "so far / total".
            tvSize.setText(Formatter.formatFileSize(getContext(), soFar) + " / " + Formatter.formatFileSize(getContext(), total));
            btnOk.setText(buttonText);
            btnOk.setEnabled(buttonEnabled);
        }
    }
}
