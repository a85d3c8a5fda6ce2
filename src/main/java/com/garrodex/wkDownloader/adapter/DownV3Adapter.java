/*
 * Binds Aria download entities, both single downloads and groups, to list rows, showing a
 * state-dependent action button, a progress bar, size text, a completion date and an icon, and
 * wiring a long-press delete dialog. Row indexes are found through mPositions, keyed by URL or
 * group hash; addData, updateState and removeRow renumber it whenever the list changes, and
 * updateState and setProgress use it to replace an entity in place and refresh its row. Button
 * clicks go through BtClickListener, which turns the entity's state into a start, resume, stop or
 * open-file action. The task helpers then pick the Aria loader from the entity's task type.
 */
package com.garrodex.wkDownloader.adapter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.wrapper.ITaskWrapper;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.hjq.shape.view.ShapeImageView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.utils.AppUtil;
import com.garrodex.wkDownloader.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Items are AbsEntity values, so file path, display name and key are chosen by checking whether an
 * item is a DownloadEntity or a DownloadGroupEntity.
 */
public class DownV3Adapter extends BaseQuickAdapter<AbsEntity, BaseViewHolder> {

    /**
     * Maps each task key (URL for single downloads, group hash for groups) to its row index. It is
     * rebuilt in addData, on state 7 in updateState and when a row is deleted.
     */
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();
    /**
     * Reassigned on every bind before it is read, so within handleProgress it is the size view of
     * the row being bound.
     */
    private AppCompatTextView mFileSize;

    public DownV3Adapter() {
        super(R.layout.item_down);
    }

    /**
     * After the append, every entry is renumbered from 0 in getData order, so the third item gets
     * index 2. If two entities share a key, the later index overwrites the earlier one.
     */
    @Override public void addData(@NonNull AbsEntity data) {
        super.addData(data);
        int position = 0;
        for (AbsEntity entity : getData()) {
            mPositions.put(getKey(entity), position);
            Log.d("AbsEntity", "'AbsEntity1-->" + getKey(entity));
            position++;
        }
    }

    /**
     * Exceptions are printed rather than rethrown, so one bad entity cannot abort list binding,
     * though its row may be left only partly filled.
     */
    @Override protected void convert(@NonNull BaseViewHolder helper, AbsEntity item) {
        try {
            handleProgress(helper, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理进度
     */
    private void handleProgress(@NonNull BaseViewHolder helper, AbsEntity item) {
        // The whole body sits in a try, so a failing cast or a null value stops binding for this
        // row only.
        try {
        LinearProgressIndicator pb = helper.getView(R.id.progressBar);
        ShapeImageView mImageview1 = helper.getView(R.id.imageview1);
        LinearLayout mCardView = helper.getView(R.id.cardview);
        mFileSize = helper.getView(R.id.fileSize);
        AppCompatTextView speed = helper.getView(R.id.speed);
        AppCompatTextView name = helper.getView(R.id.name);
        MaterialButton stateBtn = helper.getView(R.id.button);
        // pb and _pb both look up the same progressBar view; only _pb is used below.
        LinearProgressIndicator _pb = helper.getView(R.id.progressBar);
        String btnText = "";
        // 任务状态：3等待，-1/0未开始或失败，2停止，1完成，4/5/6下载中
        switch (item.getState()) {
            case IEntity.STATE_WAIT:
                btnText = "等待中";
                break;
            case IEntity.STATE_OTHER:
            case IEntity.STATE_FAIL:
                btnText = "开始";
                break;
            case IEntity.STATE_STOP:
                btnText = "恢复";
                break;
            // On completion the bar is filled and hidden, and the file is passed to the media
            // scanner so other apps can see it. For a group, the alias is used as the path.
            case IEntity.STATE_COMPLETE:
                btnText = "打开";
                _pb.setProgress(100);
                _pb.setVisibility(View.INVISIBLE);
                String filePath = isSimpleDownload(item) ? ((DownloadEntity) item).getFilePath() : ((DownloadGroupEntity) item).getAlias();

                // Casting the context to Activity throws if the adapter was built with another
                // context; the outer catch then swallows it and binding stops here.
                MediaScannerConnection.scanFile(((Activity) this.getContext()), new String[]{filePath}, null, (path, uri) -> {
                    Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    mediaScanIntent.setData(uri);
                    this.getContext().sendBroadcast(mediaScanIntent);
                });

                break;
            case IEntity.STATE_RUNNING:
            case IEntity.STATE_PRE:
            case IEntity.STATE_POST_PRE:
                btnText = "暂停";
                break;
        }

        long len = item.getFileSize();
        long progress = item.getCurrentProgress();
        int percent = 0;
        // A zero length would divide by zero, so it shows 0%. Otherwise progress is multiplied
        // before dividing to keep integer precision: 512 of 2048 bytes gives 51200 / 2048 = 25.
        if (len == 0) {
            percent = 0;
        } else {
            percent = (int) (progress * 100 / len);
        }

        stateBtn.setText(btnText);
        _pb.setProgress(percent);
        try {
            // getStr doubles as a category tag or an image source. The two fixed tags get bundled
            // icons, and anything else is loaded by Glide with the logo as fallback. A null getStr
            // throws here and is caught by the inner try, so the rest of the row still binds.
            if (item.getStr().equals("音乐")) {
                Glide.with(getContext())
                        .load(R.drawable.ic_dl_music)
                        .error(R.drawable.ic_dl_music)
                        .into(mImageview1);
            } else if (item.getStr().equals("视频")) {
                Glide.with(getContext())
                        .load(R.drawable.ic_dl_video)
                        .error(R.drawable.ic_dl_video)
                        .into(mImageview1);
            } else
                Glide.with(getContext())
                        .load(item.getStr())
                        .error(R.drawable.ic_logo)
                        .into(mImageview1);
        } catch (Exception e) {
            e.printStackTrace();
        }

            // A new listener is attached on each bind, capturing the entity bound now, so a click
            // acts on the latest state for this row.
            stateBtn.setOnClickListener(new BtClickListener(item));
            name.setText(isSimpleDownload(item) ? ((DownloadEntity) item).getFileName() : ((DownloadGroupEntity) item).getAlias());

            // Completion time is formatted as a date into the speed view, which is only made
            // visible for completed tasks.
            Date d = new Date(item.getCompleteTime());
            DateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            speed.setText(format.format(d));

            // Comparing against the completed-state label keeps this branch in step with the
            // switch above. Finished rows show the total size; others show current size, a slash,
            // then total, with negative progress shown as "0".
            if (btnText.equals("打开")) {
                mFileSize.setText(CommonUtil.formatFileSize(item.getFileSize()));
            speed.setVisibility(View.VISIBLE);
        } else {
            mFileSize.setText(
                covertCurrentSize(progress) + "/" + CommonUtil.formatFileSize(len));
            speed.setVisibility(View.INVISIBLE);
        }
            // Button listeners are set inside onShowListener because getButton has no buttons
            // before the dialog is shown. Setting them there also stops the dialog closing on its
            // own, so each handler dismisses it itself.
            mCardView.setOnLongClickListener(v -> {

                AlertDialog dialog = new MaterialAlertDialogBuilder(getContext()).setPositiveButton("仅删除任务", null)
                        .setNegativeButton("删除任务与文件", null).create();
                dialog.setTitle("温馨提示");
                dialog.setMessage("确定要删除该任务吗？");
                dialog.setOnShowListener(dialogInterface -> {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v1 -> {
                        dialog.dismiss();
                        // The row is removed first so it disappears at once. The Aria task is then
                        // cancelled with deleteFile false, which leaves the downloaded file on
                        // disk.
                        removeRow(item);
                        cancel(item, false);
                        Toast.makeText(getContext(), "删除任务成功", Toast.LENGTH_LONG).show();
                    });

                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v2 -> {
                        dialog.dismiss();
                        removeRow(item);
                        // The same order is used here, but cancel is passed true so Aria also
                        // deletes the file.
                        cancel(item, true);
                        Toast.makeText(getContext(), "删除任务与文件成功", Toast.LENGTH_LONG).show();
                    });
                });
                // requestWindowFeature must come before show.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                // Returning false leaves the long-click event unconsumed.
                return false;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Negative sizes become a bare "0" without a unit; others are formatted by Aria's CommonUtil.
     */
    private String covertCurrentSize(long current) {
        if (current < 0) {
            return "0";
        }
        return CommonUtil.formatFileSize(current);
    }

    private boolean isSimpleDownload(AbsEntity item) {
        return item instanceof DownloadEntity;
    }

    /**
     * ##################################### 下载任务的操作 #####################################
     */
    /** Drops the row and rebuilds mPositions, as updateState does for a cancelled task. */
    private void removeRow(AbsEntity item) {
        // The list is renumbered in full after removal because every later row shifts up by one.
        getData().remove(item);
        mPositions.clear();
        for (int i = 0; i < getData().size(); i++) mPositions.put(getKey(getData().get(i)), i);
        notifyDataSetChanged();
    }

    private void cancel(AbsEntity entity, boolean deleteFile) {
        // Invalid entities, as judged by AppUtil, are skipped. The task type chooses the loader,
        // the task is addressed by its id, and types not matched here do nothing.
        if (!AppUtil.chekEntityValid(entity)) return;
        switch (entity.getTaskType()) {
            case ITaskWrapper.D_FTP:
                Aria.download(getContext())
                        .loadFtp(entity.getId())
                        .ignoreCheckPermissions()
                        .cancel(deleteFile);
                break;
            case ITaskWrapper.D_FTP_DIR:
                Aria.download(getContext())
                        .loadFtpDir(entity.getId())
                        .ignoreCheckPermissions()
                        .cancel(deleteFile);
                break;
            case ITaskWrapper.M3U8_VOD:
            case ITaskWrapper.D_HTTP:
                Aria.download(getContext())
                        .load(entity.getId())
                        .ignoreCheckPermissions()
                        .cancel(deleteFile);
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(getContext())
                        .loadGroup(entity.getId())
                        .ignoreCheckPermissions()
                        .cancel(deleteFile);
                break;
        }
    }

    /**
     * Unlike cancel and stop, resume has no validity check. Each branch addresses the task by id
     * and passes true to resume.
     */
    private void resume(AbsEntity entity) {
        switch (entity.getTaskType()) {
            case ITaskWrapper.D_FTP:
                Aria.download(getContext())
                        .loadFtp(entity.getId())
                        .ignoreCheckPermissions()
                        .resume(true);
                break;
            case ITaskWrapper.D_FTP_DIR:
                Aria.download(getContext())
                        .loadFtpDir(entity.getId())
                        .ignoreCheckPermissions()
                        .resume(true);
                break;
            case ITaskWrapper.M3U8_VOD:
            case ITaskWrapper.D_HTTP:
                Aria.download(getContext())
                        .load(entity.getId())
                        .ignoreCheckPermissions()
                        .resume(true);
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(getContext())
                        .loadGroup(entity.getId())
                        .ignoreCheckPermissions()
                        .resume(true);
                break;
        }
    }

    /**
     * Only reached when the id is negative, so the task is created from the entity's key instead
     * of an id. A group is built from its URL list, and FTP directories do nothing.
     */
    private void start(AbsEntity entity) {
        switch (entity.getTaskType()) {
            case ITaskWrapper.D_FTP:
                Aria.download(getContext())
                        .loadFtp(entity.getKey())
                        .ignoreCheckPermissions()
                        .create();
                break;
            case ITaskWrapper.D_FTP_DIR:
                break;
            case ITaskWrapper.M3U8_VOD:
            case ITaskWrapper.D_HTTP:
                Aria.download(getContext())
                        .load(entity.getKey())
                        .ignoreCheckPermissions()
                        .create();
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(getContext())
                        .loadGroup(((DownloadGroupEntity) entity).getUrls())
                        .ignoreCheckPermissions()
                        .create();
                break;
        }
    }

    /**
     * Stops a running task by id after the validity check. FTP directory tasks are left untouched.
     */
    private void stop(AbsEntity entity) {
        if (!AppUtil.chekEntityValid(entity)) return;
        switch (entity.getTaskType()) {
            case ITaskWrapper.D_FTP:
                Aria.download(getContext()).loadFtp(entity.getId()).ignoreCheckPermissions().stop();
                break;
            case ITaskWrapper.D_FTP_DIR:
                break;
            case ITaskWrapper.M3U8_VOD:
            case ITaskWrapper.D_HTTP:
                Aria.download(getContext()).load(entity.getId()).ignoreCheckPermissions().stop();
                break;
            case ITaskWrapper.DG_HTTP:
                Aria.download(getContext()).loadGroup(entity.getId()).ignoreCheckPermissions().stop();
                break;
        }
    }

    /**
     * Synchronized with setProgress and indexItem on the adapter, so list changes and index
     * lookups do not interleave.
     */
    public synchronized void updateState(AbsEntity item) {
        // 状态7：任务已取消，从列表移除并重建位置表
        if (item.getState() == IEntity.STATE_CANCEL) {
            getData().remove(item);

            mPositions.clear();
            int position = 0;
            for (AbsEntity entity : getData()) {
                mPositions.put(getKey(entity), position);
                Log.d("AbsEntity", "'AbsEntity2-->" + getKey(entity));
                position++;
            }
            notifyDataSetChanged();
        } else {
            int position = indexItem(getKey(item));
            Log.d("AbsEntity", "'AbsEntity4-->" + getKey(item));
            // An unknown key or a stale index past the end of the list is ignored rather than
            // replacing the wrong row.
            if (position == -1 || position >= getData().size()) return;
            getData().set(position, item);
            notifyItemChanged(position);
        }
    }

    /**
     * 按key查找列表中的位置，找不到返回-1
     */
    private synchronized int indexItem(final String key) {
        // Scans the key set for an exact match and returns its stored index.
        Set<String> keys = mPositions.keySet();
        Log.d("AbsEntity", "AbsEntity6-->" + mPositions.keySet());
        Log.d("AbsEntity", "AbsEntity7-->" + key);
        for (String k : keys) {
            if (k.equals(key)) {
                return mPositions.get(k);
            }
        }
        return -1;
    }

    /**
     * 任务组key为组hash
     */
    private String getKey(AbsEntity absEntity) {
        // The key must match what addData stored, so updateState lookups reach the right row.
        if (absEntity instanceof DownloadEntity) {
            return ((DownloadEntity) absEntity).getUrl();
        } else if (absEntity instanceof DownloadGroupEntity) {
            return ((DownloadGroupEntity) absEntity).getGroupHash();
        }
        return "";
    }

    /**
     * 设置进度
     */
    public synchronized void setProgress(AbsEntity entity) {
        // The lookup uses the entity's own getKey rather than the adapter's getKey. When found and
        // in range, the entity replaces the row, which is refreshed with the entity as payload and
        // then as a full data change.
        int position = indexItem(entity.getKey());
        if (position != -1 && position < getData().size()) {
            getData().set(position, entity);
            notifyItemChanged(position, entity);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        try {
            int itemCount = getItemCount();
            // An empty list returns early. Rows are removed from last to first so the indexes
            // still to be removed stay valid.
            if (itemCount == 0) return;
            for (int i = itemCount - 1; i >= 0; i--) {
                remove(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class BtClickListener implements View.OnClickListener {
        private final AbsEntity entity;

        BtClickListener(AbsEntity entity) {
            this.entity = entity;
        }

        /**
         * Idle, failed, stopped and preparing states start a new task when the id is negative and
         * otherwise resume the existing one. A completed task opens its file path, or its alias
         * for groups, and a running task is stopped. Any other state does nothing.
         */
        @Override public void onClick(View v) {
            switch (entity.getState()) {

                case IEntity.STATE_WAIT:
                case IEntity.STATE_OTHER:
                case IEntity.STATE_FAIL:
                case IEntity.STATE_STOP:
                case IEntity.STATE_PRE:
                case IEntity.STATE_POST_PRE:
                    if (entity.getId() < 0) {
                        start(entity);
                    } else {
                        resume(entity);
                    }
                    break;
                case IEntity.STATE_COMPLETE:

                    Log.d("aaa", "onClick");
                    Utils.openFileNew(getContext(), isSimpleDownload(entity) ? ((DownloadEntity) entity).getFilePath() : ((DownloadGroupEntity) entity).getAlias());


                    break;
                case IEntity.STATE_RUNNING:
                    stop(entity);
                    break;
            }
        }
    }
}
