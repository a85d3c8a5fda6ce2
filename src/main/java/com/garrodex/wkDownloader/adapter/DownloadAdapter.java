/*
 * Shows download tasks as rows in a RecyclerView, with a multi-select mode taken from
 * SelectableAdapter, and lets the user play, open, start, pause or re-download each task. Each
 * bind reads one DownloadTask from the adapter's list and sets its texts, icons, progress and
 * thumbnail. It also attaches click listeners that call DownloadTaskManager and then refresh the
 * row. Two caches cut repeated work. One is a static map from save dir plus file name to the
 * resolved path. The other is a per-adapter map of formatted total sizes. When the finished-list
 * flag is set, a row bound with status 2 posts its own removal.
 */
package com.garrodex.wkDownloader.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lihang.ShadowLayout;
import com.tools.aplayer.APlayerActivity;
import com.cyvolio.downloadlib.TokenHelper;
import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.magertdownload.plugin.PluginHelper;
import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.garrodex.magertdownload.util.TextUtil;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.CastScreenActivity;
import com.garrodex.wkDownloader.adapter.listSelectView.SelectableAdapter;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.dialog.DownloadTaskPopup;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.utils.FileUtils;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip2.activity.LogInActivity;
import com.garrodex.wkDownloader.widget.GlideRoundTransform;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps its own task list. Selection state lives in SelectableAdapter and is looked up by adapter
 * position, so selections refer to positions rather than to tasks.
 */
public class DownloadAdapter extends SelectableAdapter<DownloadAdapter.DownloadItemViewHolder> {

    /**
     * getList returns this same list object, so changes made through it reach no notify call
     * unless the caller makes one.
     */
    private final List<DownloadTask> list = new ArrayList<>();
    /**
     * When true, any row bound with status 2 removes itself from the list right after it is bound.
     */
    private boolean isDownloadFinishListAdapter = false;

    public List<DownloadTask> getList() {
        return list;
    }

    public DownloadAdapter(Context context) {
        super(context);
    }

    public void setDownloadFinishListAdapter(boolean isDownloadFinishListAdapter) {
        this.isDownloadFinishListAdapter = isDownloadFinishListAdapter;
    }

    private static final String TAG = "DownloadAdapter";
    /**
     * Inserts at index and shifts later tasks down. An index above size() throws
     * IndexOutOfBoundsException from the list before any notify happens.
     */
    public void add(int index, DownloadTask item) {
        list.add(index, item);
        notifyItemChanged2(index);
    }

    public void add(DownloadTask item) {
        list.add(item);
        notifyItemChanged2(list.size()-1);
    }
    /**
     * Replaces the whole content rather than appending to it.
     */
    public void addAll(List<DownloadTask> lists) {
        list.clear();
        list.addAll(lists);
         notifyDataSetChanged2();
    }
    public int getCount(){
        return list.size();
    }
    public void remove(int index) {
        // Indexes at or past the end of the list are skipped, and on an empty list every index is
        // skipped.
        if (index < list.size()) {
            list.remove(index);
            notifyItemRemoved(index);
        }
    }
    /**
     * Removes the first task equal to entity and redraws every row. If the task is absent, the
     * list stays the same but the full refresh still runs.
     */
    public void remove(DownloadTask entity) {
        list.remove(entity);
        notifyDataSetChanged();
    }

    /**
     * Only empties the list and announces nothing, so the caller has to refresh the view
     * afterwards.
     */
    public void clear() {
        list.clear();
    }

    public void updateList(int index, DownloadTask task) {
        // Same bound as remove(int): indexes at or past the end are skipped.
        if (index < list.size()) {
            list.set(index, task);
            notifyItemChanged(index);
        }
    }

    @Override
    public DownloadItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false);
        return new DownloadItemViewHolder(view);
    }

    /**
     * Playback requires login. After that, the task's status, progress and download engine pick
     * the source: the local file, a URL from getVideoUlr, or a URL from getVideoUlr2.
     */
    private void playVideo(Context context, DownloadTask downloadTask) {
        if(!UserHelper.isLogin()){
            // Only result 0 from the dialog opens the login screen. Any other result just closes
            // it, and the return below skips playback either way.
            MyDialog.showDialog(AppConfig.loginHint, context, new MyDialog.OnClickCallBack() {
                @Override
                public void OnClick(int res) {
                    if(res==0){
                        context.startActivity(new Intent(context, LogInActivity.class));
                    }
                }
            });
            return;
        }
        // A status-2 task plays straight from its file in the save directory, whatever its
        // progress or engine.
        if (downloadTask.getStatus() == 2) {
            String path = FileUtils.getFilePath(downloadTask.getFileSaveDir(), downloadTask.getFileName());
            APlayerActivity.playVideo(context, downloadTask.getFileName(),path, false, 0,new APlayerActivity.CastClickListener(){

                @Override
                public void onCast() {
                    CastScreenActivity.start(context, path, downloadTask.getFileName());
                }
            });
            Log.d(TAG, "VIDEO_PATH"+path);
        } else {
            // Statuses 0, 3, -1 and 4 start the task before playback is tried, and status 1 is
            // left as it is. For example, status 3 with progress 0 starts the task, shows the
            // not-ready toast and plays nothing.
            if (downloadTask.getStatus() == 0 || downloadTask.getStatus() == 3 || downloadTask.getStatus() == -1 || downloadTask.getStatus() == 4) {
                DownloadTaskManager.startTask(downloadTask);
            }
            if (downloadTask.getProgress() == 0) {
                Toast.makeText(context, "还没有缓存好,暂时无法播放", Toast.LENGTH_SHORT).show();
            }else{
                // The test is strictly above 70. For example, progress 71 plays the local path
                // directly, while progress 70 falls through to the engine checks.
                if (downloadTask.getProgress() > 70){
                    String path = FileUtils.getFilePath(downloadTask.getFileSaveDir(), downloadTask.getFileName());
                    APlayerActivity.playVideo(context, downloadTask.getFileName(), path, false, 0,new APlayerActivity.CastClickListener(){
                        @Override
                        public void onCast() {
                            CastScreenActivity.start(context, path, downloadTask.getFileName());
                        }
                    });
                    return;
                }
                // Engines 2 and 0 play the address that getVideoUlr builds from the local path.
                // The cast button is given the same address.
                if (downloadTask.getDownloadEngine() == 2 || downloadTask.getDownloadEngine() == 0) {
                    String path = FileUtils.getFilePath(downloadTask.getFileSaveDir(), downloadTask.getFileName());
                    APlayerActivity.playVideo(context, downloadTask.getFileName(), DownloadTaskManager.getVideoUlr(path), false, 0, new APlayerActivity.CastClickListener() {
                        @Override
                        public void onCast() {
                            CastScreenActivity.start(context, DownloadTaskManager.getVideoUlr(path), downloadTask.getFileName());
                        }
                    });
                    Log.d(TAG,DownloadTaskManager.getVideoUlr(path)+"--"+path);

                } else if (downloadTask.getDownloadEngine() == 3) {
                    String path = FileUtils.getFilePath(downloadTask.getFileSaveDir(), downloadTask.getFileName());
                    try {
                        if (PluginHelper.isOperation()) {
                            APlayerActivity.playVideo(context, downloadTask.getFileName(), DownloadTaskManager.getVideoUlr2(path), false, 0, new APlayerActivity.CastClickListener() {
                                @Override
                                public void onCast() {
                                    try {
                                        CastScreenActivity.start(context, DownloadTaskManager.getVideoUlr2(path), downloadTask.getFileName());
                                    } catch (RemoteException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(context, "播放失败", Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(context, "播放失败", Toast.LENGTH_SHORT).show();
                    }
                }

            }

        }
    }
    /**
     * Converts dp to pixels with the system display density. For example, 8 dp at density 2.0
     * gives 16.0.
     */
    private float standardizing(int dp){
        float density = Resources.getSystem().getDisplayMetrics().density;
        return dp * density;
    }
    /**
     * Lowercases before the suffix test, so "Clip.MP4" matches "mp4". Seven suffixes pass. Null or
     * empty input returns false before any suffix is read.
     */
    private boolean isSupportVideoCover(String file){
        if (TextUtils.isEmpty(file)){
            return false;
        }
        if (FileUtils.getFileSuffix(file.toLowerCase()).equals("mp4")){
            return true;
        }
        if (FileUtils.getFileSuffix(file.toLowerCase()).equals("webm")){
            return true;
        }
        if (FileUtils.getFileSuffix(file.toLowerCase()).equals("mkv")){
            return true;
        }
        if (FileUtils.getFileSuffix(file.toLowerCase()).equals("avi")){
            return true;
        }
        if (FileUtils.getFileSuffix(file.toLowerCase()).equals("3gp")){
            return true;
        }
        if (FileUtils.getFileSuffix(file.toLowerCase()).equals("3gpp")){
            return true;
        }
        if (FileUtils.getFileSuffix(file.toLowerCase()).equals("ts")){
            return true;
        }
        return false;
    }
    /**
     * A single transform instance shared by every image thumbnail this adapter loads.
     */
    private final GlideRoundTransform mGlideRoundTransform =new GlideRoundTransform(5);
    /**
     * Static, so it is shared by every adapter instance. The key joins dir and name with no
     * separator. Entries are only added here.
     */
    private static final HashMap<String,String> fileTruePath = new HashMap<String,String>();
    /**
     * Picks the row icon in three ways. A finished video with progress above 0 gets a frame or
     * type icon through Glide. A finished image is loaded with rounded corners. Everything else
     * gets the plain type icon, set synchronously.
     */
    private void loadImage(DownloadTask task, ImageView ivIcon) {
        String path;
        if (fileTruePath.containsKey(task.getFileSaveDir()+task.getFileName())){
            path = fileTruePath.get(task.getFileSaveDir() + task.getFileName());
        }else{
            path = FileUtils.getFilePath(task.getFileSaveDir(), task.getFileName());
            fileTruePath.put(task.getFileSaveDir()+task.getFileName(), path);
        }
        if (FileUtils.isVideoFile(path)&&task.getProgress()>0&&task.getStatus()==2) {
            // Inside the video branch, a path that also passes isAudioFile gets the type icon
            // instead of a frame.
            if (FileUtils.isAudioFile(path)){
                ivIcon.setImageResource(FileUtils.getFileIcon(task.getFileName()));
            }else{
                ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Only supported containers are given to Glide as a file URI. Other videos load
                // the type icon through Glide, and that same icon is the error fallback on both
                // paths.
                if (isSupportVideoCover(path)){
                    RequestBuilder<Drawable> requestBuilder = Glide.with(ivIcon.getContext())
                            .load(Uri.fromFile(new File(path)))
                            .error(FileUtils.getFileIcon(task.getFileName()));
                    requestBuilder.into(ivIcon);
                }else{
                    RequestBuilder<Drawable> requestBuilder = Glide.with(ivIcon.getContext())
                            .load(FileUtils.getFileIcon(task.getFileName()))
                            .error(FileUtils.getFileIcon(task.getFileName()));
                    requestBuilder.into(ivIcon);
                }
            }
        } else {
            if (FileUtils.isImageFile(path)&&task.getStatus()==2) {
                ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestBuilder<Drawable> requestBuilder = Glide.with(ivIcon.getContext())
                        .load(path)
                        .error(FileUtils.getFileIcon(task.getFileName()));
                // DiskCacheStrategy.ALL keeps both the source and the transformed result, so
                // rebinding the row does not decode the image again.
                requestBuilder =  requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(mGlideRoundTransform);
                requestBuilder.into(ivIcon);
            }else{
                ivIcon.setImageResource(FileUtils.getFileIcon(task.getFileName()));
            }
        }
    }
    @Override
    public void onBindViewHolder(DownloadItemViewHolder holder, int position) {
        // Only the last row gets the 100 dp bottom margin, and only when there are at least two
        // rows. Every other bind resets it to 0, so a recycled holder does not carry the margin.
        // For example, with 5 rows only position 4 gets it, and a single row gets none.
        if (position==list.size()-1&&list.size()>1){
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.root.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, Utils.dp(100));
        }else{
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.root.getLayoutParams();
            layoutParams.setMargins(0, 0, 0 , 0);
        }
        if (isSelecting()) {
            holder.radioButton.setVisibility(View.VISIBLE);
        } else {
            holder.radioButton.setVisibility(View.GONE);
        }
        // 处理单选按钮，这里的选中回调与Item的点击不同，所以需要额外处理
        holder.radioButton.setOnClickListener(v -> {
            // Reads the position at click time, not the bound position, because rows may have
            // moved since binding. NO_POSITION means the holder is leaving the list.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (!isChecked(pos)) {
                checked(pos);
            } else {
                cancelChecked(pos);
            }
            notifyItemChanged(pos);
        });
        // Restored from the selection state on every bind, since a holder may be reused for
        // another position.
        holder.radioButton.setChecked(isChecked(position));
        // Sets the RecyclerView's dispatch flag on ACTION_DOWN and clears it on ACTION_UP.
        // Returning false lets the same events go on to the click and long-click listeners.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mRecyclerView!=null){
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mRecyclerView.setDispatchTouchEvent(true);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        mRecyclerView.setDispatchTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // The listeners below capture this task and the bind-time position. The selection
        // handlers, by contrast, read the live adapter position.
        DownloadTask task = list.get(position);
        // 设置 Item 点击，这里是根据当前是否选择模式来决定
        holder.root.setOnClickListener(v -> {
            if (isSelecting()) {    // 如果当前是选择模式，就交给选择逻辑处理
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (!isChecked(pos)) {
                    checked(pos);
                } else {
                    cancelChecked(pos);
                }
                notifyItemChanged(pos);
            } else{
                DownloadTaskPopup popup = new DownloadTaskPopup(v.getContext(),task);
                popup.showDialog();
                Log.d(TAG,task.toString());
            }
        });

        // 设置 Item 长按事件
        holder.root.setOnLongClickListener(v -> {
            Vibrator mVibrator;
            // Vibrates for 500 ms, then passes the current adapter position to longClick. Its
            // boolean result decides whether the long press is consumed.
            mVibrator = (Vibrator)v.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            mVibrator.vibrate(500);
            return super.longClick(holder.getAdapterPosition());
        });
        holder.slPlayVideo.setOnClickListener(v -> {
            // Video names go to playVideo. Any other file opens only at status 2, and otherwise a
            // toast is shown.
            if (FileUtils.isVideoFile(task.getFileName())) {
                playVideo(v.getContext(), task);
            } else {
                if (task.getStatus()==2){
                    String path = FileUtils.getFilePath(task.getFileSaveDir(), task.getFileName());
                    FileUtils.openFile(v.getContext(),path);
                }else{
                    Toast.makeText(v.getContext(),"未下载完成",Toast.LENGTH_SHORT).show();
                }
            }
        });
         holder.slStartOrPause.setOnClickListener(v -> {
             // A task id of -1 always re-downloads, whatever the status. Otherwise statuses 0, 3
             // and -1 start the task, and every other status, 4 included, pauses it. For example,
             // clicking a status-4 row calls pauseTask.
             if (task.getTaskId()==-1){
                 DownloadTaskManager.reDownload(task);
                 notifyItemChanged(position);
                 return;
             }
            if (task.getStatus() == 0 || task.getStatus() == 3 || task.getStatus() == -1) {
                DownloadTaskManager.startTask(task);
                notifyItemChanged(position);
            } else {
                DownloadTaskManager.pauseTask(task);
                notifyItemChanged(position);
            }
        });

        // Set from the task first. Status 2 overrides it to 100 below.
        holder.progressBar.setProgress(task.getProgress());
        // Made visible again on every bind because the status-2 case hides it.
        holder.tvStartOrPause.setVisibility(View.VISIBLE);
         // The switch has no default, so a status outside 1, 2, -1, 0, 3 and 4 leaves these views
         // as the holder's previous bind left them.
         switch (task.getStatus()) {
            case 1:
            {
                Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.ic_pause_download);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界

                holder.tvStartOrPause.setCompoundDrawables(drawable,null,null,null);//画在左边
                holder.tvStartOrPause.setText("暂停");
                // Speeds 0 and -1 get fixed labels. Any other speed is divided by 1024 before
                // covertSpeed formats it, so 2048 is passed on as 2.
                if (task.getDownloadSpeed()==0){
                    holder.tvSpeed.setText("连接中...");
                }else if(task.getDownloadSpeed()==-1){
                    holder.tvSpeed.setText("重启中...");
                } else {
                    holder.tvSpeed.setText(TextUtil.covertSpeed(App.getContext(), (task.getDownloadSpeed()/1024)));
                }

                // The speed-up icon follows TokenHelper's acceleration check for this task id.
                if (TokenHelper.isAccelerated(task.getTaskId())) {
                    holder.ivSpeedUp.setVisibility(View.VISIBLE);
                } else {
                    holder.ivSpeedUp.setVisibility(View.GONE);
                }
            }
                break;
             case 2:
                 // The element is removed once, after binding, by the task itself rather than by
                 // position, and the following rows are still set from the captured task.
                 if (isDownloadFinishListAdapter){
                     // 如果是下载完成列表，队列完成后删除
                     holder.itemView.post(() -> remove(task));
                 }
                holder.tvSpeed.setText("下载完成");
                holder.tvStartOrPause.setVisibility(View.GONE);
                holder.progressBar.setProgress(100);
                holder.ivSpeedUp.setVisibility(View.GONE);
                break;

            case -1:
            case 0:
            case 3:
            case 4:
                // Status 4 shows the pause icon and label, like a running task. Statuses -1, 0 and
                // 3 show the start icon with a resume label.
                if (task.getStatus()==4){
                    holder.tvSpeed.setText("等待...");
                    Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.ic_pause_download);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                    holder.tvStartOrPause.setCompoundDrawables(drawable,null,null,null);//画在左边
                    holder.tvStartOrPause.setText("暂停");
                }else{
                    Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.ic_start_download);
                    holder.tvStartOrPause.setCompoundDrawables(drawable, null, null, null);//画在左边
                    holder.tvSpeed.setText("下载暂停");
                    holder.tvStartOrPause.setText("继续");
                    // A task id of -1 overrides the texts to the failed and re-download labels.
                    // This matches the start/pause click, which re-downloads such tasks.
                    if (task.getTaskId()==-1){
                        holder.tvSpeed.setText("下载失败");
                        holder.tvStartOrPause.setText("重下");
                    }
                }

                holder.ivSpeedUp.setVisibility(View.GONE);
                break;
        }
        // The action button's label and icon follow the file name alone, while the click handler
        // above also decides by file name.
        if (FileUtils.isVideoFile(task.getFileName())){
            Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.ic_start_download);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界

            holder.tvOnlinePlay.setCompoundDrawables(drawable,null,null,null);//画在左边
            holder.tvOnlinePlay.setText("播放");
        }else{
            Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_file2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界

            holder.tvOnlinePlay.setCompoundDrawables(drawable,null,null,null);//画在左边
            holder.tvOnlinePlay.setText("打开");
        }
        // Produces the "downloaded/total" text. Only the total half is cached.
        String sizeText = TextUtil.covertSize(App.getContext(), task.getHasDownloadSize());
        String key = task.getMagnet()+"_"+task.getFileIndex();
        // The formatted total size is cached per magnet and file index once it is known.
        if (fileSizeHashMap.containsKey(key)){
            sizeText = sizeText + "/" + fileSizeHashMap.get(key);
            holder.tvFileSize.setText(sizeText);
        }else{
            String fileSize = TextUtil.covertSize(App.getContext(), task.getFileSize());
            sizeText = sizeText + "/" + fileSize;
            holder.tvFileSize.setText(sizeText);
            // A total size of 0 or less is formatted but not cached, so later binds ask the task
            // again until a real size arrives.
            if (task.getFileSize() > 0) fileSizeHashMap.put(key,fileSize);
        }
        holder.tvFileName.setText(task.getFileName());
        loadImage(task,holder.ivIcon);
        // Engine 1 hides the play button until the task finishes. Other tasks show it again, so
        // a recycled holder does not keep it hidden.
        if (task.getDownloadEngine() == 1&&task.getStatus()!=2){
            holder.slPlayVideo.setVisibility(View.GONE);
        } else {
            holder.slPlayVideo.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Belongs to this adapter instance, unlike the static path cache, and entries are only added.
     */
    private final HashMap<String, String> fileSizeHashMap = new HashMap<>();
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 单击事件
     */
    private void selectAction(DownloadItemViewHolder holder, int position) {
    }


    /**
     * Looks up each view once, when the holder is created. tvFileSize is private but still
     * reachable from the enclosing adapter.
     */
    public static class DownloadItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout root;
        public ImageView ivIcon;
        public ProgressBar progressBar;
        public TextView tvSpeed;
        private final TextView tvFileSize;
        public ShadowLayout slStartOrPause;
        public ShadowLayout slPlayVideo;
        public TextView tvFileName;
        public TextView tvStartOrPause;
        public TextView tvOnlinePlay;
        public RadioButton radioButton;
        public ImageView ivSpeedUp;

        /**
         * Each id must exist in item_download. A missing id leaves its field null, and binding
         * then fails on that field.
         */
        public DownloadItemViewHolder(View view) {
            super(view);
            root =  view.findViewById(R.id.root);
            ivIcon =  view.findViewById(R.id.ivIcon);
            progressBar =  view.findViewById(R.id.progressBar);
            tvFileName =  view.findViewById(R.id.tvFileName);
            tvSpeed =  view.findViewById(R.id.tvSpeed);
            tvFileSize =  view.findViewById(R.id.tvFileSize);
            tvStartOrPause =  view.findViewById(R.id.tvStartOrPause);
            slStartOrPause =  view.findViewById(R.id.slStartOrPause);
            slPlayVideo =  view.findViewById(R.id.slPlayVideo);
            radioButton =  view.findViewById(R.id.radioButton);
            tvOnlinePlay =  view.findViewById(R.id.tvOnlinePlay);
            ivSpeedUp = view.findViewById(R.id.ivSpeedUp);
        }
    }
}
