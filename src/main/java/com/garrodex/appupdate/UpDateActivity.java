/*
 * Shows an app-update screen built from Intent extras. The static upDate overloads pack a download
 * link, release notes, version name and flags into an Intent. onCreate configures FileDownloader,
 * sets the target file to update.apk in the app's install directory, binds the views and reads
 * those extras. Tapping update either downloads the direct link or first resolves a lanZou share
 * link through ParseWebViewKt; on failure, timeout or a result without .apk it falls back to the
 * direct link. Progress shows in a DownloadDialog, and completion launches the package installer
 * through a FileProvider URI.
 */
package com.garrodex.appupdate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.miyouquan.library.DVPermissionUtils;
import com.garrodex.appupdate.util.DownloadDialog;
import com.garrodex.appupdate.util.FileUtils;
import com.garrodex.appupdate.util.LogUtil;
import com.garrodex.appupdate.util.ParseWebViewKt;
import com.garrodex.appupdate.util.Utils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 更新页面
 */
@Deprecated
public class UpDateActivity extends AppCompatActivity {
    private static final String TAG = "UpDateActivity";
    public static final String KEY_LIKE = "link";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_VERSIONS_NAME = "versionsName";
    public static final String KEY_IS_ForcedUpdating = "isForcedUpdating";
    public static final String KEY_IS_LinearChain = "isLinearChain";
    /**
     * The key strings spell "Ulr", so other code must use these constants rather than retyping the
     * names.
     */
    public static final String KEY_LAN_ZOU_URL = "lanZouUlr";
    public static final String KEY_LAN_ZOU_DIR_URL = "lanZouDirUlr";
    /**
     * When true the direct link is always used and the lanZou link is never parsed; it is read
     * from the extras and defaults to false.
     */
    private boolean isLinearChain = false;
    /**
     * Set in onCreate before initView so the click handlers see the final path; each download
     * deletes and rewrites this file.
     */
    private String apkPath = "";
    /**
     * Direct download link from the KEY_LIKE extra; it is also the fallback whenever lanZou
     * parsing fails or times out.
     */
    private String url = "";

    /**
     * Static, so a value stored by setBgType is shared by every instance of the activity.
     */
    private static int bgType = 1;

    public static void setBgType(int bgType) {
        UpDateActivity.bgType = bgType;
    }

    /**
     * Share link that paresLanzous resolves; it is also copied and opened in a browser when a
     * download fails or no installer can be started.
     */
    private String lanZouUrl;
    /**
     * Folder link that the copy button puts on the clipboard.
     */
    private String lanZouDirUlr;

    private TextView tv_content, tv_update, tv_version, tv_copy;
    private ImageView img_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_datae);
        // initDownloader must run before any download can start. initView must come before
        // initData, because initData writes into the views that initView looks up.
        initDownloader();
        apkPath = FileUtils.getThisAppInstallDir(UpDateActivity.this).concat("/update.apk");
        initView();
        initData();
    }

    /**
     * Registers FileDownloader with the application using a URL connection with 15 000 ms connect
     * and read timeouts; this runs every time the activity is created.
     */
    private void initDownloader() {
        FileDownloader.setupOnApplicationOnCreate(getApplication())
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000) // set connection timeout.
                        .readTimeout(15_000) // set read timeout.
                ))
                .commit();
    }

    /**
     * Without lanZou extras, lanZouUrl stays null, TextUtils.isEmpty(null) is true, and the update
     * button always downloads the direct link.
     */
    public static void upDate(Context mContext, String link, String content, String versionsName, boolean isForcedUpdating, boolean isLinearChain) {
        Intent intent = new Intent(mContext, UpDateActivity.class);
        intent.putExtra(KEY_LIKE, link);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_VERSIONS_NAME, versionsName);
        intent.putExtra(KEY_IS_ForcedUpdating, isForcedUpdating);
        intent.putExtra(KEY_IS_LinearChain, isLinearChain);
        mContext.startActivity(intent);
    }

    /**
     * Also passes the lanZou share and folder links, which enables the parse path when
     * isLinearChain is false.
     */
    public static void upDate(Context mContext, String link, String content, String versionsName, String lanZouUlr, String lanZouDirUlr, boolean isForcedUpdating, boolean isLinearChain) {
        Intent intent = new Intent(mContext, UpDateActivity.class);
        intent.putExtra(KEY_LIKE, link);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_VERSIONS_NAME, versionsName);
        intent.putExtra(KEY_IS_ForcedUpdating, isForcedUpdating);
        intent.putExtra(KEY_IS_LinearChain, isLinearChain);
        intent.putExtra(KEY_LAN_ZOU_URL, lanZouUlr);
        intent.putExtra(KEY_LAN_ZOU_DIR_URL, lanZouDirUlr);
        mContext.startActivity(intent);
    }

    /**
     * Forced updating defaults to true, so an Intent without that flag hides the close button. Any
     * exception is only logged, and fields after the failing step keep their earlier values.
     */
    private void initData() {
        try {
            if (getIntent() != null) {
                Intent intent = getIntent();
                url = intent.getStringExtra(KEY_LIKE);
                tv_content.setText(intent.getStringExtra(KEY_CONTENT));
                tv_version.setText(intent.getStringExtra(KEY_VERSIONS_NAME));
                boolean isForcedUpdating = intent.getBooleanExtra(KEY_IS_ForcedUpdating, true);
                isLinearChain = intent.getBooleanExtra(KEY_IS_LinearChain, false);
                lanZouUrl = intent.getStringExtra(KEY_LAN_ZOU_URL);
                lanZouDirUlr = intent.getStringExtra(KEY_LAN_ZOU_DIR_URL);

                if (isForcedUpdating) {
                    //强制更新
                    img_close.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            LogUtil.D("initData", e + "");
        }

    }

    private void initView() {
        final LinearLayout llBg = findViewById(R.id.llBg);
        llBg.setBackground(ContextCompat.getDrawable(UpDateActivity.this, R.drawable.dialog_bg4));

        img_close = findViewById(R.id.img_close);
        // Closing just finishes the activity and does not touch a download that is already
        // running.
        img_close.setOnClickListener(v -> finish());

        tv_copy = findViewById(R.id.tv_copy);
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes lanZouDirUlr exactly as initData stored it, which is null when the extra
                // was absent.
                Utils.setClipboardText(UpDateActivity.this, lanZouDirUlr);
                Toast.makeText(UpDateActivity.this, "已复制链接", Toast.LENGTH_SHORT).show();
            }
        });
        tv_version = findViewById(R.id.tv_version);
        tv_content = findViewById(R.id.tv_content);
        // ScrollingMovementMethod lets long release notes scroll inside the TextView.
        tv_content.setMovementMethod(new ScrollingMovementMethod());
        tv_update = findViewById(R.id.tv_update);
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with isLinearChain false and a non-empty lanZouUrl, the link is parsed
                // first. With isLinearChain true, or a null or empty lanZouUrl, url is downloaded
                // directly.
                if (isLinearChain || TextUtils.isEmpty(lanZouUrl)) {
                    download(url);
                } else {
                    paresLanzous(lanZouUrl);
                }
            }
        });
    }

    /**
     * Deletes any earlier file at apkPath, shows a DownloadDialog, then starts a FileDownloader
     * task that writes to apkPath. The listener callbacks update the dialog and start installation
     * when the download completes.
     */
    private void download(final String url) {
        //创建文件之前先删除
        FileUtils.delFile(apkPath);
        LogUtil.D(TAG, "apkPath: " + apkPath + "  url: " + url);
        final DownloadDialog dialog = new DownloadDialog(UpDateActivity.this);
        dialog.show();
        // Starts at 0 percent with 0 of 0 bytes; the last argument is the button label.
        dialog.commentPopup.setInfo(0, "正在下载", 0, 0, "安装");
        dialog.commentPopup.setOnClickCallBack(new DownloadDialog.OnClickCallBack() {
            @Override
            public void OnClick(String buttonText, View v) {
                // The button passes its current label. For cancel, the task is paused by the id
                // FileDownloadUtils derives from the same url and apkPath used to create it, then
                // the partial file is deleted. Any other label starts installation.
                if (buttonText.equals("取消")) {
                    FileDownloader.getImpl().pause(FileDownloadUtils.generateId(url, apkPath));
                    FileUtils.delFile(apkPath);
                } else {
                    installingAPK();
                }

            }
        });
        LogUtil.D(TAG, "开始下载......");
        FileDownloader.getImpl().create(url)
                .setPath(apkPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                    }

                    @Override
                    protected void connected(final BaseDownloadTask task, final String etag, final boolean isContinue, final int soFarBytes, final int totalBytes) {
                        task.getId();

                    }

                    @Override
                    protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        // The percent is computed in float and then truncated: 3 145 728 of 10 485
                        // 760 bytes gives 0.3 × 100 = 30. If totalBytes is 0, the int cast of NaN
                        // gives 0 and the cast of infinity gives Integer.MAX_VALUE.
                        dialog.commentPopup.setInfo((int) (((float) soFarBytes / (float) totalBytes) * 100), "正在下载", soFarBytes, totalBytes, "安装");
                        LogUtil.D("progress: ", ((float) soFarBytes / (float) totalBytes) * 100 + "");

                    }

                    @Override
                    protected void blockComplete(final BaseDownloadTask task) {
                    }

                    @Override
                    protected void completed(final BaseDownloadTask task) {
                        // Reports the final size as both done and total, then opens the installer
                        // at once. The button is enabled afterwards so the user can tap install
                        // again.
                        dialog.commentPopup.setInfo(100, "下载完成", task.getSmallFileSoFarBytes(), task.getSmallFileSoFarBytes(), "安装");
                        installingAPK();
                        dialog.commentPopup.setButtonEnabled(true);
                    }

                    @Override
                    protected void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {

                    }

                    @Override
                    protected void error(final BaseDownloadTask task, final Throwable e) {
                        // Tells the user to use a browser, then copies and opens lanZouUrl; after
                        // the overload without lanZou links this value is null.
                        Toast.makeText(UpDateActivity.this, "下载错误,已复制链接请打开浏览器下载", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "error: " + e);
                        //实现复制

                        Utils.putTextIntoClip(UpDateActivity.this, lanZouUrl);
                        Utils.openUrl(UpDateActivity.this, lanZouUrl);
                    }

                    @Override
                    protected void warn(final BaseDownloadTask task) {
                    }
                }).start();
        dialog.show();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back is consumed, so the user can leave only through the close button, which is hidden
        // for forced updates.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tries the system installer first. If that throws, FileUtils.openFile is tried, and if that
     * also throws, the lanZou link is opened instead.
     */
    private void installingAPK() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setFlags replaces any earlier flags, so the only flag the installer gets is read
            // permission on the URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            LogUtil.E(TAG, "getPackageName: com.garrodex.wkDownloader.fileProvider----" + getApplicationContext().getPackageName());
            // The bare package name is used as the authority, so it must match the provider
            // authority declared in the manifest; otherwise getUriForFile throws
            // IllegalArgumentException and the fallbacks run.
            final String fileProvider = getApplicationContext().getPackageName();
            Log.d(TAG, "fileProvider:" + fileProvider);
            final Uri fileUri = FileProvider.getUriForFile(this, fileProvider, new File(apkPath));
            // The standard APK MIME type routes the intent to the package installer.
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (Exception ex) {
            LogUtil.E(TAG, "运行时错误: " + ex);
            try {
                FileUtils.openFile(UpDateActivity.this, apkPath);
            } catch (Exception e) {
                e.printStackTrace();
                Utils.openUrl(UpDateActivity.this, lanZouUrl);
            }

        }
    }

    /**
     * 解析蓝奏云链接
     */
    private void paresLanzous(String lanzousUrl) {
        Log.d(TAG, "paresLanzous: " + lanzousUrl);
        // This indeterminate, cancelable dialog is dismissed by whichever success, error or
        // timeout callback fires.
        final ProgressDialog dialog = ProgressDialog.show(UpDateActivity.this, "", "正在获取...", true, true);

        ParseWebViewKt parseWebView = new ParseWebViewKt(UpDateActivity.this);
        parseWebView.paresLink(lanzousUrl.trim());
        parseWebView.setOnSuccess(new Function1<String, Unit>() {
            @Override
            public Unit invoke(final String urlDown) {
                // Each callback posts to the main looper, so dismissing the dialog and starting a
                // download happen on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dialog.dismiss();
                            // Only a non-empty result containing ".apk" is used: "file.apk?x=1"
                            // passes, while an empty string or a page address falls back to url.
                            if (!TextUtils.isEmpty(urlDown) && urlDown.contains(".apk")) {
                                Log.d(TAG, "UpDatePopup.this.url:  " + urlDown);
                                download(urlDown);
                            } else {
                                Log.d(TAG, "UpDatePopup.this.url: " + url);
                                download(url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            download(url);
                        }
                    }
                });
                // The Java form of a Kotlin Function1 must return Unit; null satisfies that
                // signature.
                return null;
            }
        });

        // Error and timeout behave the same way: dismiss the dialog, then download the direct url.
        parseWebView.setOnError(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            download(url);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return null;
            }
        });
        parseWebView.setOnTimeout(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            download(url);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    /**
     * 获取权限
     */
    public void getPermission() {
        // Asks for file-storage permission only when it is not already granted. Granting does
        // nothing more, and denial shows a toast.
        String[] permissions;
        //组装权限
        permissions = DVPermissionUtils.arrayConcatAll(DVPermissionUtils.PERMISSION_FILE_STORAGE);
        //先检查权限是否已经授予
        if (!DVPermissionUtils.verifyHasPermission(getApplicationContext(), permissions)) {
            // The application context, not this activity, is passed to the permission request.
            DVPermissionUtils.requestPermissions(getApplicationContext(), permissions, new DVPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                }

                @Override
                public void onPermissionDenied() {
                    Toast.makeText(getApplicationContext(), "权限申请失败,请允许存储权限才能正常更新", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
