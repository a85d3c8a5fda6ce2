/*
 * Shows a video detail page and plays its episodes. start() puts the title, a PlayerData built
 * from the search result, and the detail entity into static fields, and the new activity's
 * onCreate reads them. onCreate builds the page through initView, which calls initVideo, which
 * calls initEpisode, and then prepares the first episode. preparePlayer picks how to get a
 * playable address: web sniffing, AMJMethod, WaiJuDi decryption, or the URL as given. Each
 * successful route ends in startPlayer. A tap in the horizontal list, the episode popup or the
 * title view goes through selectEpisode, which keeps the checked item in step and prepares that
 * episode.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.SearchVideo.adapter.EpisodeAdapter;

import java.util.HashMap;
import java.util.Objects;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

/**
 * T is bound to VideoView, and mVideoView is typed as T, so findViewById(R.id.player) in initVideo
 * is assigned to whatever T the caller names.
 */
public class PlayerActivity<T extends VideoView> extends AppCompatActivity{
    private static String TAG="PlayerActivity";
    /**
     * Static prefix for every displayed title, joined with a dash: with mTitle "Show" and episode
     * name "01", the player and page both show "Show-01".
     */
    private static String mTitle = "";

    private TextView mVideoTitle;
    private T mVideoView;
    private TitleView mTitleView;

    /**
     * Filled by start() through getPlayerData; preparePlayer reads only its isParse flag and
     * source id to choose how an episode URL becomes playable.
     */
    private static PlayerData sPlayerData;
    /**
     * Supplies the cover image, the info text and the episode list; onCreate closes the activity
     * when it is null, because everything below reads it.
     */
    private static DetailEntity mDetailEntity;
    /**
     * Cover image loaded into the PrepareView thumbnail in initVideo, shown before playback
     * starts.
     */
    private String mThumb = "https://s1.ax1x.com/2020/05/10/Y3RoIs.jpg";

    private EpisodeAdapter mEpisodeLinearAdapter;
    private VideoEpisodePopup mVideoEpisodePopup;
    private BasePopupView mVideoSelectDownloadPopupView;
    private BasePopupView mEpisodePopupView;
    /**
     * Index of the last selected episode, zero-based; the episode popup uses it to mark its
     * checked row when first created.
     */
    private int mEpisodeIndex;

    /**
     * Together with mIsParseAction this makes sure only the newest parse request, and only while
     * it is still wanted, reaches its ParseCall.
     */
    private String mParseUrl="";
    private boolean mIsParseAction =false;

    private ImageView mCollectImg;
    private TextView mCollectText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static entity may be null if the activity is recreated without start() having run in
        // this process, so the page closes before any view reads it.
        if (mDetailEntity == null) {
            finish();
            return;
        }

        loadTheme();
        hideSupportActionBar();

        // The layout must be set before initView, since every findViewById there depends on it.
        setContentView(R.layout.activity_player2);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.main_bg_color)
                .init();
        initView();

        //设置数据和播放
        if (mDetailEntity != null && mDetailEntity.getPlayerData().size() != 0) {
            preparePlayer(mTitle+"-"+mDetailEntity.getPlayerData().get(0).getVideoName(), mDetailEntity.getPlayerData().get(0).getVideoUrl());
        }
    }

    /**
     * Hides the action bar only when the current theme provides one; getSupportActionBar returns
     * null otherwise.
     */
    protected void hideSupportActionBar() {
        if (getSupportActionBar() != null) {
            Objects.requireNonNull(getSupportActionBar()).hide();
        }
    }

    public void initView() {
        // Any exception while building the views is only printed, so the screen is left partly
        // built; mVideoView and mTitleView then stay null and later episode clicks fail.
        try {
            ImageView imageView = findViewById(R.id.image);
            Glide.with(this)
                    .load(mDetailEntity.getImage())
                    .placeholder(R.drawable.ic_logo)
                    .error(R.drawable.ic_logo)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtils.dp2px(5))))
                    .into(imageView);

            mVideoTitle = findViewById(R.id.title);
            if (mDetailEntity != null && mDetailEntity.getPlayerData().size() > 0) {
                mVideoTitle.setText(mTitle+"-"+mDetailEntity.getPlayerData().get(0).getVideoName());

                Log.d("mDetailEntity",mTitle);
            }
            Log.d("mDetailEntity",mTitle);

            View infoLayout = findViewById(R.id.info_layout);
            // The info block is hidden both for empty info and for the fixed placeholder text that
            // means no synopsis, but the text view still receives it below.
            if (!TextUtils.isEmpty(mDetailEntity.getInfo()) && !mDetailEntity.getInfo().equals("剧情介绍：无")) {
                infoLayout.setVisibility(View.VISIBLE);
            } else {
                infoLayout.setVisibility(View.GONE);
            }

            TextView info = findViewById(R.id.info);
            info.setText(mDetailEntity.getInfo());
            // Tapping the short info opens a draggable VideoInfoPopup with the full text as
            // currently shown in the view.
            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(PlayerActivity.this)
                            .enableDrag(true)
                            .moveUpToKeyboard(false)
                            .asCustom(new VideoInfoPopup(PlayerActivity.this, info.getText().toString()))
                            .show();
                }
            });

            View episode = findViewById(R.id.unfold_episode);
            episode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showVideoEpisodePopup();
                }
            });

            // Runs last in the try block; initVideo creates mTitleView, which initEpisode then
            // fills with the episode list.
            initVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The popup object and its XPopup wrapper are built once and reused; the episode list, the
     * click listener and the checked index are attached in onCreated, so they come from the state
     * at the first opening.
     */
    private void showVideoEpisodePopup() {
        if (mVideoEpisodePopup == null) {
            mVideoEpisodePopup = new VideoEpisodePopup(PlayerActivity.this);
        }
        if (mEpisodePopupView == null) {
            mEpisodePopupView = new XPopup.Builder(PlayerActivity.this).setPopupCallback(new XPopupCallback() {
                @Override
                public void onCreated(BasePopupView popupView) {
                    mVideoEpisodePopup.getAdapter().setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // The popup's row position is passed as the episode index, so it lines
                            // up with the horizontal list's positions for the same PlayerData
                            // list.
                            selectEpisode(mVideoEpisodePopup.getAdapter().getData().get(position),position);
                        }
                    });
                    mVideoEpisodePopup.getAdapter().setChecked(mEpisodeIndex);
                    if (mDetailEntity != null && mVideoEpisodePopup.getAdapter() != null) {
                        mVideoEpisodePopup.getAdapter().addData(mDetailEntity.getPlayerData());
                        mVideoEpisodePopup.getAdapter().notifyDataSetChanged();
                    }
                }

                @Override
                public void beforeShow(BasePopupView popupView) {

                }

                @Override
                public void onShow(BasePopupView popupView) {

                }

                @Override
                public void onDismiss(BasePopupView popupView) {

                }

                @Override
                public boolean onBackPressed(BasePopupView popupView) {
                    return false;
                }

                @Override
                public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                }

                @Override
                public void beforeDismiss(BasePopupView popupView) {

                }

                @Override
                public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                }

                @Override
                public void onClickOutside(BasePopupView popupView) {

                }
            }).enableDrag(true).asCustom(mVideoEpisodePopup);
        }
        mEpisodePopupView.show();
    }

    /**
     * Builds the horizontal episode strip below the player and hands the same episode list to the
     * title view overlay, so all three pickers share zero-based positions.
     */
    public void initEpisode() {
        RecyclerView episodes = findViewById(R.id.recycler_episode_linear);
        episodes.setLayoutManager(new LinearLayoutManager(PlayerActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mEpisodeLinearAdapter = new EpisodeAdapter(R.layout.item_episode_linear);

        mEpisodeLinearAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectEpisode(mEpisodeLinearAdapter.getData().get(position),position);
            }
        });
        // Row 0 starts checked because onCreate plays the first episode.
        mEpisodeLinearAdapter.setChecked(0);
        if (mDetailEntity != null) {
            mEpisodeLinearAdapter.addData(mDetailEntity.getPlayerData());
            mEpisodeLinearAdapter.notifyDataSetChanged();
        }
        episodes.setAdapter(mEpisodeLinearAdapter);

        if(mTitleView!=null){
            // The title view takes a one-based play number, so 1 here means the first episode;
            // selectEpisode later passes episodeIndex+1.
            mTitleView.setEpisode(mDetailEntity.getPlayerData(), 1, new VideoListEpisodePopup.EpisodeClickListener() {
                @Override
                public void onEpisodeClickListener(VideoEpsodeEntity entity, int episodeIndex) {
                    selectEpisode(entity, episodeIndex);
                }
            });
        }
    }

    /**
     * 选择选集
     * @param entity
     * @param episodeIndex
     */
    public void selectEpisode( VideoEpsodeEntity entity, int episodeIndex){
        // Stored first so a popup created after this call opens with this episode checked.
        mEpisodeIndex = episodeIndex;

        mEpisodeLinearAdapter.setChecked(episodeIndex);
        mEpisodeLinearAdapter.notifyDataSetChanged();

        // The popup's list is only refreshed while it is on screen; otherwise only mEpisodeIndex
        // records the choice.
        if (mEpisodePopupView != null && mEpisodePopupView.isShow() && mVideoEpisodePopup.getAdapter() != null){
            mVideoEpisodePopup.getAdapter().setChecked(episodeIndex);
            mVideoEpisodePopup.getAdapter().notifyDataSetChanged();
        }

        // Converts to one-based for display: choosing position 2 shows episode number 3.
        mTitleView.setPlayNum(episodeIndex+1);//更新选集显示

        preparePlayer(mTitle+"-"+entity.getVideoName(),entity.getVideoUrl());  //prepare
    }


    /**
     * All three values go into static fields that the next onCreate reads; an activity started
     * without this method shows whatever the last call left, or closes when the entity is null.
     */
    public static void start(Context context,String title,ISearchResult data,DetailEntity detailEntity) {
        mTitle = title;
        sPlayerData=getPlayerData(data);
        mDetailEntity = detailEntity;
        Intent intent=new Intent(context, PlayerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 生成PlayerData
     * @param data
     * @return
     */
    public static PlayerData getPlayerData(ISearchResult data){
        PlayerData playerData = new PlayerData();
        if(data instanceof SearchResultEntity){
            Log.d(TAG,"getPlayerData 1");
            SearchResultEntity entity = (SearchResultEntity) data;
            playerData.setTitle(entity.getRealTitle());
            playerData.setImage(entity.getImage());
            playerData.setLink(entity.getLink());
            playerData.setSite(entity.getSource());
            playerData.setSourceId(entity.getSourceId());
            playerData.setParse(entity.isParse());
            playerData.setObject("SearchResultEntity");
            playerData.setSearchResultEntity(entity);
        }else if(data instanceof OkModel){
            Log.d(TAG,"getPlayerData 2");
            OkModel entity = (OkModel) data;
            playerData.setTitle(entity.getTitle());
            playerData.setImage(entity.getImage());
            playerData.setLink(entity.getHref());
            playerData.setSite(entity.getSiteName());
            playerData.setSourceId(entity.getSourceId());
            playerData.setParse(entity.isParse());
            playerData.setObject("OkModel");
            playerData.setOkModel(entity);
        }
        return playerData;
    }

    /**
     * failed receives the error code from onSniffingError.
     */
    public interface ParseCall{
        void succeed(String videoUrl);
        void failed(int code);
    }

    /**
     * failed receives either the literal "lineNull" or the message passed by AMJMethod.
     */
    public interface AMJRealUrlCall{
        void succeed(String url);
        void failed(String msg);
    }

    /**
     * 解析
     * @param url 解析源
     * @param parseCall
     */
    private void parse(String url,ParseCall parseCall){
        // Recorded before loading so the callbacks below can tell this request apart from an older
        // one still running.
        mParseUrl = url ;
        mIsParseAction = true;
        // Touching outside cannot close this popup, so it is closed only by the sniffing callbacks
        // or by back press, which also cancels delivery of the result; being destroyed on dismiss,
        // each parse builds a new one.
        BasePopupView loading = new XPopup.Builder(PlayerActivity.this)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .enableDrag(true)
                .moveUpToKeyboard(false)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {

                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        Log.d("parse","onBackPressed "+url);
                        // Clearing the flag means a result that arrives after the user backs out
                        // is dropped instead of starting playback.
                        mIsParseAction = false;
                        return false;
                    }

                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                    }

                    @Override
                    public void onClickOutside(BasePopupView popupView) {

                    }
                })
                .asCustom(new ParsingPopup(PlayerActivity.this)
                );
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36");
        WebParseHelper helper = new WebParseHelper();
        helper.init(PlayerActivity.this, new WebParseCall() {
            @Override
            public void onSniffingStart(View webView, String url) {
                Log.d("parseVideo","onSniffingStart "+url);
                if(mVideoView.isPlaying()){
                    mVideoView.pause();
                }
                loading.show();
            }

            @Override
            public void onSniffingFinish(View webView, String url) {
                Log.d("parseVideo","onSniffingFinish "+url);
                //关闭遮罩
                if(loading!=null&&loading.isShow()){
                    loading.dismiss();
                }
            }

            @Override
            public void onSniffingSuccess(View webView, String url, String videoUrl) {
                Log.d("parseVideo","onSniffingSuccess url:"+url+",videoUrl:"+videoUrl);
                Log.d("parseVideo","onSniffingSuccess "+mParseUrl+" "+mIsParseAction);
                //关闭遮罩
                if(loading!=null&&loading.isShow()){
                    loading.dismiss();
                }

                // A late result from an earlier request is dropped: after parse(A) then parse(B),
                // mParseUrl is B, so a success reporting url A fails the equality check.
                if(mParseUrl.equals(url)&&mIsParseAction){
                    parseCall.succeed(videoUrl);
                }

            }

            @Override
            public void onSniffingError(View webView, String url, int errorCode) {
                Log.d("parseVideo","onSniffingError "+url);
                //关闭遮罩
                if(loading!=null&&loading.isShow()){
                    loading.dismiss();
                }

                if(mParseUrl.equals(url)&&mIsParseAction){
                    parseCall.failed(errorCode);
                }
            }
        });
        helper.notLoadImage(true);
        // The loading popup is closed in each finish, success and error callback, each checking
        // isShow so a second close is skipped.
        helper.loadUrl(url);
    }

    /**
     * The loading popup is shown right away, and both outcomes switch back to the UI thread before
     * dismissing it and calling back. lineNull is handled as a failure.
     */
    private void getAMJRealUrl(String url,AMJRealUrlCall amjRealUrlCall){
        LoadingPopupView loadingPopupView = new XPopup.Builder(PlayerActivity.this)
                .asLoading("正在获取播放地址...");
        loadingPopupView.show();
        AMJMethod.getRealUrl(url, new AMJMethod.RealUrlListener() {
            @Override
            public void lineNull() {
                PlayerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingPopupView.dismiss();
                        amjRealUrlCall.failed("lineNull");
                    }
                });
            }

            @Override
            public void succeed(String playUrl) {
                PlayerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingPopupView.dismiss();
                        amjRealUrlCall.succeed(playUrl);
                    }
                });
            }

            @Override
            public void failed(final String msg) {
                PlayerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingPopupView.dismiss();
                        amjRealUrlCall.failed(msg);
                    }
                });
            }
        });
    }


    /**
     * 判断真实url，并播放
     * @param url
     */
    private void preparePlayer(String title, String url){
        // The parse flag is checked before the source id, so a parse-flagged source is sniffed
        // even if its id is 2001 or 2004.
        if(sPlayerData.isParse()){
            parse(url, new ParseCall() {
                @Override
                public void succeed(String videoUrl) {
                    startPlayer(title, videoUrl);
                }

                @Override
                public void failed(int code) {
                    // On failure only a toast appears; whatever the video view held before stays
                    // as it was.
                    Toast.makeText(PlayerActivity.this,"解析失败，建议切换片源或重试",Toast.LENGTH_SHORT).show();
                }
            });
        }else if(sPlayerData.getSourceId()==2001){
            //获取真实url
            getAMJRealUrl(url, new AMJRealUrlCall() {
                @Override
                public void succeed(String playUrl) {
                    startPlayer(title, playUrl);
                }

                @Override
                public void failed(String msg) {
                    Toast.makeText(PlayerActivity.this,"获取播放地址失败，建议切换片源或重试",Toast.LENGTH_SHORT).show();
                }
            });
        }else if(sPlayerData.getSourceId()==2004){
            // Source id 2004 hands the URL to the WaiJuDi singleton for decryption; on error only
            // the play id comes back and a toast is shown.
            WaiJuDi.getInstance().vodDecrypt(url, new VodDecryptCallback() {
                @Override
                public void playerUrlSuccess(String playUrl) {
                    startPlayer(title, playUrl);
                }

                @Override
                public void playerUrlError(String playId) {
                    Toast.makeText(PlayerActivity.this,"获取播放地址失败，建议切换片源或重试",Toast.LENGTH_SHORT).show();
                }
            });
        }else{//播放
            // Any other source plays the episode URL unchanged.
            startPlayer(title, url);
        }
    }

    /**
     * 开始播放器播放
     * @param title
     * @param url
     */
    private void startPlayer(String title, String url){
        Log.d("startPlayer","title -> "+title+" url -> "+url);

        HashMap<String, String> headers = new HashMap<>();
        // Requests use the platform's default HTTP agent string from the http.agent system
        // property.
        headers.put("User-Agent",System.getProperty("http.agent"));

        // Releasing first resets the view so setUrl and start begin the new episode instead of
        // mixing with the previous stream.
        mVideoView.release();
        mTitleView.setTitle(title);
        mVideoTitle.setText(title);
        mVideoView.setUrl(url, headers);
        mVideoView.start();
    }

    /**
     * 初始化播放器
     */
    private void initVideo() {

        mVideoView = findViewById(R.id.player);
        StandardVideoController controller = new StandardVideoController(this);

        controller.setEnableOrientation(false);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        Glide.with(this).load(mThumb).into(thumb);
        controller.addControlComponent(prepareView);
        CompleteView completeView = new CompleteView(this);//自动完成播放界面
        controller.addControlComponent(completeView);
        controller.addControlComponent(new ErrorView(this));//错误界面
        SecondsView secondsView = new SecondsView(this);
        controller.addControlComponent(secondsView);
        mTitleView = new TitleView(this);//标题栏
        (mTitleView.findViewById(R.id.iv_cast)).setVisibility(View.GONE);//隐藏cast组件
        mTitleView.setShowCast(true);
        mTitleView.setShowEpisode(true);
        controller.addControlComponent(mTitleView);


        VodControlView controlView = new VodControlView(this);

        // Speed and aspect ratio buttons are hidden from the bottom control bar.
        controlView.setSpeedVisibility(false);
        controlView.setProportionVisibility(false);
        controller.addControlComponent(controlView);
        GestureView gestureControlView = new GestureView(this);
        controller.addControlComponent(gestureControlView);

        //设置是否可以滑动调整
        controller.setCanChangePosition(false);
        controller.setEnableInNormal(true);
        mVideoView.setVideoController(controller);
        //保存播放进度
        mVideoView.setProgressManager(new ProgressManagerImpl());

        mVideoView.addOnStateChangeListener(mOnStateChangeListener);

        // Called here, not in initView, because it needs mTitleView from above.
        initEpisode();
    }

    /**
     * Only the move to STATE_PLAYING is acted on: it logs the width and height that getVideoSize
     * reports, index 0 and 1.
     */
    private BaseVideoView.OnStateChangeListener mOnStateChangeListener = new BaseVideoView.SimpleOnStateChangeListener(){
        @Override
        public void onPlayStateChanged(int playState) {
            if(playState == BaseVideoView.STATE_PLAYING){
                int[] videoSize = mVideoView.getVideoSize();
                L.d("视频宽："+videoSize[0]);
                L.d("视频高："+videoSize[1]);
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // The null checks cover the early finish in onCreate and a failed initView, either of
        // which leaves mVideoView unset.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The video view gets the back press first, and the activity only closes when the video
        // view does not consume it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Does nothing; onCreate calls it before setContentView.
     */
    private void loadTheme() {

    }
}
