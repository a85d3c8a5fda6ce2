/*
 * Bottom sheet that shows one synopsis text, fixed at construction, and closes from its tab.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.PopupVideoInfoBinding;

/** The whole synopsis of the playing video. */
public class VideoInfoPopup extends BottomPopupView {
    /**
     * Read only in onCreate; a null shows an empty text view.
     */
    private final String mInfo;

    public VideoInfoPopup(@NonNull Context context, String info) {
        super(context);
        mInfo = info;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_video_info;
    }

    @Override
    protected void onCreate() {
        PopupVideoInfoBinding binding = PopupVideoInfoBinding.bind(getPopupImplView());
        binding.info.setText(mInfo);
        // The tab is the only close action set here.
        binding.imgTab.setOnClickListener(v -> dismiss());
    }
}
