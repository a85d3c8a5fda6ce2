package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.garrodex.wkDownloader.R;

/** Shown while the video address of a play page is being sniffed. */
public class ParsingPopup extends CenterPopupView {

    public ParsingPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // All of the popup's content comes from popup_parsing; it has no code that updates it.
        return R.layout.popup_parsing;
    }
}
