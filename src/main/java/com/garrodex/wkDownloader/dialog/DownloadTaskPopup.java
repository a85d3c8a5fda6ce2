/*
 * Shows a bottom sheet for one download task and builds its action rows at creation: onCreate
 * fills in the file name, then appends rows in a fixed order, and each row dismisses the popup
 * before running its action. showDialog wraps this instance in an XPopup builder marked
 * destroy-on-dismiss.
 */
package com.garrodex.wkDownloader.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.ItemPopupDownloadTaskListBinding;
import com.garrodex.wkDownloader.utils.FileUtils;
import com.garrodex.wkDownloader.utils.Utils;

/** A download task's actions, from a tap on its row: open, re-download, copy its link, delete (with its file). */
public class DownloadTaskPopup extends BottomPopupView {
    private final DownloadTask task;

    public DownloadTaskPopup(Context context, DownloadTask task) {
        super(context);
        this.task = task;
    }

    public void showDialog() {
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true).asCustom(this).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_download_task;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tvName)).setText(task.getFileName());
        // The open-file row is added only when the task status is 2; any other status gets just
        // the re-download, copy and two delete rows.
        if (task.getStatus() == 2) {
            addAction(R.drawable.ic_file2, "打开文件", () ->
                    FileUtils.openFile(getContext(), FileUtils.getFilePath(task.getFileSaveDir(), task.getFileName())));
        }
        addAction(R.drawable.ic_start_download, "重新下载", () -> DownloadTaskManager.reDownload(task));
        addAction(R.drawable.ic_copy, "复制链接", () -> {
            // A task of link type 1 is copied exactly as getMagnet returns it; any other type is
            // treated as a bare hash and gets the magnet prefix, so abc becomes
            // magnet:?xt=urn:btih:abc.
            String link = task.getLinkType() == 1 ? task.getMagnet() : "magnet:?xt=urn:btih:" + task.getMagnet();
            Utils.putTextIntoClip(getContext(), link);
            Toast.makeText(getContext(), "已复制链接", Toast.LENGTH_SHORT).show();
        });
        addAction(R.drawable.ic_delete, "删除任务", () -> DownloadTaskManager.deleteTask(task, false));
        addAction(R.drawable.ic_delete, "删除任务和文件", () -> DownloadTaskManager.deleteTask(task, true));
    }

    /**
     * Each call looks up the actions container again and inflates one row attached to it, so rows
     * appear in the order onCreate adds them.
     */
    private void addAction(int icon, String title, Runnable action) {
        LinearLayout actions = findViewById(R.id.actions);
        ItemPopupDownloadTaskListBinding row = ItemPopupDownloadTaskListBinding.inflate(LayoutInflater.from(getContext()), actions, true);
        row.ivIcon.setImageResource(icon);
        row.tvTitle.setText(title);
        row.getRoot().setOnClickListener(v -> {
            // Dismissing first closes the sheet even when the action opens a file or removes the
            // task.
            dismiss();
            action.run();
        });
    }
}
