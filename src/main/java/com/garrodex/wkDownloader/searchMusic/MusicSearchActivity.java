/*
 * Searches music by keyword through QQMusicApiV2 one page at a time, shows the results in a list,
 * and plays a tapped song through one shared MediaPlayer with a bottom bar for download and
 * lyrics. The fields key and page hold the current query: the search button, the Enter key and the
 * history popup set key, while pull-to-refresh and load-more reuse it and adjust page before
 * calling searchMusic. Tapping a row is what gives the download card and the bottom bar their
 * listeners for that song. The lyrics dialog sets lrcView and seekBar before it posts runnable,
 * which then syncs both with the player every second until the dialog is dismissed. Searched
 * keywords are stored through LitePal and listed newest first in the history popup.
 */
package com.garrodex.wkDownloader.searchMusic;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonSyntaxException;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BaseActivity;
import com.garrodex.wkDownloader.activity.DownloadActivity2;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.databinding.DialogMusicLrcBinding;
import com.garrodex.wkDownloader.utils.ConfigFileUtils;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.vip.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.wcy.lrcview.LrcView;

import org.litepal.LitePal;

public class MusicSearchActivity extends BaseActivity {
    private static final String TAG = "MusicSearchActivity";

    private CoordinatorLayout mCoordinator;
    private ImageView mSearch;
    private AppCompatEditText mEdit;
    private RecyclerView mRv;
    private MaterialCardView mDown_card, mPlay_card;
    private ViewGroup mSearchEmptylayout;
    private ConstraintLayout mBottom;
    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    private AppCompatImageView mPlay;
    private AlertDialog lrcDialog;
    private AttachPopupView attachPopupView;
    private AppCompatImageView mIcon;
    private AppCompatTextView mName_one, mName_two;
    private LrcView lrcView;


    private HashMap<String, Object> music = new HashMap<>();
    /**
     * Lyrics cache keyed by a song's tag. The bottom bar reads it before fetching, and a hit opens
     * the dialog with no network call. Being static, it is shared by every instance of this
     * activity and outlives each one.
     */
    public static final HashMap<String, String> lrcMap = new HashMap<>();
    public static final HashMap<String, String> playUrlMap = new HashMap<>();


    private MusicSearchAdapter mAdapter;
    //刷新控件
    private SmartRefreshLayout refreshLayout;
    private final Map<Integer, RefreshLayout> refreshLayoutMap = new HashMap<>();
    private final Map<Integer, SearchListAdapter> adapterMap = new HashMap<>();
    Map<String, Integer> isSearchMap = new HashMap<>();
    /**
     * A 1-based page number that searchMusic reads from this field rather than taking as a
     * parameter. Load-more raises it and pull-to-refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * The last keyword searched, kept so that refresh and load-more can repeat the query. It stays
     * empty until the first search.
     */
    private String key = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initActivity, because initActivity looks up every view by
        // id.
        setContentView(R.layout.activity_music_search);
        initActivity();
    }

    protected void initActivity() {
        titleBar(findViewById(R.id.toolbar));

        findViewById(R.id.fanhui).setOnClickListener(v -> finish());
        findViewById(R.id.hint).setOnClickListener(v -> Utils.showHint(MusicSearchActivity.this, "hello,欢迎使用找音乐", "音乐资源来自于互联网，由于检索源网站可能会存在规则更改，或不可抗拒的原因关闭，会导致部分接口的无法使用，但不需要担心，我们收到反馈后会及时修复的。\n" +
                "值得注意的是，在这里，你基本可以下到全网的音乐资源"));

        mCoordinator = findViewById(R.id.coordinator);
        mSearch = findViewById(R.id.search);
        mEdit = findViewById(R.id.edit);
        mIcon = findViewById(R.id.icon);
        mName_one = findViewById(R.id.name_one);
        mName_two = findViewById(R.id.name_two);
        mPlay = findViewById(R.id.play);
        mDown_card = findViewById(R.id.down_card);
        mBottom = findViewById(R.id.bottom);
        mPlay_card = findViewById(R.id.play_card);
        mSearchEmptylayout = findViewById(R.id.searchEmpty);

        // These ids are looked up inside the empty-state layout rather than the whole activity, so
        // they resolve to that layout's own title and subtitle views.
        TextView title = mSearchEmptylayout.findViewById(R.id.title);
        TextView subTitle = mSearchEmptylayout.findViewById(R.id.subTitle);
        title.setText("找音乐");
        title.setTextColor(ContextCompat.getColor(this, R.color.bg_green_tint));
        subTitle.setText("各大平台的音乐集合");

        TextView marqueeText = findViewById(R.id.marqueeText);
        // A TextView only scrolls a marquee while it is selected, so this starts the scrolling
        // text.
        marqueeText.setSelected(true);

        // Built once here. Keywords saved or cleared later do not appear until the activity is
        // created again.
        final String[] historyEntries = initHistory();
        findViewById(R.id.history).setOnClickListener(v -> {
            attachPopupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .isClickThrough(true)
                    .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(this))
                    .atView(v)
                    .asAttachList(historyEntries, null,
                            (position, text) -> {
                                // Position 0 is always the "清空记录" entry that initHistory puts
                                // first, so it clears the history instead of searching. The array
                                // historyEntries is built once in initActivity, so cleared or newly added
                                // keywords do not show in this popup until the activity is created
                                // again.
                                if (position == 0) {
                                    LitePal.deleteAll(SearchMusicHistoryModel.class);
                                    Toast("已清空全部记录");
                                    return;
                                }
                                key = text;
                                searchShow(text);
                            }, 0, 0);
            attachPopupView.show();
        });

        // One player is reused for every song. playMusic resets it before loading each new source.
        mediaPlayer = new MediaPlayer();

        mRv = findViewById(R.id.rv);
        // A cache this large keeps nearly every row's view attached instead of recycling it.
        mRv.setItemViewCacheSize(9999);
        mAdapter = new MusicSearchAdapter();
        mRv.setAdapter(mAdapter);
        // Each tap replaces the download and bottom-bar listeners, so both act on the song tapped
        // most recently.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The playback callbacks in playMusic close this dialog, either when the player is
            // prepared or when getting the URL fails.
            Utils.loadingDialog(this);
            Music m = mAdapter.getItem(position);
            Log.d(TAG + "++", m.getTag());
            playMusic(m);
            mDown_card.setOnClickListener(v -> downMusic(m));
            mBottom.setOnClickListener(v -> {
                // On a cache miss the lyrics are fetched by tag and the dialog opens from the
                // callback. The early return stops the cached branch below from also opening a
                // dialog.
                if (!lrcMap.containsKey(m.getTag())) {
                    Utils.loadingDialog(this);
                    QQMusicApi.getMusicLyric(m.getTag(), new QQMusicApi.LyricCallback() {
                        @Override
                        public void onLyric(String lyric) {
                            lrcDialog(m, lyric);
                            Utils.dismissLoadingDialog();
                        }
                    });
                    return;
                }
                lrcDialog(m, lrcMap.get(m.getTag()));
            });
        });
        //点击事件
        mSearch.setOnClickListener((v) -> {
            // key is saved before searching so that later refresh and load-more repeat this query.
            key = mEdit.getText().toString();
            searchShow(mEdit.getText().toString());
        });
        // The keyboard shows a search action, and the input is plain single-line text.
        mEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        mEdit.invalidate();
        mEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press searches once instead of once on
                // down and again on up.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (TextUtils.isEmpty(mEdit.getText().toString())) {
                        Toast("请输入关键字");
                        // Returning true consumes Enter, so an empty field shows the toast and
                        // nothing else.
                        return true;
                    }
                    key = mEdit.getText().toString();
                    searchShow(mEdit.getText().toString());
                    return true;
                }
                // Other keys return false, so the editor still handles normal typing.
                return false;
            }
        });
        refreshLayout = findViewById(R.id.srl);
        // Load-more fires on its own when the list is scrolled to the bottom.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, after page 2 this asks for
                // page 3, and searchMusic appends it because page is not 1.
                page++;
                searchMusic(key);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with an emptied list and repeats the stored key.
                page = 1;
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                searchMusic(key);
            }
        });
    }


    /**
     * true shows the empty-state placeholder and false hides it.
     */
    private void load_gif(Boolean collectNoData) {
        if (collectNoData) {
            mSearchEmptylayout.setVisibility(View.VISIBLE);
        } else {
            mSearchEmptylayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lists keywords in descending id order, so the most recently saved one comes first. The clear
     * entry sits at index 0, which pushes history item i to i+1. For example, A saved with id 1
     * and B with id 2 give ["清空记录", "B", "A"]. If the query throws, the list holds just the clear
     * entry.
     */
    public String[] initHistory() {
        List<SearchMusicHistoryModel> history;
        try {
            history = LitePal.order("id desc").find(SearchMusicHistoryModel.class);
        } catch (Exception e) {
            history = new ArrayList<>();
            e.printStackTrace();
        }
        List<String> entries = new ArrayList<>();
        entries.add("清空记录");
        for (int i = 0; i < history.size(); i++) {
            entries.add(history.get(i).getKeyword());
        }
        return entries.toArray(new String[]{});
    }

    /**
     * An empty key shows a toast and stops. The search runs only when Utils.isVPNConnected returns
     * false; otherwise this method does nothing. A database error while saving history is printed
     * and does not stop the search.
     */
    public void searchShow(String key) {
        if (TextUtils.isEmpty(key)) {
            Toast("请输入关键字");
            return;
        }
        if (!Utils.isVPNConnected(this)) {
            load_gif(false);
            try {
                // Deleting any row with the same keyword before saving a new one keeps one row per
                // keyword. The new row gets the highest id, so it moves to the top of the history.
                if (LitePal.where("keyword = ?", key).find(SearchMusicHistoryModel.class).size() > 0) {
                    LitePal.deleteAll(SearchMusicHistoryModel.class, "keyword = ?", key);
                }
                new SearchMusicHistoryModel(key).save();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The list is emptied at once, so old results vanish while the loading dialog shows.
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            searchMusic(key);
        }
    }

    /**
     * The parameter key hides the field of the same name. page is read from the field, so callers
     * must set it before calling.
     */
    public void searchMusic(String key) {
        Utils.loadingDialog(this);
        // The first page replaces what the adapter shows, and a load-more appends the rows of the
        // newly requested page. The loading dialog is
        // dismissed before the list is touched, so it closes even if adding the data throws.
        QQMusicApiV2.INSTANCE.qqSearch2(key, page, mlist -> {
            Utils.dismissLoadingDialog();
            if (page == 1) mAdapter.clear();
            try {
                mAdapter.addData(mlist);
                // A refresh ends after a 1000 ms delay, while a load-more ends at once.
                if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh(1000);
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
            } catch (JsonSyntaxException | NullPointerException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Shows the song's name, singer and cover in the bottom bar, then asks QQMusicApiV2 for a play
     * URL. Playback starts only in the prepared callback.
     */
    private void playMusic(Music m) {
        mName_one.setText(m.getSongName());
        mName_two.setText(m.getSinger());
        // The cover loads at full size with immediate priority and cross-fades in over the old
        // one.
        Glide.with(this)
                .load(m.getCoverUrl())
                .fitCenter()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(mIcon);
        Log.d("QQMusicApiV2+++", m.getCoverUrl());
        QQMusicApiV2.INSTANCE.getMusicUrl(m, new PlayUrlCallback() {
            @Override
            public void onPlayUrl(String playUrl) {
                try {
                    // Reset returns the player to its idle state. setDataSource is legal only
                    // there, so a new song can replace one that is still playing.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(playUrl);
                    // prepareAsync returns at once. The prepared listener below does the actual
                    // start.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(mp -> {
                        Utils.dismissLoadingDialog();
                        // Animates the bottom bar as the download card appears.
                        TransitionManager.beginDelayedTransition(mBottom, new AutoTransition());
                        mDown_card.setVisibility(View.VISIBLE);
                        mPlay.setImageResource(R.drawable.ic_twotone_pause_24);
                        mp.start();
                        // The play card toggles between pause and resume and swaps the icon to
                        // match. It gets its listener only once a song has been prepared.
                        mPlay_card.setOnClickListener(v -> {
                            if (mp.isPlaying()) {
                                mp.pause();
                                mPlay.setImageResource(R.drawable.ic_twotone_play_arrow_24);
                            } else {
                                mp.start();
                                mPlay.setImageResource(R.drawable.ic_twotone_pause_24);
                            }
                        });
                    });
                    mediaPlayer.setOnCompletionListener(mp -> {
                        // lrcView and lrcDialog are set together in lrcDialog, so a non-null
                        // lrcView means a lyrics dialog exists to dismiss.
                        if (lrcView != null) lrcDialog.dismiss();
                        mPlay.setImageResource(R.drawable.ic_twotone_play_arrow_24);
                    });
                } catch (IOException e) {
                    // An IOException from setDataSource is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On failure the loading dialog from the row tap is closed before the toast.
                Utils.dismissLoadingDialog();
                Toast.makeText(MusicSearchActivity.this, "播放失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens a quality picker with the first option checked. On "下载", the checked index picks the
     * quality code and file suffix, the link is fetched in that quality, and an Aria download task
     * is created under the app's music folder.
     */
    private void downMusic(Music music) {
        String[] qualities = new String[]{"一般", "高清", "无损"};
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(this)
                .setPositiveButton("下载", (dialog, which) -> {
                    Log.d(TAG + "++", "MusicSearchActivity2");
                    // Read from the dialog's list. Because item 0 starts checked, this is normally
                    // 0, 1 or 2.
                    int index = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                    String quality, suffix;
                    // 2 maps to "sq" with .flac and 1 to "320kmp3" with .mp3; any other index
                    // falls to "mp3" with .mp3. For example, choosing "高清" (index 1) saves
                    // "Song-Singer(高清).mp3".
                    switch (index) {
                        case 2:
                            quality = "sq";
                            suffix = ".flac";
                            Log.d(TAG + "2++", "sq");
                            break;
                        case 1:
                            quality = "320kmp3";
                            suffix = ".mp3";
                            Log.d(TAG + "1++", "320kmp3");
                            break;
                        default:
                            quality = "mp3";
                            suffix = ".mp3";
                            Log.d(TAG + "2++", "mp3");
                            break;
                    }
                    Utils.loadingDialog(this);
                    // suffix is assigned inside the switch, so it is not effectively final. This
                    // copy is what lets the lambda capture it.
                    String finalSuffix = suffix;
                    // The link is asked for in the chosen quality; its answer closes the loading dialog.
                    QQMusicApi.getMusic(music.getTag(), "qq", quality, playUrl -> {
                            Utils.dismissLoadingDialog();
                            // An empty link is treated as a failed download.
                            if (playUrl.isEmpty()) {
                                Toast.makeText(MusicSearchActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Log.d("MusicSearcurl+", playUrl);
                            try {
                                // The path is the external storage dir, then the app name, then
                                // "音乐", then the file name built from song, singer, quality label
                                // and suffix.
                                Aria.download(MusicSearchActivity.this)
                                        .load(playUrl)
                                        .ignoreCheckPermissions()
                                        .ignoreFilePathOccupy()
                                        .setExtendField("音乐")
                                        .setFilePath(FileUtil.getExternalStorageDir() + "/" +
                                                MusicSearchActivity.this.getString(R.string.app_name) + "/音乐/" + music.getSongName() + "-" + music.getSinger() + "(" + qualities[index] + ")" + finalSuffix)
                                        .create();
                                // The snackbar sits above the bottom bar, and its action opens
                                // DownloadActivity2.
                                Snackbar.make(mCoordinator, "已添加到下载列表", Snackbar.LENGTH_LONG)
                                        .setAnchorView(mBottom)
                                        .setAction("前往", v -> startActivity(new Intent(MusicSearchActivity.this, DownloadActivity2.class)))
                                        .show();
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                    });
                })
                .setNegativeButton("取消", null)
                .setSingleChoiceItems(qualities, 0, null)
                .create();
        alertDialog.setTitle("音质选择");
        alertDialog.show();
        //获取dialog当前的布局，设置长和宽
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // The division happens first in integer math. A width of 1080 gives 108 * 9 = 972, and
        // 1085 also gives 972 because the remainder is dropped.
        lp.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9; // 宽度为屏幕的十分之九
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.getWindow().setWindowAnimations(R.style.MyDialogScale);
    }

    /**
     * Tracks a daily download quota in res2.config. On a new day it stores today's date and sets
     * the count to AppConfig.music_count. On the same day it lowers the count by one, storing 0
     * and returning 0 once that reaches zero. For example, with music_count 5, the first call
     * stores 5, toasts 4 and returns 5; the next call stores 4, toasts 3 and returns 4.
     */
    private int queryTheNumberOfDownloadsThatDay2() {
        // The date is formatted as yyyy-MM-dd in the default time zone. A change of day is found
        // by comparing strings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));//获取当前时间
        File file = new File(AppConfig.BASE_SAVE_PATH, "res2.config");
        String filePath = file.getAbsolutePath();
        String toDayTime = ConfigFileUtils.getConfigFile(filePath, "toDayTime", "");// 获得缓存的日期


        if (!toDayTime.equals(time)) {// 今日时间和与缓存时间不一致，那么保存今日时间为缓存时间，今日可下载次数为config中的值
            ConfigFileUtils.saveConfigFile(filePath, "toDayTime", time);
            ConfigFileUtils.saveConfigFile(filePath, "todayDownloadCount", String.valueOf(AppConfig.music_count));
        } else {    // 和今日的日期相等，用缓存的downloadCount减一

            // Integer.parseInt throws NumberFormatException if the stored count is not a number.
            int downloadCount = Integer.parseInt(ConfigFileUtils.getConfigFile(filePath, "todayDownloadCount", "0")) - 1;
            if (downloadCount > 0) {
                // 写入到本地
                ConfigFileUtils.saveConfigFile(filePath, "todayDownloadCount", String.valueOf(downloadCount));
            } else {    // 已经无法下载

                ConfigFileUtils.saveConfigFile(filePath, "todayDownloadCount", "0");
                return 0;
            }
        }
        int downloadCount = Integer.parseInt(ConfigFileUtils.getConfigFile(filePath, "todayDownloadCount", "0"));
        String hint = AppConfig.countHint.replace("{count}", downloadCount - 1 + "");
        // Html.fromHtml turns the hint's markup into plain text before the toast.
        Toast(Html.fromHtml(hint).toString());
        return downloadCount;
    }


    /**
     * Builds a new dialog on each call and points the fields lrcView and seekBar at its views.
     * That way runnable and the completion listener always act on the newest dialog. The dialog is
     * 8/10 of the screen width.
     */
    private void lrcDialog(Music m, String lrc) {
        DialogMusicLrcBinding binding = DialogMusicLrcBinding.inflate(LayoutInflater.from(this));
        lrcDialog = new MaterialAlertDialogBuilder(this).create();
        lrcDialog.setView(binding.getRoot());
        lrcDialog.show();
        WindowManager.LayoutParams lp = lrcDialog.getWindow().getAttributes();
        lp.width = (getResources().getDisplayMetrics().widthPixels / 10) * 8; // 宽度为屏幕的十分之八
        lrcDialog.getWindow().setAttributes(lp);
        lrcDialog.getWindow().setWindowAnimations(R.style.MyDialogScale);
        // The listener only runs on dismiss, after lrcView has been set below. It rewinds the
        // lyrics and removes pending runs of runnable, which ends the sync loop.
        lrcDialog.setOnDismissListener(dialog -> {
            lrcView.updateTime(0);
            handler.removeCallbacks(runnable);
        });
        lrcView = binding.lrcview;
        seekBar = binding.seekbar;
        lrcView.loadLrc(lrc);
        binding.title.setText(m.getSongName() + "-" + m.getSinger());
        Glide.with(this)
                .load(m.getCoverUrl())
                .fitCenter()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binding.icon);
        // Duration and getCurrentPosition are both in milliseconds, so the bar's progress maps
        // directly to playback position.
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens only when the drag ends, so dragging does not seek the player
                // on every move.
                lrcView.updateTime(seekBar.getProgress());
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });
        // Starts the one-second sync loop that runnable keeps going.
        handler.post(runnable);
    }

    /**
     * Created with the looper of the thread that builds the activity, which on Android is the main
     * thread. runnable therefore runs there and can touch views.
     */
    private Handler handler = new Handler(Looper.myLooper());
    // 每秒同步一次歌词和进度条
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long time = mediaPlayer.getCurrentPosition();
                lrcView.updateTime(time);
                seekBar.setProgress((int) time);
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset stops whatever is playing when the activity goes away.
        mediaPlayer.reset();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves menu clicks unconsumed.
        return false;
    }
}
