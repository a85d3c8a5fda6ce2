/*
 * Shows a bottom list of three actions for the URL given at construction: open history and
 * favourites through a listener, copy the URL to the clipboard with a toast, or open it with
 * Utils.openUrl.
 */
package com.garrodex.wkDownloader.dialog.browser;

import android.content.Context;
import android.widget.Toast;

import com.garrodex.wkDownloader.utils.Utils;
import com.lxj.xpopup.XPopup;

/**
 * The browser's "more" menu for the page shown: its history and favourites, copying its link, opening it in the
 * system's browser.
 */
public class BrowserMoreDialog {
    private final Context context;
    private final String url;
    /**
     * Optional; while it is unset, the first entry has no effect.
     */
    private OnHistoryAndFavoriteClickListener onHistoryAndFavoriteClickListener;

    public interface OnHistoryAndFavoriteClickListener {
        void onClick();
    }

    public BrowserMoreDialog(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void setOnHistoryAndFavoriteClickListener(OnHistoryAndFavoriteClickListener listener) {
        this.onHistoryAndFavoriteClickListener = listener;
    }

    public void showDialog() {
        new XPopup.Builder(context)
                .asBottomList("更多", new String[]{"历史和收藏", "复制链接", "在浏览器中打开"}, (position, text) -> {
                    // Positions follow the array order: 0 is history and favourites, 1 copies the
                    // link, and any other position (2) opens the page.
                    if (position == 0) {
                        if (onHistoryAndFavoriteClickListener != null) onHistoryAndFavoriteClickListener.onClick();
                    } else if (position == 1) {
                        Utils.putTextIntoClip(context, url);
                        Toast.makeText(context, "已复制链接", Toast.LENGTH_SHORT).show();
                    } else {
                        Utils.openUrl(context, url);
                    }
                })
                .show();
    }
}
