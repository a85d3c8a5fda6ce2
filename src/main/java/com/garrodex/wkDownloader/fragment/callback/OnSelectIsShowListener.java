package com.garrodex.wkDownloader.fragment.callback;

/** Told when a download list enters or leaves its selecting mode. */
public interface OnSelectIsShowListener {
    /**
     * Called with true on entering the selecting mode and false on leaving it.
     */
    void onSelectIsShow(boolean show);
}
