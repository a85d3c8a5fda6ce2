/*
 * Plays random short videos fetched from a JSON endpoint and lets the user queue the current one
 * for download. initActivity styles the bars and builds the player with its controller. It then
 * calls getVideo once, and again on each tap of the next button. getVideo restarts the player on
 * the reply's "data" value and stores it in VideoUrl, which the download button passes to Aria.
 * The lifecycle callbacks pause, resume and release the player. Back first leaves full screen
 * before closing.
 */
package com.garrodex.wkDownloader.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.arialyy.aria.core.Aria;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.SearchVideo.CompleteView;
import com.garrodex.wkDownloader.SearchVideo.ErrorView;
import com.garrodex.wkDownloader.SearchVideo.GestureView;
import com.garrodex.wkDownloader.SearchVideo.PrepareView;
import com.garrodex.wkDownloader.SearchVideo.StandardVideoController;
import com.garrodex.wkDownloader.SearchVideo.TitleView;
import com.garrodex.wkDownloader.SearchVideo.VodControlView;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.vip.utils.FileUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class RandomBeautiesActivity extends BaseActivity {


    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> videoList = new ArrayList<>();

    private AppBarLayout appbar;
    private MaterialButton nextButton;
    private MaterialToolbar toolbar;
    private MaterialButton downloadButton;
    private ConstraintLayout linear;
    private VideoView videoview;
    private StandardVideoController controller;
    private LinearLayoutCompat bottom;

    /**
     * Last URL read from the reply's "data" field; null until the first successful response.
     */
    private String VideoUrl;
    /**
     * Boxed Boolean, null until getVideo runs; initActivity calls getVideo before either button
     * can be tapped, so the unboxing at 250 finds a value.
     */
    private Boolean mIsVideo;
    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_random_beauties);
        initActivity();
    }

    /**
     * No menu items are handled here; false reports the click as not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    protected void initActivity(){
        ImmersionBar.with(this).statusBarDarkFont(!DarkThemeUtil.systemIsInDarkMode(this))
                .titleBar(com.garrodex.wkDownloader.R.id.toolbar)
                .navigationBarColor(R.color.main_bg_color).init();
        appbar = findViewById(R.id.appbar);
        toolbar = findViewById(R.id.toolbar);
        linear = findViewById(R.id.linear);
        videoview = findViewById(R.id.videoview);
        bottom = findViewById(R.id.bottom);
        nextButton = findViewById(R.id.button1);
        downloadButton = findViewById(R.id.button2);

        toolbar.setTitle("随机美女视频");
        toolbar.setOnClickListener(v -> finish());
        Utils.setBottomViewPadding(bottom, 10);

        // The ExoPlayer-backed factory must be set before any setUrl or start call on this view.
        videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(this);
        // The components are added to the controller before it is attached to the view.
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new VodControlView(this));
        videoview.setVideoController(controller);
        getVideo();

        nextButton.setOnClickListener(v -> getVideo());

        // mIsVideo is true only once a URL has been received, so this branch queues the last
        // URL received.
        downloadButton.setOnClickListener(v -> {
            if (mIsVideo) {
                // Permission and path-occupancy checks are skipped, so the task is created even if
                // a file already exists at the path. The name uses only the time of day: a tap at
                // 14:05:09 gives ".../Video-14-05-09.mp4" under the app-named folder.
                Aria.download(this)
                        .load(VideoUrl)
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField("视频")
                        .setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/视频/Video-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".mp4")
                        .create();
                Toast("已添加到下载列表");
            }else Toast("下载失败");
        });

    }
    private void getVideo() {
        // Set before the VPN check; it is true only when a URL has already been received.
        mIsVideo = VideoUrl != null;
        if (Utils.isVPNConnected(this)) return;
        // onError is empty, so on failure the current video keeps playing and VideoUrl keeps its
        // old value.
        OkHttpUtils.get().url("https://api.yujn.cn/api/zzxjj.php?type=json").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    // A body that is not valid JSON throws JsonSyntaxException; an empty body
                    // makes Gson return null, so map.get throws the NullPointerException caught
                    // below.
                    HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() { }.getType());
                    // Releases the current source before setUrl, so start begins playback of the
                    // new URL from scratch.
                    videoview.release();
                    videoview.setUrl(String.valueOf(map.get("data")));
                    videoview.start();
                    VideoUrl = String.valueOf(map.get("data"));
                    // Set only after VideoUrl holds the new value, so a download tap never sees
                    // true with a null URL.
                    mIsVideo = true;
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the activity is not in the foreground; onResume continues it.
        videoview.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoview.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the activity is destroyed.
        videoview.release();
    }

    @Override
    public void onBackPressed() {
        // super runs only when the video is not in full screen. The else branch only resets the
        // orientation and leaves full screen.
        if (!videoview.isFullScreen()) {
            super.onBackPressed();
            // Runs right after super.onBackPressed so an exit transition, if one is set, can play
            // while finishing.
            supportFinishAfterTransition();
        } else {
            // Resolves the hosting activity from this context before changing its orientation.
            Activity activity = PlayerUtils.scanForActivity(this);
            if (activity != null && videoview.isFullScreen()) {
                // Locks portrait first, then leaves full screen, so the player returns to its
                // inline layout in portrait.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                videoview.stopFullScreen();
            }
        }
    }
}
