/*
 * When the popup is created, the pay URL is encoded into a QR bitmap of at least 480 by 480, which
 * is then shown. The save button writes that same bitmap as a PNG under the app-named picture
 * folder in shared storage. The bitmap is kept in the qrcode field so that save reuses the drawn
 * image instead of encoding again. However the popup is dismissed, onDismiss runs onClosed once it
 * has gone.
 */
package com.garrodex.wkDownloader.vip.userPopup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.PopupWechatQrcodePayBinding;
import com.garrodex.wkDownloader.utils.ToastUtil;
import com.garrodex.wkDownloader.vip.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The pay link as a QR code to scan with WeChat or Alipay; closing it runs onClosed (the pay-result prompt). */
public class WechatQrcodePayPopup extends CenterPopupView {
    private final String payUrl;
    private final Runnable onClosed;
    /**
     * qrcode stays null when encoding fails in onCreate, because encode throws before
     * createBitmap. Save then hits the null in compress and falls into its failure toast.
     */
    private Bitmap qrcode;

    public static void show(Context context, String payUrl, Runnable onClosed) {
        new XPopup.Builder(context).asCustom(new WechatQrcodePayPopup(context, payUrl, onClosed)).show();
    }

    public WechatQrcodePayPopup(@NonNull Context context, String payUrl, Runnable onClosed) {
        super(context);
        this.payUrl = payUrl;
        this.onClosed = onClosed;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_wechat_qrcode_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupWechatQrcodePayBinding binding = PopupWechatQrcodePayBinding.bind(getPopupImplView());
        try {
            // QRCodeWriter enlarges the code's modules to fill the requested size, so the matrix
            // is at least 480 pixels on each side.
            BitMatrix matrix = new QRCodeWriter().encode(payUrl, BarcodeFormat.QR_CODE, 480, 480);
            // RGB_565 has no alpha channel, which is enough for pure black and white.
            qrcode = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    // Each set module becomes a black pixel and each unset one a white pixel,
                    // covering every cell of the matrix.
                    qrcode.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            binding.icon.setImageBitmap(qrcode);
        } catch (WriterException e) {
            ToastUtil.Toast3(getContext(), "二维码生成失败");
        }
        binding.saveBtn.setOnClickListener(v -> save());
    }

    /** Saves the code as a picture, to scan it from the album. */
    private void save() {
        // The millisecond timestamp in the name keeps repeated saves from overwriting one another.
        File file = new File(FileUtil.getExternalStorageDir() + "/" + getContext().getString(R.string.app_name)
                + "/图片/pay-" + System.currentTimeMillis() + ".png");
        // mkdirs creates the app folder and its picture subfolder on the first save, and its
        // result is ignored. If the folder still does not exist, FileOutputStream throws, which is
        // caught below.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            qrcode.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastUtil.Toast3(getContext(), "二维码已保存到:" + file.getPath());
        } catch (IOException | RuntimeException e) {
            ToastUtil.Toast3(getContext(), "保存失败");
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // onClosed may be null, in which case dismissal does nothing more.
        if (onClosed != null) onClosed.run();
    }
}
