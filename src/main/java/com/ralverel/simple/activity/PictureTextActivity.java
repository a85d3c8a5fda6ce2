/*
 * Turns a picked image into a picture drawn from user-entered text, on a chosen background color
 * and at a slider-chosen font size, then saves it as a PNG. The picker callback keeps the source
 * file and a preview bitmap. The convert button checks the input and storage permission, then
 * starts a worker thread that decodes the source again, renders it through ImageUtils and writes
 * the PNG to a time-stamped file under the app's folder in external storage. The worker posts the
 * bytes back through a main-thread Handler, which swaps the preview, closes the loading dialog,
 * reports the path and has MediaScanner index the file.
 */
package com.ralverel.simple.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.ralverel.simple.R;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityPictureTextBinding;
import com.ralverel.simple.utils.FileUtil;
import com.ralverel.simple.utils.ImageUtils;
import com.ralverel.simple.utils.MediaScanner;
import com.ralverel.simple.utils.TextInputLayoutUtils;
import com.ralverel.simple.utils.Utils;
import com.ralverel.simple.widget.ColorPickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class PictureTextActivity extends BaseActivity<ActivityPictureTextBinding> {
    /**
     * Background color passed to the worker when a conversion starts; it starts as black and is
     * replaced by the picker, alpha included, since the picker shows an alpha slider.
     */
    private int color = Color.BLACK;
    /**
     * Source file of the last pick that decoded; the worker decodes this file again rather than
     * using the preview bitmap.
     */
    private File imgPath;
    /**
     * Preview copy; apart from display, its only role is the null check that blocks converting
     * before a readable image has been picked.
     */
    private Bitmap bitmap = null;
    /**
     * Root of external storage, under which getOutputFile builds the output folder.
     */
    private String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    private boolean isFinish = false;
    /**
     * Created on the first successful save and reused for later scans.
     */
    private MediaScanner mediaScanner;
    /**
     * Kept so the handler can read the output file of the conversion that just finished.
     */
    private ConvertThread convertThread;
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        TextInputLayoutUtils.setIconViewPadding(binding.textInputLayout);

        binding.toolbar.setTitle("图片文字化");
        binding.toolbar.setSubtitle("将图片转成文字矩阵图");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener((view) -> {
            onBackPressed();
        });
        Utils.setBottomViewPadding(binding.linear, 10);
        // The picker result is resolved to a file path once: it is kept as the conversion
        // source and used to decode the preview, which is copied into a mutable ARGB_8888 bitmap.
        ActivityResultLauncher<String> contentLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
            if (result != null) {
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                binding.card.setVisibility(View.VISIBLE);
                String path = FileUtil.convertUriToFilePath(context, result);
                Bitmap decoded = path == null ? null : BitmapFactory.decodeFile(path);
                if (decoded == null) {
                    Toast.makeText(context, "图片无法读取", Toast.LENGTH_SHORT).show();
                    return;
                }
                imgPath=new File(path);
                bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
                binding.img.setImageBitmap(bitmap);
            }
        });
        // Without storage permission the click only requests it, so the user must press again
        // after granting it.
        binding.button1.setOnClickListener((view) -> {
            if (!SimpleHelperBridge.checkPermission(context)) {
                SimpleHelperBridge.getPermission(context);
            } else {
                contentLauncher.launch("image/*");
            }
        });
        binding.button2.setOnClickListener((view) -> {
            // Checks run in order: text first, then a picked image, then permission; the error set
            // here is cleared by the text watcher on the next edit.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                binding.textInputLayout.setError("请输入文字内容");
                binding.textInputLayout.setErrorEnabled(true);
            }else if(bitmap==null){
                Toast.makeText(context,"请选择图片",Toast.LENGTH_SHORT).show();
            } else {
                if (!SimpleHelperBridge.checkPermission(context)) {
                    SimpleHelperBridge.getPermission(context);
                }else{
                    Utils.LoadingDialog(this);
                    // May be null when the folder cannot be created; the worker's stream
                    // constructor then throws, the catch returns null, and the handler shows the
                    // failure toast.
                    File imgFile=getOutputFile();
                    // The slider value is truncated, so 12.7 becomes 12, matching the label
                    // formatter below; text and color are read now, so later edits do not affect a
                    // running conversion.
                    convertThread = new ConvertThread(handler, imgPath,imgFile,color,String.valueOf(binding.textInputEditText.getText()),(int)binding.seekbar1.getValue());
                    convertThread.start();
                }
            }
        });
        binding.seekbar1.setLabelFormatter(value -> String.valueOf((int)value));
        binding.selectColor.setOnClickListener((view)->{
            ColorPickerDialog colorPickerDialog = ColorPickerDialog.newBuilder().setDialogType(0).setAllowPresets(false).setColor(color).setShowAlphaSlider(true).create();
            colorPickerDialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int color) {
                    // Written through the outer reference because the parameter shadows the field.
                    PictureTextActivity.this.color=color;
                    binding.backColor.setBackgroundColor(color);
                }
                @Override
                public void onDialogDismissed(int dialogId) {

                }
            });
            colorPickerDialog.show(getSupportFragmentManager(), "选择背景颜色");
        });
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the text clears the empty-text error.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    /**
     * Builds <external root>/<app name>/图片/Image-HH-mm-ss.png, creating the folder if needed, and
     * returns null when it cannot be created. Only the time of day is used: a run at 14:05:09
     * yields Image-14-05-09.png, so a later run at the same second, even on another day, gets the
     * same name and overwrites it.
     */
    private File getOutputFile() {
        File outputDir = new File(SDCARD + File.separator + this.getString(R.string.app_name) + File.separator + "图片");
        if (!outputDir.exists()) {
            if (!outputDir.mkdirs()) {
                return null;
            }
        }
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("HH-mm-ss").format(new Date());
        String fileName = "Image-" + timeStamp + ".png";
        return new File(outputDir, fileName);
    }
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs on the main thread and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 carries the PNG bytes, or null when encoding or writing failed; on null
            // the loading dialog is closed.
            if (msg.what == 1) {
                byte[] datas = (byte[]) msg.obj;
                if (datas == null) {
                    Utils.loadDialog.dismiss();
                    Toast.makeText(context, "转换失败", Toast.LENGTH_SHORT).show();
                } else {
                    // When permission is missing here, only the request is made; the preview and
                    // the loading dialog are left as they are.
                    if (!SimpleHelperBridge.checkPermission(context)) {
                        SimpleHelperBridge.getPermission(context);
                    }else{
                        isFinish=true;
                        // The preview is decoded from the same bytes that were written, so it
                        // matches the saved file.
                        binding.img.setImageBitmap(BitmapFactory.decodeByteArray(datas, 0, datas.length));
                        Utils.loadDialog.dismiss();
                        // the file the thread actually wrote, not a freshly time-stamped name
                        File savedFile = Objects.requireNonNull(convertThread.out);
                        Toast.makeText(context,"已保存到："+savedFile.getAbsolutePath(),Toast.LENGTH_SHORT).show();
                        if(mediaScanner==null){
                            mediaScanner=new MediaScanner(context);
                        }
                        mediaScanner.scanFile(savedFile.getAbsolutePath(),"image/*");
                    }
                }
            }
        }
    };
    /**
     * Renders and saves off the main thread. style picks the renderer: 0, set by the text
     * constructor, draws with text and backColor; 1, set by the size-only constructor, uses the
     * block renderer and leaves text and backColor at their defaults.
     */
    private class ConvertThread extends Thread {
        private Handler handler;
        private int style;
        private File in;
        private int fontSize;
        private File out;
        private String text;
        private int backColor;
        public ConvertThread(Handler handler, File in, File out, int color,String text ,int fontSize) {
            this.handler = handler;
            this.in = in;
            this.out = out;
            this.text=text;
            this.fontSize=fontSize;
            this.style=0;
            this.backColor=color;
        }
        public ConvertThread(Handler handler, File in, File out ,int fontSize) {
            this.handler = handler;
            this.in = in;
            this.out = out;
            this.fontSize=fontSize;
            this.style=1;
        }
        @Override
        public void run() {
            // A message with what 1 is sent every time, carrying null on failure, so the handler
            // can always close the dialog.
            byte[] data = convert(in, out,text,fontSize);
            handler.sendMessage(handler.obtainMessage(1, data));
        }
        private byte[] convert(File in, File out, String text, int fontSize) {
            byte[] data = null;
            Bitmap newBitmap =BitmapFactory.decodeFile(in.getAbsolutePath());
            if(style==0){
                newBitmap = ImageUtils.getTextBitmap(newBitmap,backColor,text,fontSize);
            }else{
                newBitmap = ImageUtils.getBlockBitmap(newBitmap,fontSize);
            }
            FileOutputStream fileOut = null;
            ByteArrayOutputStream baos = null;
            try {
                fileOut = new FileOutputStream(out);
                baos = new ByteArrayOutputStream();
                // Compressing into memory first lets the same bytes be written to the file and
                // returned for the preview; PNG is lossless, so the quality value of 100 does not
                // change the output.
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                data = baos.toByteArray();
                fileOut.write(data, 0, data.length);
                fileOut.flush();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // Close failures are only logged and do not change the returned bytes.
                if (fileOut != null) {
                    try {
                        fileOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return data;
        }
    }
}
