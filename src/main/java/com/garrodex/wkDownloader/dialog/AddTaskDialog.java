/*
 * Bottom sheet that takes a download link from the user, checks the usage agreement, and sends the
 * link, by its scheme, to a download engine or to magnet parsing. onCreate wires the buttons and
 * fills the edit box from the static url, which the text watcher keeps updated so the typed text
 * carries over to the next dialog. parsLinks decodes thunder links, adds ed2k/ftp/http links as
 * tasks on the engine chosen by BaseAppConfig.engine and records them in parse history, and turns
 * magnet links into a torrent file, reusing one cached in history when it still exists.
 * pluginParse is the fallback magnet path and reads the magnetLink field, which parsLinks must set
 * first.
 */
package com.garrodex.wkDownloader.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flash.download.XLHelper;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.app.BaseAppConfig;
import com.garrodex.magertdownload.callback.IAddMagnetTaskListener;
import com.garrodex.magertdownload.dao.DownloadTaskDao;
import com.garrodex.magertdownload.dao.MagnetParseHistoryDao;
import com.garrodex.magertdownload.entity.MagnetParseHistory;
import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.garrodex.magertdownload.service.FlashDownloadImpl;
import com.garrodex.magertdownload.service.XlDownloadImpl;
import com.garrodex.magertdownload.util.FileUtils;
import com.garrodex.magertdownload.util.MagnetUtils;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.MagnetParseHistoryActivity;
import com.garrodex.wkDownloader.activity.MagnetParseListActivity;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.garrodex.wkDownloader.utils.TextUtil;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.widget.MMToast;

import java.util.List;

public class AddTaskDialog extends BottomPopupView {

    private static final String TAG = "AddTaskDialog";
    /**
     * Shared by every instance: setUrl before showDialog to prefill the box, and the text watcher
     * writes edits back here.
     */
    public static String url = "";
    private EditText editText;
    MaterialCheckBox rbAppUseAgreement;

    private DownloadTaskDao dataDao;

    LoadingPopupView loadingPopupView = null;

    /**
     * Set by parsLinks only for magnet links, and read later by pluginParse, which may run from an
     * async failure callback.
     */
    private String magnetLink = "";

    public static void setUrl(String url) {
        AddTaskDialog.url = url;
    }

    public AddTaskDialog(Context context) {
        super(context);
    }

    public void Toast2(String msg) {
        new MMToast.Builder(getContext())
                .setMessage(msg)
                .setSuccess(true)
                .create2()
                .show();
    }

    /**
     * The popup is destroyed on dismiss and drag is enabled; the keyboard is not opened or focused
     * automatically.
     */
    public void showDialog() {
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .asCustom(this).show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Stops before any view is wired or editText is assigned, so no other handler in this
        // dialog runs against a missing database session.
        if (BaseApp.getDaoSession() == null) {
            Toast.makeText(getContext(), "数据库未初始化完成", Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        dataDao = BaseApp.getDaoSession().getDownloadTaskDao();

        TextView tvStick = findViewById(R.id.tvStick);
        // These click handlers use editText, which is assigned below; that works because they only
        // run after onCreate has finished.
        tvStick.setOnClickListener(view -> {
            editText.setText(Utils.getClipboardText2(getContext()));
        });

        ImageButton ivClear = findViewById(R.id.ivClear);
        ivClear.setOnClickListener(view -> {
            editText.setText("");
        });

        ImageButton imageButton = findViewById(R.id.imageButton);
        imageButton.setOnClickListener(view -> {
            dismiss();
        });

        findViewById(R.id.tvHistory).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), MagnetParseHistoryActivity.class));
            }
        });

        editText = findViewById(R.id.editText);

        editText.setText(url);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the static url in step with the box so a later dialog reopens with the
                // last text.
                url = editable.toString();
            }
        });

        Button btnAdd = findViewById(R.id.btn);
        btnAdd.setOnClickListener(view -> {

            // Agreement is checked before the link is looked at, so an empty box without agreement
            // still opens the agreement popup.
            if (!NewAppUseAgreementPopup.isAgree()) {
                Toast2("请先同意协议");
                showAppUseAgreement();
                return;
            }

            if (TextUtils.isEmpty(editText.getText().toString())) {
                Toast.makeText(getContext(), "请输入链接", Toast.LENGTH_SHORT).show();
                hideLoading();
                return;
            }
            parsLinks(editText.getText().toString());
        });

        TextView tvCopy = findViewById(R.id.tvCopy);
        // Shows a preview of the clipboard only when it holds text; INVISIBLE keeps the space in
        // the layout.
        if (!TextUtils.isEmpty(Utils.getClipboardText(getContext()))) {
            tvCopy.setVisibility(VISIBLE);
            tvCopy.setText(Utils.getClipboardText(getContext()));
        } else {
            tvCopy.setVisibility(INVISIBLE);
        }
        tvCopy.setOnClickListener(view -> {
            editText.setText(tvCopy.getText());
        });

        rbAppUseAgreement = findViewById(R.id.rbAppUseAgreement);

        rbAppUseAgreement.setOnClickListener(view -> {
            // Checking the box does not grant agreement: it is reset to unchecked and the popup's
            // agree callback checks it again, while unchecking stores false straight away.
            if (rbAppUseAgreement.isChecked()) {
                showAppUseAgreement();
                rbAppUseAgreement.setChecked(false);
            } else {
                SettingUtils.putBooleanSetting("app_use_is_agree", false);
            }
        });

        // Starts the box from the stored agreement state.
        rbAppUseAgreement.setChecked(NewAppUseAgreementPopup.isAgree());
        // 点击跳转APP使用协议
        LinearLayout linearLayout = findViewById(R.id.linearLayout4);
        linearLayout.setOnClickListener(view -> {
            showAppUseAgreement();
        });

    }

    /**
     * The two callbacks only set the check box; any stored agreement change comes from
     * NewAppUseAgreementPopup itself.
     */
    private void showAppUseAgreement() {
        new NewAppUseAgreementPopup(
                getContext(),
                () -> {
                    rbAppUseAgreement.setChecked(true);
                    return null;
                },
                () -> {
                    rbAppUseAgreement.setChecked(false);
                    return null;
                }).showPopup();
    }

    /**
     * No-op until loading has created the popup once.
     */
    public void hideLoading() {
        if (loadingPopupView == null) return;
        loadingPopupView.dismiss();
    }

    /**
     * The loading popup is built lazily and reused, so each call only changes its title and shows
     * it again.
     */
    public void loading(CharSequence title) {
        if (loadingPopupView == null)
            loadingPopupView = new XPopup.Builder(getContext())
                    .asLoading();

        loadingPopupView.setTitle(title);
        loadingPopupView.show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_task;
    }

    /**
     * Shows loading first; every branch that ends without starting async work hides it again.
     */
    private void parsLinks(String links) {
        loading("解析中...");
        if (links.startsWith("thunder://")) {
            // Decoding replaces the local link only. AddTaskDialog.url still holds the text as
            // typed. It comes first, so a thunder link to an ed2k/ftp/http address is added too.
            links = XLHelper.thunderDecode(links);
        }
        // For an engine value other than 0 or 1 this block does nothing else, and the link falls
        // through to the magnet test and then to the invalid-link toast.
        if (links.startsWith("ed2k://")
                || links.startsWith("ftp://")
                || links.startsWith("http://")
                || links.startsWith("https://")

        ) {
            hideLoading();
            if (BaseAppConfig.engine == 0) {
                final String fileName = XLHelper.getFileName(links);
                String savePath = AppConfig.THUNDER_DOWNLOAD_SAVE_PATH;

                // A task counts as a duplicate only when both its PikPakUrl column equals the link
                // and its FileName equals the name derived from it.
                boolean isExist = dataDao.queryBuilder().where(
                        DownloadTaskDao.Properties.PikPakUrl.eq(links),
                        DownloadTaskDao.Properties.FileName.eq(fileName)).list().size() != 0;

                if (isExist) {
                    Toast2("任务已存在");
                    return;
                }

                // The XL engine is given an explicit file name, and the history entry reads name
                // and size back by task id, with the id narrowed to int for the size.
                long taskId = DownloadTaskManager.addXlOtherTask(links, savePath, fileName);
                addEd2kParseHistory(links, XlDownloadImpl.getFileName(taskId), XlDownloadImpl.getFileSize(((int) taskId)));

                Toast2("添加任务成功");
                dismiss();
                return;
            } else if (BaseAppConfig.engine == 1) {
                final String fileName = XLHelper.getFileName(links);
                String savePath = AppConfig.THUNDER_DOWNLOAD_SAVE_PATH;

                boolean isExist = dataDao.queryBuilder().where(
                        DownloadTaskDao.Properties.PikPakUrl.eq(links),
                        DownloadTaskDao.Properties.FileName.eq(fileName)).list().size() != 0;

                if (isExist) {
                    Toast2("任务已存在");
                    return;
                }

                // The flash engine gets no file name here, so the history name is derived from the
                // link instead of from the task.
                long taskId = DownloadTaskManager.addFlashTask(links, savePath);
                addEd2kParseHistory(links, FlashDownloadImpl.getFileName(links), FlashDownloadImpl.getFileSize(((int) taskId)));

                Toast2("添加任务成功");
                dismiss();
                return;
            }
        }

        // Reached for magnet links and for any link the engine branches did not handle.
        if (links.startsWith("magnet:?")) {
            magnetLink = links;
            MagnetParseHistoryDao magnetParseHistoryDao = App.getDaoSession().getMagnetParseHistoryDao();
            String magnetHash = TextUtil.getMagnetHash(links);
            // Magnet history is keyed by the hash from TextUtil.getMagnetHash, not by the full
            // link, so the same hash with different trackers hits one entry.
            List<MagnetParseHistory> list = magnetParseHistoryDao.queryBuilder().where(MagnetParseHistoryDao.Properties.Url.eq(magnetHash)).list();
            if (list.size() > 0) {
                String torrentFilePath = list.get(0).getTorrentFilePath();
                // A history entry whose torrent file was removed is ignored and the torrent is
                // fetched again below.
                if (FileUtils.isExists(torrentFilePath)) {
                    hideLoading();
                    dismiss();
                    MagnetParseListActivity.openTorrentFile(getContext(), torrentFilePath);
                    return;
                }
            }

            // The torrent is saved as the real magnet hash plus .torrent under TORRENT_SAVE_PATH;
            // the result arrives through the listener.
            long taskId = XlDownloadImpl.addMagnetTask(links, AppConfig.TORRENT_SAVE_PATH, MagnetUtils.getRealMagnetHash(links) + ".torrent", new IAddMagnetTaskListener() {
                @Override
                public void succeed(long taskId, String torrentFilePath) {
                    hideLoading();
                    dismiss();
                    MagnetParseListActivity.openTorrentFile(getContext(), torrentFilePath);
                }

                @Override
                public void failed(long taskId, int errorCode) {
                    hideLoading();
                    Toast2("解析失败");
                    Toast.makeText(getContext(), "" + errorCode, Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "解析失败: " + errorCode);
                    // A failed async fetch falls back to the plugin path once; a failure there
                    // only reports the error code.
                    pluginParse();
                }
            });

            // A task id of -1 means the task was not started, so the plugin path runs at once
            // without waiting for a callback.
            if (taskId == -1) {
                pluginParse();
            }

        } else {
            hideLoading();
            Toast2("请输入正确链接");
        }
    }

    /**
     * Reads the magnet link parsed by parsLinks, rather than the raw edit-box text.
     */
    private void pluginParse() {
        loading("再次解析中...");
        // Uses the same save folder and hash-based file name as the first attempt.
        DownloadTaskManager.pluginAddMagnetTask(magnetLink, AppConfig.TORRENT_SAVE_PATH, MagnetUtils.getRealMagnetHash(magnetLink) + ".torrent", new IAddMagnetTaskListener() {
            @Override
            public void succeed(long taskId, String torrentFilePath) {
                hideLoading();
                dismiss();
                MagnetParseListActivity.openTorrentFile(getContext(), torrentFilePath);
            }

            @Override
            public void failed(long taskId, int errorCode) {
                // Last stage: on failure the dialog stays open so the user can edit the link.
                hideLoading();
                Toast2("解析失败");
                Toast.makeText(getContext(), "" + errorCode, Toast.LENGTH_SHORT).show();
                Log.d(TAG, "解析失败: " + errorCode);
            }
        });
    }

    /**
     * Records a non-magnet link in the magnet history table, keyed by the full url rather than a
     * hash.
     */
    private void addEd2kParseHistory(String url, String fileName, long fileSize) {
        MagnetParseHistoryDao magnetParseHistoryDao = App.getDaoSession().getMagnetParseHistoryDao();
        List<MagnetParseHistory> list = magnetParseHistoryDao.queryBuilder().where(MagnetParseHistoryDao.Properties.Url.eq(url)).list();
        // For a known url only the time is refreshed; the stored name and size are left as they
        // were.
        if (list.size() > 0) {
            MagnetParseHistory magnetParseHistory = list.get(0);
            magnetParseHistory.setTime(System.currentTimeMillis());
            magnetParseHistoryDao.save(magnetParseHistory);
        } else {
            String shownName;
            // Falls back to the url itself when the engine returned no file name, for example null
            // or "".
            if (TextUtils.isEmpty(fileName)) {
                shownName = url;
            } else {
                shownName = fileName;
            }
            MagnetParseHistory magnetParseHistory = new MagnetParseHistory();
            magnetParseHistory.setFileName(shownName);
            magnetParseHistory.setTime(System.currentTimeMillis());
            // Set to empty because these links have no torrent file; magnet entries store a path
            // here.
            magnetParseHistory.setTorrentFilePath("");
            // Size is stored as text formatted by TextUtil.covertSize, not as a byte count.
            magnetParseHistory.setFileSize(TextUtil.covertSize(getContext(), fileSize));
            magnetParseHistory.setUrl(url);

            magnetParseHistoryDao.save(magnetParseHistory);
        }
    }
}
