/*
 * Bottom popup built around one ResultModel: onCreate fills the layout with its title and magnet
 * link and wires the copy, open and share buttons. The magnet is read once, when the popup is
 * created, and every button uses that same value.
 */
package com.garrodex.wkDownloader.searchMagnet;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.click.ItemOnClick2;
import com.garrodex.wkDownloader.databinding.PopupMagnetInfoBinding;
import com.garrodex.wkDownloader.utils.Utils;

/**
 * A result's magnet link: copy it, share it, or copy it and open the download dialog (磁力解析), which takes the
 * link from the clipboard.
 */
public class MagnetInfoPopup extends BottomPopupView {
    private final ResultModel mResultModel;

    public MagnetInfoPopup(@NonNull Context context, ResultModel resultModel) {
        super(context);
        mResultModel = resultModel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_magnet_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupMagnetInfoBinding binding = PopupMagnetInfoBinding.bind(getPopupImplView());
        String magnet = mResultModel.getMagnet();
        binding.title.setText(mResultModel.getTitle());
        binding.link.setText(magnet);
        binding.copy.setOnClickListener(v -> {
            Utils.putTextIntoClip(getContext(), magnet);
            Toast.makeText(getContext(), "已复制磁力链接", Toast.LENGTH_SHORT).show();
        });
        binding.open.setOnClickListener(v -> {
            // The link goes to the clipboard before the dialog opens because 磁力解析 reads it from
            // there; the popup is dismissed first.
            Utils.putTextIntoClip(getContext(), magnet);
            dismiss();
            ItemOnClick2.item(getContext(), "磁力解析", v);
        });
        binding.share.setOnClickListener(v -> {
            // Title and link are shared as plain text on two lines, through the system chooser.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, mResultModel.getTitle() + "\n" + magnet);
            getContext().startActivity(Intent.createChooser(send, "分享磁力链接"));
        });
    }
}
