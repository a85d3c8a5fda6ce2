/*
 * Lets the user pick an image, shows it through a matrix in one image view, and reads the ARGB
 * value of the bitmap pixel under a movable picker view. Every touch reaches onTouchEvent, and the
 * selecting flag routes it one of two ways. In pick mode, onSelectMove moves the picker and maps
 * its screen point back through the current matrix into bitmap coordinates; setLayoutPosition then
 * samples that pixel and places and recolours the floating card. In the other mode, moveArate pans
 * with one finger, pinch-zooms with two, and a multi-click refits the image. init must run before
 * any image result or touch, because it creates the matrices and detectors both paths share.
 */
package com.ralverel.simple.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.R;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityPictureColorBinding;
import com.ralverel.simple.utils.FileUtil;
import com.ralverel.simple.utils.MultiClick;
import com.ralverel.simple.utils.Utils;

import java.lang.reflect.Field;
import java.util.Objects;

public class PictureColorActivity extends BaseActivity<ActivityPictureColorBinding> {
    /**
     * Mutable ARGB_8888 copy of the picked image, and null until the first pick; onTouchEvent
     * checks for null before any sampling, but setImgFitCenter and setLayoutPosition assume it is
     * set.
     */
    Bitmap mbitmap;

    private float screenW;
    private float screenH;
    /**
     * Holds the status bar height plus 152dp once init runs; every layout calculation subtracts it
     * from screenH to get the height of the image area.
     */
    private float statusBarH = 0;

    private Matrix matrix;// 当前图片矩阵
    private Matrix savedMat;// 之前图片矩阵
    private Matrix originalMat;// 原始图片矩阵
    private PointF down_Point;// 手指按下的点
    private PointF img_Point;// 手指按下时在图片中的点

    private PointF start_Point;// 手指按下的点
    private PointF mid_Point;// 两指中间的点
    private float beforeLenght;// 两指按下时的距离
    private float afterLenght;// 两指滑动后的距离
    /**
     * Shared by setImgFitCenter, where it is the absolute fit factor, and pinch zoom, where it is
     * a factor relative to the matrix saved at pointer-down.
     */
    private float scale;// 图片的缩放比例

    private String Pcpath ="无";
    private String Pcname ="无";
    private String Pcsize;
    /**
     * True means touches move the colour picker; false means they pan and zoom the image. The suo
     * button flips it.
     */
    private boolean selecting = true;

    /**
     * Last sampled channels, kept so the copy dialog can offer them as decimal text; they stay 0
     * until a pixel inside the image is sampled.
     */
    int alpha, red, green, blue;
    int tc;

    /**
     * Only moveArate reads or writes this, so it has no effect while selecting is true.
     */
    private int mode = NONE;//0：没有触屏  1：单点触屏  2：多点触屏

    //模式
    static final int NONE = 0;//0：没有触屏
    static final int DRAG = 1;//1：单点触屏
    static final int ZOOM = 2;//2：多点触屏

    //多击侦测器
    MultiClick clickDetector;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("图片取色");
        binding.toolbar.setSubtitle("获取图片某一点的颜色值");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Registered during initActivity because the Activity Result API requires registration
        // before the activity is started.
        ActivityResultLauncher startForResult = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                result -> {
                    if (result != null) {
                        // The decoded bitmap is copied as ARGB_8888 so getPixel later returns full
                        // 8-bit alpha and colour channels; decodeFile returns null for an
                        // unreadable path, which is reported to the user instead.
                        Bitmap decoded = BitmapFactory.decodeFile(FileUtil.convertUriToFilePath(context, result));
                        if (decoded == null) {
                            Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mbitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
                        binding.mImageView1.setImageBitmap(mbitmap);
                        // originalMat is captured before setImgFitCenter so each fit, including
                        // the multi-click reset, starts again from the view's reset matrix instead
                        // of stacking on earlier pans and zooms.
                        binding.mImageView1.setImageMatrix(new Matrix());
                        originalMat.set(binding.mImageView1.getImageMatrix());
                        setImgFitCenter();
                    }
                });
        // Opens the picker only when permission is already held; otherwise it only asks for
        // permission, and the user must tap again to choose an image.
        binding.xztp.setOnClickListener(v -> {
            if (SimpleHelperBridge.checkPermission(context)) {
                startForResult.launch("image/*");
            } else {
                SimpleHelperBridge.getPermission(context);
            }
        });
        binding.copy.setOnClickListener(v -> {
            // Item 0 is whatever the hex label shows, which may be a prompt rather than a colour;
            // item 1 is the last sampled channels as decimal values joined by "|".
            String[] colorTexts= {String.valueOf(binding.mTVr.getText()),red+"|"+green+"|"+blue};
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("复制", (dialog, which) -> {
                        // Reads the radio selection when the button is pressed;
                        // setSingleChoiceItems preselects index 0, so -1 is only a guard.
                        int checked =((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (checked != -1) {
                            if (checked == 0) {
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                ClipData mClipData = ClipData.newPlainText("clipboard", String.valueOf(binding.mTVr.getText()));
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);
                                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                            }if (checked == 1) {
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                ClipData mClipData = ClipData.newPlainText("clipboard", red+"|"+green+"|"+blue);
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);
                                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .setNegativeButton("取消", null);
            // A null item listener makes tapping an item only move the check mark; the actual copy
            // happens in the positive button handler.
            final AlertDialog alertDialog = builder.setSingleChoiceItems(colorTexts,0,null).create();
            alertDialog.setTitle("颜色值");
            alertDialog.show();
        });
        // Leaving pick mode hides the card and the picker; returning shows both again, at the
        // picker's last position.
        binding.suo.setOnClickListener(v -> {
            //转变状态
            if (selecting) {
                selecting = false;
                binding.mLayout1.setVisibility(View.GONE);
                binding.mImageView2.setVisibility(View.GONE);
                binding.suo.setText("取色");
            } else {
                selecting = true;
                binding.mLayout1.setVisibility(View.VISIBLE);
                binding.mImageView2.setVisibility(View.VISIBLE);
                binding.suo.setText("缩放");
            }
        });
        // Must run before anything can use originalMat, matrix or clickDetector, including the
        // image-result callback and the first touch.
        init();

        Utils.setShape(context, binding.mMenu1, MaterialColors.getColor(
                context, android.R.attr.colorBackground, R.color.md_theme_background),
                0, 3, 0, 0, 0, 0, 0);
        Utils.setBottomViewPadding(binding.mMenu1, 10);
        Utils.setBottomViewPadding(binding.root, 0);
    }

    public void init(){
        DisplayMetrics dm=context.getResources().getDisplayMetrics();// 获取屏幕分辨率
        screenW=(float) dm.widthPixels;
        screenH=(float) dm.heightPixels;
        statusBarH = getStatusHeight(this)+Utils.dp2px(context,152);

        start_Point = new PointF();// 手指按下的点
        mid_Point = new PointF();// 两指中间的点
        matrix = new Matrix();// 当前图片矩阵
        savedMat = new Matrix();// 之前图片矩阵
        originalMat = new Matrix();// 原始图片矩阵

        down_Point = new PointF();// 手指按下的点
        img_Point = new PointF();// 手指按下时在图片中的点

        // The picker stays hidden until the first touch in pick mode makes it visible.
        binding.mImageView2.setVisibility(View.GONE);
        binding.mImageView1.setImageBitmap(null);
        binding.mTVr.setText("请选择图片");

        // A detected multi-click refits the image, which undoes any pan or zoom.
        clickDetector = new MultiClick() {
            //多击时执行的方法
            @Override
            protected void onClick() {
                setImgFitCenter();
            }
        };
    }

    /**
     * Fits the whole image inside the area screenW by (screenH - statusBarH). A relatively wider
     * image scales to the width, a taller one to the height. Example: with a 1080 x 1840 area, a
     * 2000 x 1000 image has aspect 2, which is above 0.587, so scale = 1080 / 2000 = 0.54.
     * Centring the unscaled image first and then scaling about the area centre keeps it centred.
     */
    public void setImgFitCenter(){
        float mImgWidth = mbitmap.getWidth();// 获取图片宽度
        float mImgHeight = mbitmap.getHeight();// 获取图片高度

        // 图片缩放比例
        scale = (mImgWidth / mImgHeight < screenW / (screenH-statusBarH) ? ((screenH-statusBarH) / mImgHeight) : (screenW / mImgWidth));

        // Starting from originalMat, and not from the current matrix, stops repeated fits from
        // compounding earlier pans and zooms.
        matrix.set(originalMat);
        // 移动到图片中心
        matrix.postTranslate((screenW - mImgWidth) / 2, ((screenH - statusBarH - mImgHeight) / 2));
        // 缩放(以屏幕中心为缩放中心)
        matrix.postScale(scale, scale,screenW / 2, (screenH-statusBarH) / 2);
        binding.mImageView1.setImageMatrix(matrix);
    }

    /**
     * 得到状态栏高度
     */
    public float getStatusHeight(Activity activity) {
        // Reads the platform's status bar dimension by reflection; if any reflective step throws,
        // the trace is printed and 0 is returned.
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = activity.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight / 1;
    }

    /**
     * Places the card 16dp right of and above the picker point at (x, y). Past the horizontal
     * middle it flips to the left; for example, with x = 700 on a 1080-wide screen, its right edge
     * lands at 700 - 16dp. In the upper half of the image area it drops below the point instead.
     */
    public void setLayoutPosition(int x, int y, int pixelX, int pixelY) {

        x = x + Utils.dp2px(this, 16);
        y = y - Utils.dp2px(this, 16);
        if (x > screenW / 2)
            x = x - binding.mLayout1.getWidth() - Utils.dp2px(this, 32);
        if (y < (screenH-statusBarH) / 2)
            y = y + binding.mLayout1.getHeight() + Utils.dp2px(this, 32);
        binding.mLayout1.layout(x, y - binding.mLayout1.getHeight(), x + binding.mLayout1.getWidth(), y);

        // getPixel throws for coordinates outside the bitmap, so out-of-range points only clear
        // the labels and show the out-of-range message.
        if (pixelX >= 0 && pixelX < mbitmap.getWidth() && pixelY >= 0 && pixelY < mbitmap.getHeight()) {
            int color = mbitmap.getPixel(pixelX, pixelY);
            alpha = Color.alpha(color);
            red = Color.red(color);
            green = Color.green(color);
            blue = Color.blue(color);
            // Bitmap coordinates are zero-based but are shown one-based.
            binding.mTVx.setText("x=" + (pixelX + 1));
            binding.mTVy.setText("y=" + (pixelY + 1));
            binding.mTVa.setText("A=" + alpha);
            binding.mTVc.setText("R=" + red);
            binding.mTVg.setText("G=" + green);
            binding.mTVb.setText("B=" + blue);
            binding.mTVr.setText("#" + getHexC(alpha, red, green, blue).toUpperCase());
            setTextColor(red, green, blue);

        } else {
            binding.mTVx.setText("");
            binding.mTVy.setText("");
            binding.mTVa.setText("");
            binding.mTVr.setText("脱离图片范围");
            binding.mTVg.setText("");
            binding.mTVb.setText("");
            binding.mTVc.setText("");
        }
    }

    // 将ARGB分量拼接为十六进制颜色字符串
    private String getHexC(int a, int r, int g, int b) {
        // Prepends b, g, r and then a, so the result reads AARRGGBB. Each channel is 0..255 and
        // gives one or two hex digits, so restoring an even length after each prepend pads exactly
        // the newest channel. Example: a=255, r=16, g=5, b=171 gives "ab", then "5ab" padded to
        // "05ab", then "1005ab", then "ff1005ab".
        String hexc = "";
        // 从蓝色分量开始依次向前拼接
        for (int i = 0; i < 4; i++) {
            int value;
            switch (i) {
                case 0:
                    value = b;
                    break;
                case 1:
                    value = g;
                    break;
                case 2:
                    value = r;
                    break;
                case 3:
                    value = a;
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + i);
            }
            String hex = Integer.toHexString(value);
            // 转换成二位数16进制颜色
            hexc = hex + hexc;
            // 当只有个位数时，补0
            if (hexc.length() % 2 != 0)
                hexc = "0" + hexc;
        }
        return hexc;
    }

    // 设置图片取色器跟随的背景颜色与对应的十六进制值搭配的颜色
    private void setTextColor(int r, int g, int b) {
        // 根据所选颜色的亮度选择黑色或白色文字
        if ((0.114 * b + 0.578 * g + 0.229 * r) > 0xBF) {
            // Weighted brightness 0.229*r + 0.578*g + 0.114*b above 191 (0xBF) selects black text,
            // otherwise white. White scores about 235 and yellow about 206, so both get black;
            // pure red scores about 58 and gets white.
            binding.mTVc.setTextColor(Color.parseColor("#000000"));
            binding.mTVx.setTextColor(Color.parseColor("#000000"));
            binding.mTVy.setTextColor(Color.parseColor("#000000"));
            binding.mTVa.setTextColor(Color.parseColor("#000000"));
            binding.mTVr.setTextColor(Color.parseColor("#000000"));
            binding.mTVg.setTextColor(Color.parseColor("#000000"));
            binding.mTVb.setTextColor(Color.parseColor("#000000"));
            binding.mLayout1.setStrokeColor(Color.parseColor("#000000"));
            binding.mLayout1.setCardBackgroundColor(Color.rgb(r, g, b));
            // The picker view is given the same contrast colour as the text and the card border.
            binding.mImageView2.setLineaColor(0, 0, 0);
        } else {
            binding.mTVc.setTextColor(Color.parseColor("#FFFFFF"));
            binding.mTVx.setTextColor(Color.parseColor("#FFFFFF"));
            binding.mTVy.setTextColor(Color.parseColor("#FFFFFF"));
            binding.mTVa.setTextColor(Color.parseColor("#FFFFFF"));
            binding.mTVr.setTextColor(Color.parseColor("#FFFFFF"));
            binding.mTVg.setTextColor(Color.parseColor("#FFFFFF"));
            binding.mTVb.setTextColor(Color.parseColor("#FFFFFF"));
            binding.mLayout1.setStrokeColor(Color.parseColor("#FFFFFF"));
            binding.mLayout1.setCardBackgroundColor(Color.rgb(r, g, b));
            binding.mImageView2.setLineaColor(255, 255, 255);
        }
    }

    /**
     * Consumes every touch that reaches the activity; before any image is loaded, touches only
     * reset the prompt text.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(mbitmap==null){
            binding.mTVr.setText("请选择图片");
        }else if (selecting){
            onSelectMove(event);
        }else {
            moveArate(event);
        }
        return true;
    }
    /**
     * Moves the picker by the finger's delta since the last event rather than to the finger's
     * absolute position, so the picker keeps its offset from the finger. Every event, including
     * the finger lifting, re-samples the pixel under it.
     */
    public void onSelectMove(MotionEvent event) {
        binding.mImageView2.setVisibility(View.VISIBLE);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down_Point.set(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                binding.mImageView2.postPosition(event.getX()-down_Point.x, event.getY()-down_Point.y);
                down_Point.set(event.getX(), event.getY());
                break;
        }

        // 获取图片变换矩阵
        float[] P_matrix = new float[9];
        matrix.getValues(P_matrix);
        // 将取色点的坐标转换为图片中的坐标
        float x = (binding.mImageView2.get_x() - P_matrix[Matrix.MTRANS_X]) / P_matrix[Matrix.MSCALE_X];
        float y = (binding.mImageView2.get_y() - P_matrix[Matrix.MTRANS_Y]) / P_matrix[Matrix.MSCALE_X];
        img_Point.set(x, y);

        setLayoutPosition((int) binding.mImageView2.get_x(), (int) binding.mImageView2.get_y(), (int) img_Point.x, (int) img_Point.y);
    }


    /**
     * Every MOVE rebuilds matrix from savedMat, the snapshot taken at the gesture's start, plus
     * the total change since then, so per-event errors cannot accumulate.
     */
    public void moveArate(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:// 手指压下屏幕
                // A down event that completes a multi-click starts no drag; the refit it triggers
                // is kept because mode stays as the last lift left it.
                if (clickDetector.onMultiClick()) {
                    break;
                }
                mode = DRAG;
                savedMat.set(binding.mImageView1.getImageMatrix());
                start_Point.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:// 当屏幕上已经有一个点被按住，此时再按下其他点时触发。
                // Zoom starts only with exactly two pointers more than 10px apart, which keeps
                // beforeLenght far enough from zero to divide by safely.
                if (event.getPointerCount() == 2 && spacing(event) > 10) {// 当有两个手指按在屏幕上时，计算两指之间的距离
                    mode = ZOOM;
                    savedMat.set(binding.mImageView1.getImageMatrix());
                    beforeLenght = spacing(event);
                    mid_Point.set((event.getX(1) + event.getX(0)) / 2,
                            (event.getY(1) + event.getY(0)) / 2);
                }
                break;
            case MotionEvent.ACTION_MOVE:// 手指在屏幕上移动，该事件会被不断触发
                // 拖拽=平移
                if (mode == DRAG) {
                    matrix.set(savedMat);
                    matrix.postTranslate(event.getX() - start_Point.x,
                            event.getY() - start_Point.y);
                } else if (mode == ZOOM) {// 缩放
                    if (event.getPointerCount() == 2) {
                        afterLenght = spacing(event);// 获取两点之间的距离
                        if (afterLenght > 10) {
                            // Ratio of current to starting finger distance; for example, 300px
                            // apart at pointer-down and 450px now gives a factor of 1.5 applied to
                            // savedMat.
                            scale = afterLenght / beforeLenght;// 两指移动后距离除开始距离 得到缩放倍数
                            matrix.set(savedMat);
                            // 判断缩放比例范围
                            // 获取当前缩放倍数
                            float[] values = new float[9];
                            matrix.getValues(values);
                            float scale_x = values[0];
                            // Blocks shrinking once the saved horizontal scale is below 0.25 and
                            // growing once it is above 4, by forcing the factor to 1.
                            if (scale_x < 0.25 && scale < 1 || scale_x > 4
                                    && scale > 1)
                                scale = 1;
                            // 缩放（以两指中间为缩放中心）
                            matrix.postScale(scale, scale, mid_Point.x, mid_Point.y - statusBarH);
                        }
                    }
                }
                break;
            // Lifting any finger ends the gesture; a finger still down does not resume dragging
            // until a new ACTION_DOWN.
            case MotionEvent.ACTION_UP:// 手指离开屏幕
            case MotionEvent.ACTION_POINTER_UP:// 当屏幕上有多个点被按住，松开一个点时触发此事件
                mode = NONE;
                break;
        }
        // Applied on every event, so after NONE the view simply keeps the last matrix.
        binding.mImageView1.setImageMatrix(matrix);
    }

    /**
     * Euclidean distance between pointer indices 0 and 1; callers must ensure at least two
     * pointers, because getX(1) throws otherwise.
     */
    public float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
