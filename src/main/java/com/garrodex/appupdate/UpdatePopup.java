/*
 * Shows an update prompt as a bottom popup and then fetches and installs the new APK. upDate
 * stores the version name, release notes, links and flags, then shows the popup; onCreate's
 * initData reads those fields, so they must be set first. When the update button is tapped, the
 * APK is downloaded from url directly if isLinearChain is true. Otherwise ParseWebViewKt first
 * resolves lanZouUrl, and url is used whenever that yields nothing usable, fails or times out.
 * FileDownloader writes the file to apkPath while a DownloadDialog shows progress, and on
 * completion the installer is launched through a FileProvider URI. The class also holds helpers to
 * list saved accounts, save an image to the gallery and request storage permission.
 */
package com.garrodex.appupdate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.miyouquan.library.DVPermissionUtils;
import com.garrodex.appupdate.util.DownloadDialog;
import com.garrodex.appupdate.util.FileUtils;
import com.garrodex.appupdate.util.LogUtil;
import com.garrodex.appupdate.util.ParseWebViewKt;
import com.garrodex.appupdate.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.litepal.Operator;

/**
 * Description:支持lanZou解析下载APK和直接下载APK
 */
public class UpdatePopup extends BottomPopupView {
    private static final String TAG = "UpDatePopup";
    /**
     * When true, the update button downloads url directly; when false, it first resolves
     * lanZouUrl.
     */
    private boolean isLinearChain = false;
    private String apkPath = "";    //apk下载存放路径
    private String url = "";   //apk下载地址
    /**
     * When true (the default), initData hides the close button. Back presses and outside taps are
     * also refused, so the popup then has no way to be closed from its own UI.
     */
    private boolean isForcedUpdating = true;  //传入是否强制更新
    private TextView img_close,tv_version,tv_content,tv_update,tv_copy;
    /**
     * lanZouDirUlr is what the copy button puts on the clipboard; lanZouUrl is the page parsed for
     * a link and also the page opened in a browser when a download or install fails.
     */
    private String versionsName,content,
            lanZouDirUlr,lanZouUrl,wechat,qq;  //lanZou介绍地址
    /**
     * Static, so a value passed to setBgType is shared by every instance.
     */
    private static int bgType = 1;

    public static void setBgType(int bgType) {
        UpdatePopup.bgType = bgType;
    }

    public UpdatePopup(Context context) {
        super(context);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_up_datae_v2;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Runs before any download, because download and its cancel button both go through
        // FileDownloader.getImpl().
        initDownloader();
        // Fixed file name, so each download replaces the same update.apk in the app's install
        // directory.
        this.apkPath = FileUtils.getThisAppInstallDir(getContext()).concat("/update.apk");//apk下载存放路径
        // initView must run before initData, since initData writes into the views found here.
        initView();
        initData();



    }

    private void initDownloader() {
        // The context is cast to Activity to reach the Application, so a popup built on a
        // non-Activity context throws ClassCastException here. Both connect and read timeouts are
        // 15000 ms, i.e. 15 seconds.
        FileDownloader.setupOnApplicationOnCreate(((Activity) getContext()).getApplication())
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15000) // set connection timeout.
                        .readTimeout(15000) // set read timeout.
                ))
                .commit();
    }

    /**
     * Only stores values and shows the popup; back press, outside touch and drag dismissal are all
     * turned off, so it closes only through dismiss().
     */
    public void upDate(String qq, String wechat, String url, String content, String versionsName, String lanZouUrl, String lanZouDirUlr, boolean isForcedUpdating, boolean isLinearChain) {
        this.url = url;
        this.versionsName = versionsName;
        this.content = content;
        this.isForcedUpdating = isForcedUpdating;
        this.isLinearChain = isLinearChain;
        this.lanZouUrl = lanZouUrl;
        this.lanZouDirUlr = lanZouDirUlr;
        this.qq = qq;
        this.wechat = wechat;
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(this)
                .show();
    }

    private void initData() {
        // Any exception is only logged, so the popup still appears even if filling the text fails.
        try {
            tv_content.setText(content);
            tv_version.setText(versionsName);
            if (isForcedUpdating) {
                img_close.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            LogUtil.D("initData",""+e);
        }

    }


    private void initView() {
        img_close = findViewById(R.id.img_close);
        img_close.setOnClickListener(view -> dismiss());


        tv_copy = findViewById(R.id.tv_copy);
        tv_copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.setClipboardText(getContext(),lanZouDirUlr);
                Toast.makeText(getContext(),"已复制链接",Toast.LENGTH_SHORT).show();
            }
        });
        tv_version = findViewById(R.id.tv_version);
        tv_content = findViewById(R.id.tv_content);
        // Lets long release notes scroll inside the fixed-size text view.
        tv_content.setMovementMethod(new ScrollingMovementMethod());//添加滑动功能
        tv_update = findViewById(R.id.tv_update);
        tv_update.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isLinearChain){
                    //直接下载
                    download(url);
                }else {
                    //解析蓝奏云地址
                    paresLanzous(lanZouUrl);
                }
            }
        });

    }

    /**
     * 弹出账号列表,点击后复制到剪切板
     */
    public void showLoginAccount() {
        // Reads saved accounts newest first (ordered by id descending); if the query throws, the
        // empty list yields a bottom list with no entries.
        List<AccountPasswordModel> accountPasswordModelList;
        try {
            accountPasswordModelList = Operator.order("id desc").find(AccountPasswordModel.class);
        } catch (Exception e) {
            accountPasswordModelList = new ArrayList<>();
            e.printStackTrace();
        }
        List<String> keyWordList = new ArrayList<>();
        for (int i = 0; i < accountPasswordModelList.size(); i++) {
            keyWordList.add(accountPasswordModelList.get(i).getKeyword());
        }
        String[] loginKeyWord = keyWordList.toArray(new String[0]);//将集合转为数组
        new XPopup.Builder(getContext())
                .asBottomList("请点击复制账号密码", loginKeyWord,
                        (position, text) -> {
                            Toast.makeText(getContext(), "已复制账号密码:" + text, Toast.LENGTH_SHORT).show();
                            Utils.putTextIntoClip(getContext(), text);
                        })
                .show();
    }

    /**
     * 保存图片资源到相册
     */
    private void saveImage(int res) {
        // The bitmap is decoded on the calling thread; only writing the file happens on the worker
        // thread.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (saveImageToGallery(bitmap, getContext())) {
                    // Looper.prepare gives this worker thread a message queue, which Toast needs
                    // when it is created off the main thread.
                    Looper.prepare();
                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    Looper.loop();
                } else {
                    Looper.prepare();
                    Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                    Looper.loop();
                }
            }
        }).start();

    }

    public boolean saveImageToGallery(Bitmap bmp, Context context) {
        // getDCIM returns an empty string when storage is not mounted or no DCIM directory can be
        // found or created.
        File appDir = new File((String) getDCIM());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Names files by the current time in milliseconds, so saves made in different milliseconds
        // do not overwrite each other.
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            // The media scanner broadcast is sent whether or not compress succeeded; the return
            // value reflects only the compress result.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (FileNotFoundException e) {
            // Any I/O failure is printed and falls through to return false.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 如果有dcim能够获得默认路径，如果没有则获取大写DCIM路径，如果无DCIM则创建DCIM
     *
     * @return
     */
    public <string> string getDCIM() {
        String path;
        // Prefers an existing lowercase "dcim" directory, then an uppercase "DCIM", creating the
        // uppercase one if needed.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) { // 如果SD卡存在
            path = Environment.getExternalStorageDirectory().getPath() + "/dcim";
            File lowerCaseDir = new File(path);
            if (lowerCaseDir.exists()) {
                return (string) path;
            } else {
                // 如果文件路径不存在则创建路径
                path = Environment.getExternalStorageDirectory().getPath() + "/DCIM";
                File upperCaseDir = new File(path);
                if (upperCaseDir.exists() || upperCaseDir.mkdir()) {
                    return (string) path;
                } else {
                    return (string) "";
                }
            }
        } else {
            return (string) "";
        }
    }

    /**
     * 普遍直链不失效直接下载
     * @param url 下载链接
     */
    private void download(String url) {
        // Removes any earlier file at apkPath before a new download to the same path.
        FileUtils.delFile(apkPath);
        LogUtil.D("UpDatePopup", "apkPath: " + apkPath + "  url: " + url);
        DownloadDialog dialog = new DownloadDialog(getContext());
        dialog.show();
        //初始化下载
        dialog.commentPopup.setInfo(0, "正在下载", 0, 0, "安装");

        dialog.commentPopup.setOnClickCallBack(new DownloadDialog.OnClickCallBack() {
            @Override
            public void OnClick(String buttonText, View view) {
                // The dialog button reports its label: "取消" cancels the download, and any other
                // label starts installation.
                if (buttonText.equals("取消")) {
                    // generateId(url, apkPath) gives the same id that FileDownloader assigns to
                    // the task created below for this url and path, so pause reaches that task;
                    // the partial file is then deleted.
                    FileDownloader.getImpl().pause(FileDownloadUtils.generateId(url, apkPath));
                    FileUtils.delFile(apkPath);
                } else {
                    installingAPK();
                }
            }
        });

        LogUtil.D("UpDatePopup", "开始下载......");
        FileDownloader.getImpl()
                .create(url)
                .setPath(apkPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Percentage of bytes received; for example, 2,500,000 of 10,000,000 gives
                        // 25.0, shown as 25 after the int cast.
                        float progress = ((float) soFarBytes / totalBytes) * 100;

                        dialog.commentPopup.setInfo((int) progress, "正在下载", soFarBytes, totalBytes, "安装");
                        LogUtil.D("progress: ", "" + progress);

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {

                        // The small-file byte count is passed as both the received and total size,
                        // so the dialog shows a full bar. The button is enabled after installing
                        // so the user can start the install again.
                        dialog.commentPopup.setInfo(100, "下载完成", task.getSmallFileSoFarBytes(), task.getSmallFileSoFarBytes(), "安装");
                        installingAPK();
                        dialog.commentPopup.setButtonEnabled(true);

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On failure, the user is sent to lanZouUrl rather than url, both copied
                        // to the clipboard and opened in a browser.
                        Toast.makeText(getContext(), "下载错误,已复制链接请打开浏览器下载", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "error: " + e);
                        Utils.putTextIntoClip(getContext(), lanZouUrl);
                        Utils.openUrl(getContext(), lanZouUrl);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        task.getId();
                    }
                })
                .start();
        dialog.show();
    }


    /**
     * 拦截返回按钮，不允许返回。
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back key so it cannot close the popup, matching
        // dismissOnBackPressed(false).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 安装 下载的 文件
     */
    private void installingAPK() {
        try {
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI. The
            // authority is the package name plus ".fileprovider", and it must match a FileProvider
            // declared under that name, or getUriForFile throws and the fallback below runs.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String authority = getContext().getPackageName() + ".fileprovider";
            LogUtil.E(TAG, "getPackageName: com.garrodex.wkDownloader.fileProvider----" + authority);
            //设置intent的data和Type属性。
            intent.setDataAndType(FileProvider.getUriForFile(getContext(),
                    authority, new File(apkPath)),
                    "application/vnd.android.package-archive");
            getContext().startActivity(intent);
        } catch (Exception e) {
            // Fallback chain: try FileUtils.openFile on the APK, and if that also throws, open
            // lanZouUrl in a browser instead.
            LogUtil.E(TAG, "运行时错误: " + e);
            try {
                FileUtils.openFile(getContext(), apkPath);
            } catch (Exception e1) {
                e1.printStackTrace();
                Utils.openUrl(getContext(), lanZouUrl);
            }

        }
    }

    private void paresLanzous(String url) {
        Log.d(TAG, "paresLanzous: " + url);
        // The progress dialog is indeterminate and cancelable; every parse outcome dismisses it
        // before a download starts.
        ProgressDialog dialog = ProgressDialog.show(getContext(), "", "正在获取...", true, true);

        ParseWebViewKt parseWebViewKt = new ParseWebViewKt(getContext());
        // Surrounding whitespace is trimmed from the link before parsing.
        parseWebViewKt.paresLink(url.trim());
        //用户获取链接
        parseWebViewKt.setOnSuccess(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String urlDown) {
                // Posting to the main looper means the dialog dismissal and download, which builds
                // dialogs, run on the UI thread whichever thread ParseWebViewKt calls back on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dialog.dismiss();
                            //解析成真实地址
                            if (!TextUtils.isEmpty(urlDown) && urlDown.contains(".apk")) {
                                Log.d(TAG, "UpDatePopup.this.url:  " + urlDown);
                                //开启下载
                                download(urlDown);
                            } else {
                                //链接里未有下载地址直接用this.url下载
                                Log.d(TAG, "UpDatePopup.this.url: " + UpdatePopup.this.url);
                                download(UpdatePopup.this.url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            download(UpdatePopup.this.url);
                        }
                    }
                });


                return null;
            }


        });

        parseWebViewKt.setOnError(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                //解析出错时直接用this.url下载
                try {

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            // A parse error falls back to the direct url, the same as a timeout.
                            download(UpdatePopup.this.url);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        });

        //如果超时,直接用this.url下载
        parseWebViewKt.setOnTimeout(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            download(UpdatePopup.this.url);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });

    }


    public void getPermission() {
        // Concatenating with an empty array of arrays leaves just the file storage permission set.
        String[] samePermissions = DVPermissionUtils.arrayConcatAll(DVPermissionUtils.PERMISSION_FILE_STORAGE, new String[][]{});

        // Requests permissions only when some are missing; granting does nothing further, and a
        // denial only shows a toast.
        if (!DVPermissionUtils.verifyHasPermission(getContext().getApplicationContext(), samePermissions)){//检查必要权限
            //请求权限
            DVPermissionUtils.requestPermissions(getContext().getApplicationContext(),samePermissions , new DVPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {}
                @Override
                public void onPermissionDenied() {
                    Toast.makeText(getContext().getApplicationContext(),"权限申请失败,请允许存储权限才能正常更新",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


}
