/*
 * Shows the files inside an opened torrent so the user can pick files to download or stream one
 * video as a preview. onCreate opens the torrent from the path passed in the intent and records it
 * in the parse history. It then fills the adapter on a worker thread and, unless told not to,
 * passes video and archive entries to MagnetViolationCheckHelper before enabling the add button.
 * The field list holds the chosen TorrentFileInfo objects and is kept in step with each row's
 * isCheck by the click handlers, allSelect and the loader. download() copies that selection into
 * listTemp and, by AppConfig.DownloadEngineType, either adds one file through addPPTask under a
 * shared countdown or adds every checked row through addXlTask. For non-VIP users, previews and
 * downloads both spend a per-day counter kept in a config file.
 */
package com.garrodex.wkDownloader.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.e4a.runtime.android.E4Aapplication;
import com.google.android.material.button.MaterialButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.miyouquan.library.DVPermissionUtils;
import com.tools.aplayer.APlayerActivity;
import com.tools.aplayer.playCallback.OnPlayerCallBack;
import com.cyvolio.downloadlib.XLTaskHelper;
import com.cyvolio.downloadlib.parameter.TorrentFileInfo;
import com.cyvolio.downloadlib.parameter.TorrentInfo;
import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.dao.DownloadTaskDao;
import com.garrodex.magertdownload.dao.MagnetParseHistoryDao;
import com.garrodex.magertdownload.entity.MagnetParseHistory;
import com.garrodex.magertdownload.offline.CloudEngine;
import com.garrodex.magertdownload.offline.entity.DownTask;
import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.garrodex.magertdownload.service.XlDownloadImpl;
import com.garrodex.magertdownload.util.GetDownloadUrlUtils;
import com.garrodex.magertdownload.util.ListUtil;
import com.garrodex.magertdownload.util.RxPlugin;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.adapter.MagnetParseAdapter;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.helper.MagnetViolationCheckHelper;
import com.garrodex.wkDownloader.utils.ConfigFileUtils;
import com.garrodex.wkDownloader.utils.FileUtils;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.garrodex.wkDownloader.utils.TextUtil;
import com.garrodex.wkDownloader.utils.URLEncoderUtils;
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip2.activity.LogInActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MagnetParseListActivity extends BaseActivity {

    /**
     * onActivityResult stops the preview task when a result arrives with this request code.
     */
    static final int REQUEST_CODE = 10086;
    private static final String TAG = "MagnetParseListActivity";
    /**
     * Files currently chosen for download; its size is what tvSelect shows. Entries are added and
     * removed by object, so it has to match each adapter item's isCheck. allSelect checks contains
     * before adding.
     */
    private final List<TorrentFileInfo> list = new ArrayList<>();
    private TorrentInfo torrentInfo;
    private String torrentFilePath;
    private TextView tvSelect;
    private MagnetParseAdapter adapter;
    private DownloadTaskDao dataDao;
    private MaterialButton buttonAddTask;
    /**
     * Static value that previewVideo copies into preViewTaskId right after it subscribes to the
     * online play stream.
     */
    public static long tempPreviewId;
    /**
     * Id of the task feeding the current preview, or 0. It is stopped on popup back press, in
     * onActivityResult and when the player finishes.
     */
    private long preViewTaskId = 0;
    /**
     * Created lazily by loading() and reused for every later title; hideLoading does nothing while
     * it is still null.
     */
    LoadingPopupView loadingPopupView = null;
    /**
     * Snapshot of list made by download(). The addPP path removes a file from it when its callback
     * arrives, and the timeout check compares this reference to spot a newer batch.
     */
    List<TorrentFileInfo> listTemp = new ArrayList<>();
    /**
     * Count of addPPDownloadTask attempts in the current batch; addPPTaskAndTimer resets it and it
     * appears in the progress message.
     */
    private int taskCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magnet_parse_list);
        titleBar(findViewById(R.id.toolbar));

        TextView tvVipHint = findViewById(R.id.tvVipHint);
        // Both the text and its colour depend on VIP status at creation time; they are not
        // refreshed if the status changes while this screen is open.
        tvVipHint.setText(UserHelper.isVip() ? "您已是尊贵的会员,可尽情下载！" : "您目前还不是会员,开通会员可无限次数下载");
        tvVipHint.setTextColor(ContextCompat.getColor(this, UserHelper.isVip() ? R.color.red : R.color.textColor));
        TextView tvOpen = findViewById(R.id.tvOpen);
        // Logged-in users go to the VIP purchase page, others to login first; the link is hidden
        // for VIP users.
        tvOpen.setOnClickListener((view) -> {
            if (UserHelper.isLogin()) {
                BuyVipActivity.startSelf(this);
            } else {
                startActivity(new Intent(MagnetParseListActivity.this, LogInActivity.class));
            }
        });
        tvOpen.setVisibility(UserHelper.isVip() ? View.GONE : View.VISIBLE);



        dataDao = BaseApp.getDaoSession().getDownloadTaskDao();

        TextView tvFileSize = findViewById(R.id.tvFileSize);
        tvSelect = findViewById(R.id.tvSelect);
        TextView tvFileCount = findViewById(R.id.tvFileCount);
        CheckBox checkBox = findViewById(R.id.checkBox);
        // Ticking or clearing the header box selects or clears every row that is not locked; see
        // allSelect.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            allSelect(isChecked);
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new MagnetParseAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Key written by openTorrentFile. Later steps reopen or rehash the torrent from this path,
        // so it must stay readable while the screen is open.
        torrentFilePath = getIntent().getStringExtra("torrentFilePath_Key");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If parsing fails or yields no sub-file array, the screen closes and returns here, so
        // code below can assume torrentInfo and mSubFileInfo are non-null.
        torrentInfo = XlDownloadImpl.openTorrentXl(torrentFilePath);
        if (torrentInfo != null && torrentInfo.mSubFileInfo != null) {
            // 计算出文件夹的总大小
            long fileSize = calculateTheFolderSize(torrentInfo);
            tvFileSize.setText(TextUtil.covertSize(this, fileSize));
            tvFileCount.setText(String.valueOf(torrentInfo.mFileCount));
        } else {
            Toast2("打开种子失败,请重试");
            finish();
            return;
        }

        // Title is the base folder for multi-file torrents, otherwise the first file name. An
        // empty file array leaves the layout's title.
        if (!TextUtils.isEmpty(torrentInfo.mMultiFileBaseFolder)) {
            toolbar.setTitle(torrentInfo.mMultiFileBaseFolder);
        } else {
            try {
                if (torrentInfo.mSubFileInfo.length > 0) {
                    toolbar.setTitle(torrentInfo.mSubFileInfo[0].mFileName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ImageButton ibReport = findViewById(R.id.ivReport);
        ibReport.setOnClickListener((view) -> {
            // Report address is AppConfig.reportUrl with query parameters object (a magnet link
            // built from the info hash) and title (the current toolbar title), both UTF-8 encoded.
            String url = "magnet:?xt=urn:btih:" + torrentInfo.mInfoHash;
            String name = toolbar.getTitle().toString();

            String encodedUrl = URLEncoderUtils.encode(url, "UTF-8");
            String encodedName = URLEncoderUtils.encode(name, "UTF-8");
            String reportUrl = AppConfig.reportUrl + "?object=" + encodedUrl + "&title=" + encodedName;
            System.out.println("MagnetParseListActivity" + "  Report : " + reportUrl);
            BrowserActivity.openUrl(this, reportUrl);

        });

        // Runs before the list loads, so the history entry exists even if the user leaves at once.
        addParseHistory(torrentFilePath, torrentInfo);

        loadTorrentInfoFile();

        // Rows whose file is already queued only show a toast. Otherwise the check state flips
        // only when its box is enabled, and list is then brought in line with isCheck.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MagnetParseAdapter.Item item = adapter.getData().get(position);
            if (taskIsExist(item)) {
                Toast2("任务已存在");
                return;
            }
            if (item.checkBoxEnabled)
                item.isCheck = !item.isCheck;
            if (item.isCheck)
                list.add(item.torrentFileInfo);
            else
                list.remove(item.torrentFileInfo);
            tvSelect.setText(String.valueOf(list.size()));
            // Refreshes just this row so its check mark follows the new isCheck.
            adapter.notifyItemChanged(position);
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            MagnetParseAdapter.Item item = adapter.getData().get(position);

            // The checkbox itself flips isCheck without the queued or enabled checks the row click
            // makes, and does no row refresh.
            if (view.getId() == R.id.checkBox) {
                item.isCheck = !item.isCheck;
                if (item.isCheck) {
                    list.add(item.torrentFileInfo);
                } else {
                    list.remove(item.torrentFileInfo);
                }
                tvSelect.setText(String.valueOf(list.size()));

            } else if (view.getId() == R.id.tvOnlinePlay) {
                if (FileUtils.isVideoFile(item.torrentFileInfo.mFileName)) {
                    String[] permissions = DVPermissionUtils.arrayConcatAll(
                            DVPermissionUtils.PERMISSION_FILE_STORAGE);
                    if (!DVPermissionUtils.verifyHasPermission(E4Aapplication.getAppContext(), permissions)) {
                        DVPermissionUtils.requestPermissions(E4Aapplication.getAppContext(), permissions, new DVPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                previewVideo(item.torrentFileInfo);
                            }

                            @Override
                            public void onPermissionDenied() {
                                Toast2("申请权限失败");
                            }
                        });
                    } else {
                        previewVideo(item.torrentFileInfo);
                    }
                } else {
                    Toast2("只能预览视频文件");
                }

            }
        });
        // checkResources enables this button once its check returns code 200.
        buttonAddTask = findViewById(R.id.btn2);
        // Storage permission must be held before download() runs; a denial only shows a toast.
        buttonAddTask.setOnClickListener(view -> {
            String[] permissions = DVPermissionUtils.arrayConcatAll(
                    DVPermissionUtils.PERMISSION_FILE_STORAGE);
            if (!DVPermissionUtils.verifyHasPermission(E4Aapplication.getAppContext(), permissions)) {
                DVPermissionUtils.requestPermissions(E4Aapplication.getAppContext(), permissions, new DVPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        download();
                    }

                    @Override
                    public void onPermissionDenied() {
                        Toast2("申请权限失败");
                    }
                });
            } else {
                download();
            }

        });
    }

    /**
     * Login is required before anything is queued; the dialog's first choice opens the login
     * screen.
     */
    private void download() {
        if (!UserHelper.isLogin()) {
            MyDialog.showDialog(AppConfig.loginHint, this, new MyDialog.OnClickCallBack() {
                @Override
                public void OnClick(int which) {
                    if (which == 0) {
                        startActivity(new Intent(MagnetParseListActivity.this, LogInActivity.class));
                    }
                }
            });
        } else {
            // Copy so the addPP path can remove finished files without changing the selection
            // shown on screen.
            listTemp = ListUtil.copyList(list);
            showLoadingDialog("添加中...");
            // 按配置的下载引擎添加任务
            switch (AppConfig.DownloadEngineType) {
                // Type 2 adds through addPPTask with a 30-second countdown; type 0 adds every
                // checked row through addXlTask, reading list directly.
                case 2:
                    addPPTaskAndTimer();
                    break;
                case 0:
                    addDownloadTask();
                    break;
            }

        }
    }


    /**
     * Builds one adapter item per sub-file on a worker thread, posting each addData to the main
     * thread. Example: seven videos with none queued gives the first five checked and tvSelect
     * showing 5. If the second video is already queued, it is checked, then locked and dropped
     * from list, so a later video still fills the fifth slot.
     */
    private void loadTorrentInfoFile() {
        showLoadingDialog("加载中...");
        new Thread(() -> {
            TorrentFileInfo[] filetList = torrentInfo.mSubFileInfo;
            for (TorrentFileInfo torrentFileInfo : filetList) {
                MagnetParseAdapter.Item item = new MagnetParseAdapter.Item();
                item.torrentFileInfo = torrentFileInfo;
                if (FileUtils.isVideoFile(item.torrentFileInfo.mFileName)) {
                    // The auto-select setting defaults to true. Selection stops growing once list
                    // holds five files.
                    boolean check = SettingUtils.getBooleanSetting("自动勾选视频文件", true);
                    if (check && list.size() < 5) {
                        item.isCheck = true;
                        list.add(torrentFileInfo);
                        // Posted because this runs off the main thread and views must be touched
                        // on it.
                        tvSelect.post(() -> tvSelect.setText(String.valueOf(list.size())));
                    }
                }
                // Queued files are shown checked but locked and kept out of list. addDownloadTask
                // skips them because their checkBoxEnabled is false.
                if (taskIsExist(item)) {
                    item.checkBoxEnabled = false;
                    item.isCheck = true;
                    list.remove(torrentFileInfo);
                }
                runOnUiThread(() -> {
                    adapter.addData(item);
                });
            }
            // Posted after every per-item addData from the same thread, so those run first and
            // adapter.getData() is complete here.
            runOnUiThread(() -> {
                tvSelect.setText(String.valueOf(list.size()));
                dismissLoadingDialog(500);
                if (adapter.getData().size() == 0) {
                    Toast2("打开种子失败,请重试");
                }
                adapter.notifyDataSetChanged();
                // openTorrentFile(context, path) sets no isCheck extra, so the default true makes
                // the check run.
                boolean isCheck = getIntent().getBooleanExtra("isCheck", true);
                if (isCheck)
                    checkResources();
            });
        }).start();
    }

    /**
     * Collects name and formatted size of video and archive entries and hands them, with the info
     * hash, to checkV2. A code other than 200 shows the message and closes the screen; an error
     * closes it as well.
     */
    private void checkResources() {
        List<MagnetViolationCheckHelper.Item> torrentData = new ArrayList<>();
        for (MagnetParseAdapter.Item datum : adapter.getData()) {
            // Tested before each add, so at most 21 entries are sent: the loop stops once the size
            // reaches 21.
            if (torrentData.size() > 20) {
                break;
            }
            String fileName = datum.torrentFileInfo.mFileName;
            String size = FileUtils.getFormatSize(datum.torrentFileInfo.mFileSize);
            if (FileUtils.isVideoFile(fileName)
                    || FileUtils.isCompressedPackageFile(fileName)) {
                torrentData.add(new MagnetViolationCheckHelper.Item(fileName, size));
            }
        }
        showLoadingDialog("加载中...");
        MagnetViolationCheckHelper.checkV2(
                this,
                torrentInfo.mInfoHash,
                torrentData,
                (badItems, code, message) -> {
                    // finish() only schedules closing, so dismissing the dialog and enabling the
                    // button below still run on a rejection.
                    if (code != 200) {
                        Toast(message);
                        finish();
                    }
                    dismissLoadingDialog();
                    buttonAddTask.setEnabled(true);
                    return null;
                },
                (throwable) -> {
                    Toast("资源获取失败");
                    finish();
                    dismissLoadingDialog();
                    return null;
                });
    }


    /**
     * Adds up mFileSize of every non-null sub-file; a null torrent or null array gives 0.
     */
    private long calculateTheFolderSize(TorrentInfo torrentInfo) {
        long fileSize = 0;
        if (torrentInfo != null && torrentInfo.mSubFileInfo != null) {
            for (TorrentFileInfo torrentFileInfo : torrentInfo.mSubFileInfo) {
                if (torrentFileInfo != null) {
                    fileSize += torrentFileInfo.mFileSize;
                }
            }
        }
        return fileSize;
    }

    /**
     * History is keyed by info hash, stored in the Url column. A known hash only gets its time
     * bumped and keeps its earlier name, path and size.
     */
    private void addParseHistory(String torrentPath, TorrentInfo torrentInfo) {
        if (torrentInfo == null) {
            return;
        }

        MagnetParseHistoryDao historyDao = App.getDaoSession().getMagnetParseHistoryDao();
        List<MagnetParseHistory> histories = historyDao
                .queryBuilder()
                .where(MagnetParseHistoryDao.Properties.Url.eq(torrentInfo.mInfoHash))
                .list();
        // With several matching rows only the first is updated.
        if (histories.size() > 0) {
            histories.get(0).setTime(System.currentTimeMillis());
            historyDao.save(histories.get(0));
            return;
        }
        MagnetParseHistory history = new MagnetParseHistory();

        // Multi-file torrents are named by base folder, single files by their own name; an empty
        // file array leaves the name unset.
        if (torrentInfo.mIsMultiFiles) {
            history.setFileName(torrentInfo.mMultiFileBaseFolder);
        } else if (torrentInfo.mSubFileInfo.length > 0) {
            history.setFileName(torrentInfo.mSubFileInfo[0].mFileName);
        }
        history.setTime(System.currentTimeMillis());
        history.setTorrentFilePath(torrentPath);
        history.setFileSize(TextUtil.covertSize(this, calculateTheFolderSize(torrentInfo)));
        history.setUrl(torrentInfo.mInfoHash);

        historyDao.save(history);
    }

    /**
     * Subscription to the online play stream; the popup's back handler disposes it.
     */
    private Disposable preview;

    /**
     * 在线预览视频
     */

    private void previewVideo(TorrentFileInfo torrentFileInfo) {

        // Anonymous users get a login prompt and no preview.
        if (!UserHelper.isLogin()) {
            MyDialog.showDialog(AppConfig.loginHint, this, "登录", "取消", new MyDialog.OnClickCallBack() {
                @Override
                public void OnClick(int which) {
                    if (which == 0) {
                        startActivity(new Intent(MagnetParseListActivity.this, LogInActivity.class));
                    }
                }
            });
            return;
        }
        // For non-VIP users each preview attempt spends one unit of the daily counter before
        // playback is known to work.
        if (!UserHelper.isVip()) {
            int count = queryTheNumberOfDownloadsThatDay2();
            if (count == 0) {
                MyDialog.showDialog(AppConfig.noCountHint, this, new MyDialog.OnClickCallBack() {
                    @Override
                    public void OnClick(int which) {
                        if (which == 0) {
                            BuyVipActivity.startSelf(MagnetParseListActivity.this);
                        }
                    }
                });
                return;
            }
        }
        LoadingPopupView xPopup = new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Backing out of the popup stops whatever task preViewTaskId names and
                        // drops the pending result.
                        XlDownloadImpl.stopTask(preViewTaskId);
                        preview.dispose();
                        return super.onBackPressed(popupView);

                    }
                }).asLoading("P2P加速寻找文件\n倒计时：20s");
        xPopup.show();
        Log.d(TAG, "torrentFilePath: " + torrentFilePath + "--torrentInfo: " + torrentInfo.toString() + "torrentFileInfo: " + torrentFileInfo.toString());
        preview = CloudEngine.get().onlinePlay(torrentFilePath, torrentInfo, torrentFileInfo, xPopup)
                .compose(RxPlugin.fromNewToMainThread())
                .subscribe(downloadUrlData -> {
                    xPopup.dismiss();
                    // No cookie and type "xl" means getHost carries a task id and getUrl is played
                    // directly. No cookie and any other type hands over to the local VOD path. A
                    // cookie means the URL is played with a Cookie header map.
                    if (downloadUrlData.getCookie() == null) {
                        preViewTaskId = 0;
                        if (downloadUrlData.getType().equals("xl")) {
                            // If getHost is not a number, parseLong throws inside this callback.
                            // RxJava routes that to the error callback below, so the user sees the
                            // parse-failure toast.
                            preViewTaskId = Long.parseLong(downloadUrlData.getHost());
                            playVideo(torrentFileInfo.mFileName, downloadUrlData.getUrl(), preViewTaskId, null);
                        } else {
                            preVideoOnlineXunlei(downloadUrlData.getTask(), torrentFileInfo);
                        }
                        Log.d(TAG, "downloadUrlData.toString(): " + downloadUrlData.toString());
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("Cookie", downloadUrlData.getCookie());
                        playVideo(torrentFileInfo.mFileName, downloadUrlData.getUrl(), preViewTaskId, map);
                    }
                }, (throwable) -> {
                    throwable.printStackTrace();
                    xPopup.dismiss();
                    Log.d(TAG, "解析失败: " + throwable);
                    Toast("解析失败，请更换资源再试试");
                });
        // Assigned right after subscribe. The success callback above also sets preViewTaskId, so
        // whichever runs last decides the value.
        preViewTaskId = tempPreviewId;
    }


    /**
     * 迅雷在线播放
     */
    private void preVideoOnlineXunlei(DownTask downTask, TorrentFileInfo torrentFileInfo) {
        loading("准备播放");
        String originUrl = downTask.link;
        // Runs on a new thread (see fromNewToMainThread) because it blocks with sleeps. It polls
        // for the file about once a second for up to 31 rounds (i from 30 down to 0). Once the
        // file exists it emits the local play address only when i < 28, so at least about three
        // rounds have passed since the task started. If the loop ends without a file, an error is
        // emitted and the loading popup is hidden.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    System.out.println("preViewTaskId " + preViewTaskId);
                    System.out.println("task.toString() " + downTask.toString());
                    String hash = torrentInfo.mInfoHash;
                    // Each file gets its own temp folder under the lowercased hash and the file
                    // index. Example: hash "AB12", index 3 gives THUNDER_DOWNLOAD_TEMP_SAVE_PATH +
                    // "ab12/3/".
                    String path = AppConfig.THUNDER_DOWNLOAD_TEMP_SAVE_PATH + (hash.toLowerCase()) + File.separator + torrentFileInfo.mFileIndex + File.separator;
                    System.out.println("thread " + Thread.currentThread());

                    try {
                        // A failing addVodTask is only logged. preViewTaskId then keeps its
                        // previous value and polling still runs.
                        preViewTaskId = XLTaskHelper.getInstance().addVodTask(originUrl, path, torrentFileInfo.mFileName, downTask.token, downTask.index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    for (int i = 30; i >= 0; i--) {
                        // getFilePath returns null until the file shows up in the folder, so each
                        // null round sleeps and tries again.
                        String filePath = FileUtils.getFilePath(path, torrentFileInfo.mFileName);
                        if (filePath == null) {
                            Thread.sleep(1000);
                        } else {
                            File file = new File(filePath);
                            System.out.println(file.length() + "  size");
                            if (i < 28) {
                                emitter.onNext(XLTaskHelper.getInstance().getLocalUrl(FileUtils.getFilePath(path, torrentFileInfo.mFileName)));
                                return;
                            } else {
                                Thread.sleep(1000);
                            }
                        }
                    }
                    emitter.onError(new Exception("preview file not ready"));
                }).compose(RxPlugin.fromNewToMainThread())
                .subscribe(
                        localUrl -> {
                            hideLoading();
                            // Plays with preViewTaskId as set by addVodTask on the worker thread.
                            playVideo(torrentFileInfo.mFileName, localUrl, preViewTaskId, null);
                        }, throwable -> {
                            hideLoading();
                        }
                );
    }

    /**
     * Only dismisses the popup made by loading(), not the dialog from showLoadingDialog.
     */
    public void hideLoading() {
        if (loadingPopupView == null) {
            return;
        }
        loadingPopupView.dismiss();
    }

    /**
     * One popup per activity, created on first use and shown again with each new title.
     */
    public void loading(CharSequence title) {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.setTitle(title);
        loadingPopupView.show();
    }

    /**
     * Locked rows are left alone. Checking adds only files not yet in list; clearing removes them.
     * One full refresh follows the loop.
     */
    private void allSelect(boolean checked) {
        for (MagnetParseAdapter.Item datum : adapter.getData()) {
            if (datum.checkBoxEnabled) {
                datum.isCheck = checked;
                if (checked) {
                    if (!list.contains(datum.torrentFileInfo))
                        list.add(datum.torrentFileInfo);
                } else {
                    list.remove(datum.torrentFileInfo);
                }
            }
        }
        adapter.notifyDataSetChanged();
        tvSelect.setText(String.valueOf(list.size()));
    }

    /**
     * Rehashes the torrent file on each call and looks for a stored task with that hash in Magnet
     * and the row's index in FileIndex. Any match, even several, counts as queued.
     */
    private boolean taskIsExist(MagnetParseAdapter.Item item) {
        String hash = XlDownloadImpl.getTorrentHash(torrentFilePath);
        List<?> tasks = dataDao
                .queryBuilder()
                .where(DownloadTaskDao.Properties.Magnet.eq(hash),
                        DownloadTaskDao.Properties.FileIndex.eq(item.torrentFileInfo.mFileIndex))
                .list();
        return tasks.size() > 0;
    }

    /**
     * Same daily counter as queryTheNumberOfDownloadsThatDay2, but stored through SettingUtils
     * instead of the config file.
     */
    private int queryTheNumberOfDownloadsThatDay() {
        //需要转换的时间
        long time = System.currentTimeMillis();
        // The day is compared as a yyyy-MM-dd string in the device's default time zone, so the
        // counter resets at local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date(time));
        if (!SettingUtils.getStringSetting("toDayTime", "").equals(date)) {
            SettingUtils.putStringSetting("toDayTime", date);
            SettingUtils.putIntSetting("todayDownloadCount", AppConfig.count);
        } else {
            int todayDownloadCount = SettingUtils.getIntSetting("todayDownloadCount", 0);
            int i1 = todayDownloadCount - 1;
            if (i1 <= 0) {
                SettingUtils.putIntSetting("todayDownloadCount", 0);
                return 0;
            } else {
                SettingUtils.putIntSetting("todayDownloadCount", i1);
            }
        }
        String msg = AppConfig.countHint.replace("{count}", "" + (SettingUtils.getIntSetting("todayDownloadCount", 0) - 1));
        Toast3(findViewById(R.id.btn2), Html.fromHtml(msg));
        return SettingUtils.getIntSetting("todayDownloadCount", 0);
    }

    /**
     * First call of a day stores AppConfig.count and spends nothing; each later call spends one.
     * Example with count 3: returns 3 (hint 2), then 2 (hint 1), then 1 (hint 0), then stores and
     * returns 0, which callers treat as used up. That allows three uses a day.
     */
    private int queryTheNumberOfDownloadsThatDay2() {
        //需要转换的时间
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date(time));

        // Counter lives in res.config under BASE_SAVE_PATH with keys toDayTime and
        // todayDownloadCount. A stored count that is not an integer makes parseInt throw.
        String configPath = new File(AppConfig.BASE_SAVE_PATH, "res.config").getAbsolutePath();
        if (!ConfigFileUtils.getConfigFile(configPath, "toDayTime", "").equals(date)) {
            ConfigFileUtils.saveConfigFile(configPath, "toDayTime", date);
            ConfigFileUtils.saveConfigFile(configPath, "todayDownloadCount", String.valueOf(AppConfig.count));
        } else {
            int todayDownloadCount = Integer.parseInt(ConfigFileUtils.getConfigFile(configPath, "todayDownloadCount", "0"));
            int i1 = todayDownloadCount - 1;
            // A count that would reach zero or below is pinned at 0 and returns 0 at once, with no
            // hint shown.
            if (i1 <= 0) {
                ConfigFileUtils.saveConfigFile(configPath, "todayDownloadCount", "0");
                return 0;
            } else {
                ConfigFileUtils.saveConfigFile(configPath, "todayDownloadCount", String.valueOf(i1));
            }
        }
        int i = Integer.parseInt(ConfigFileUtils.getConfigFile(configPath, "todayDownloadCount", "0"));
        // The hint shows the stored count minus one, rendered as HTML in place of {count}.
        String msg = AppConfig.countHint.replace("{count}", "" + (i - 1));
        Toast3(findViewById(R.id.btn2), Html.fromHtml(msg));
        return i;
    }


    /**
     * Checks run in order: non-empty selection, at most one file for non-VIP, at most 20 for VIP,
     * then the daily counter. Each rejection closes the loading dialog itself. The addPP fallback
     * also calls this after its own dialog is dismissed.
     */
    private void addDownloadTask() {
        if (list.isEmpty()) {
            Toast2("未选择文件");
            dismissLoadingDialog();
            return;
        }
        if (!UserHelper.isVip() && list.size() > 1) {
            Toast2("非会员用户每次最多只能选择1个任务");
            dismissLoadingDialog();
            return;
        }
        if (UserHelper.isVip() && list.size() > 20) {
            Toast2("每次最多只能选择20个任务");
            dismissLoadingDialog();
            return;
        }
        if (!UserHelper.isVip()) {
            int count = queryTheNumberOfDownloadsThatDay2();
            if (count == 0) {
                MyDialog.showDialog(AppConfig.noCountHint, this, new MyDialog.OnClickCallBack() {
                    @Override
                    public void OnClick(int which) {
                        if (which == 0) {
                            BuyVipActivity.startSelf(MagnetParseListActivity.this);
                        }
                    }
                });
                dismissLoadingDialog();
                return;
            }
        }
        new Thread(() -> {
            // Adds come from adapter rows that are checked and not locked, not from list, so the
            // two must agree.
            for (MagnetParseAdapter.Item datum : adapter.getData()) {
                try {
                    if (datum.isCheck && datum.checkBoxEnabled) {
                        long taskId = DownloadTaskManager.addXlTask(
                                torrentFilePath,
                                datum.torrentFileInfo.mFileIndex,
                                datum.torrentFileInfo.mFileName,
                                AppConfig.THUNDER_DOWNLOAD_SAVE_PATH
                        );
                        // addXlTask reports an existing task with -2; the loop then moves on.
                        if (taskId == -2) {
                            runOnUiThread(() -> Toast2("任务已存在"));
                        }
                        // Adds are spaced 200 ms apart. An exception on one row is logged and the
                        // loop carries on with the next row.
                        Thread.sleep(200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            runOnUiThread(() -> {
                dismissLoadingDialog();
                // Shown once the loop ends, even if some rows failed or already existed.
                Toast2("已添加下载队列");

            });
        }).start();
    }


    /**
     * Starts a fresh countdown and counter, then makes the first add. The timer fires immediately
     * and then every 1000 ms.
     */
    private void addPPTaskAndTimer() {
        taskCount = 0;

        TaskTimerTask task = new TaskTimerTask(30);
        Timer timer = new Timer();
        timer.schedule(task, 0, 1000);
        addPPDownloadTask();
    }


    /**
     * Countdown held in a static field, so building a new instance resets the value any running
     * instance is counting. Example: TaskTimerTask(30) scheduled at period 1000 drops to 29 on its
     * first run and reaches 0 after about 30 seconds. The following run cancels it.
     */
    static class TaskTimerTask extends TimerTask {//定义定时任务延迟
        public static int timeOut = 30;

        public TaskTimerTask(int time) {
            TaskTimerTask.timeOut = time;
        }

        @Override
        public void run() {//该段代码表示定时任务到时间调用的方法
            // At zero the task cancels itself, so the value stays at 0 until the next constructor
            // call.
            if (timeOut == 0) {
                this.cancel();
                return;
            }
            timeOut--; //每调用一次timeOut就递减1
        }
    }

    private void addPPDownloadTask() {
        // The addPP engine takes exactly one file per batch; more or none ends with a toast.
        if (listTemp.size() > 1) {
            dismissLoadingDialog();
            Toast2("每次自能选择一个文件");
            return;
        }
        if (listTemp.size() == 0) {
            dismissLoadingDialog();
            Toast2("请选择一个文件");
            return;
        }
        // Reads the shared countdown started by addPPTaskAndTimer. This method runs once per add,
        // so a callback that never arrives is caught by the delayed check below instead.
        if (TaskTimerTask.timeOut == 0) {
            dismissLoadingDialog();
            Toast2("添加任务超时");
            return;
        }
        Log.d(TAG, "addDownloadTaskPP:  执行1");
        taskCount++;
        // Progress text shows attempts so far over the size of list, not listTemp.
        setLoadingDialogMsg("添加任务中: " + taskCount + "/" + list.size());
        if (listTemp.size() == 1) {
            Log.d(TAG, "addDownloadTaskPP:  执行3");
            TorrentFileInfo datum = listTemp.get(0);
            String hash = XlDownloadImpl.getTorrentHash(torrentFilePath);
            // A false return from addPPTask is treated as the file already being queued.
            if (!DownloadTaskManager.addPPTask(torrentFilePath,
                    hash,
                    datum.mFileName,
                    datum.mFileIndex,
                    AppConfig.THUNDER_DOWNLOAD_SAVE_PATH,
                    DownloadTaskManager.getVt() + "",
                    DownloadTaskManager.getUid() + "",
                    new XlDownloadImpl.Callback() {
                        @Override
                        public void onMagnet2Url(GetDownloadUrlUtils.Data data) {
                            super.onMagnet2Url(data);
                            Log.d(TAG, "addDownloadTaskPP:  执行4");
                            // Removing the file here is what the delayed timeout check below looks
                            // for.
                            listTemp.remove(datum);

                            // A null result means addPPTask found no link, so after one second the
                            // same selection goes through addDownloadTask.
                            if (data == null) {
                                Toast2("添加任务失败");
                                setLoadingDialogMsg("正在切换引擎下载");
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    dismissLoadingDialog();
                                    addDownloadTask();
                                }, 1000);
                            } else {
                                dismissLoadingDialog();
                                Toast2("已添加下载队列");
                            }
                        }
                    })) {
                dismissLoadingDialog();
                Toast2("任务已存在");
            } else {
                // Captures this batch's list. The timeout then fires only if the same batch is
                // still current and its file was never removed by the callback. The delay uses the
                // countdown's current value, e.g. 29 gives 29000 ms.
                List<TorrentFileInfo> pending = listTemp;
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (pending == listTemp && pending.contains(datum)) {
                        dismissLoadingDialog();
                        Toast2("添加任务超时");
                    }
                }, TaskTimerTask.timeOut * 1000L);
            }
        } else if (listTemp.size() > 1) {
            Log.d(TAG, "addDownloadTaskPP:  执行2");

            TorrentFileInfo datum = listTemp.get(0);
            String hash = XlDownloadImpl.getTorrentHash(torrentFilePath);
            if (!DownloadTaskManager.addPPTask(
                    torrentFilePath,
                    hash,
                    datum.mFileName,
                    datum.mFileIndex,
                    AppConfig.THUNDER_DOWNLOAD_SAVE_PATH,
                    DownloadTaskManager.getVt() + "",
                    DownloadTaskManager.getUid() + "",
                    new XlDownloadImpl.Callback() {
                        @Override
                        public void onMagnet2Url(GetDownloadUrlUtils.Data data) {
                            super.onMagnet2Url(data);

                            listTemp.remove(datum);
                            Log.d(TAG, "addDownloadTaskPP:  执行5");
                            new Thread(() -> {
                                try {
                                    Thread.sleep(1000);
                                    runOnUiThread(() -> {
                                        addPPDownloadTask();
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }).start();

                        }
                    })) {
                Toast2("任务" + taskCount + "已存在");
            }
        } else {
            dismissLoadingDialog();
            Log.d(TAG, "addDownloadTaskPP:  执行6");
            if (listTemp.size() == 0) {
                Toast2("已全部添加下载队列");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the screen opened with REQUEST_CODE ends the preview download.
        if (requestCode == REQUEST_CODE) {
            XLTaskHelper.getInstance().stopTask(preViewTaskId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * Opens the player with the title and URL; its extra action casts the same URL. onFinish stops
     * the task in the activity field, not the preViewTaskId parameter, and the header map is not
     * passed on.
     */
    private void playVideo(String title, String url, long preViewTaskId, HashMap<String, String> map) {
        APlayerActivity.playVideo(this, title, url, false, 0, () -> {
            CastScreenActivity.start(this, url, title);
        });
        APlayerActivity.setOnPlayerCallBack(new OnPlayerCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                XLTaskHelper.getInstance().stopTask(MagnetParseListActivity.this.preViewTaskId);

            }

            @Override
            public void onPause() {

            }
        });
    }

    /**
     * Starts this screen for a torrent path; with no isCheck extra the content check runs.
     */
    public static void openTorrentFile(Context context, String filePath) {
        Intent intent = new Intent(context, MagnetParseListActivity.class);
        intent.putExtra("torrentFilePath_Key", filePath);
        context.startActivity(intent);
    }

    /**
     * Passing false for isCheck skips checkResources, and with it the step that enables the add
     * button.
     */
    public static void openTorrentFile(Context context, String filePath, boolean isCheck) {
        Intent intent = new Intent(context, MagnetParseListActivity.class);
        intent.putExtra("torrentFilePath_Key", filePath);
        intent.putExtra("isCheck", isCheck);
        context.startActivity(intent);
    }
}
