/*
 * Full-screen video player screen built on the APlayerAndroid engine. Callers start it through the
 * static playVideo helpers, which pass title, url, live flag and start position as intent extras.
 * onCreate wires the views and engine listeners in initAPlayer and then opens the url, and the
 * open-complete listener seeks and starts playback. While the engine reports state 4, a background
 * thread polls position and duration twice a second and hands them to MyHandler on the main thread
 * to refresh the seek bar and time labels. Touch gestures seek, change window brightness or media
 * volume, and taps toggle the control bars; finishPlay saves the resume point for non-live urls
 * and releases the engine.
 */
package com.tools.aplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.veltato.APlayerAndroid;
import com.tools.aplayer.model.PlayConfig;
import com.tools.aplayer.playCallback.OnPlayerCallBack;
import com.tools.aplayer.playImplement.ConfigAudio;
import com.tools.aplayer.playImplement.ConfigSubtitle;
import com.tools.aplayer.playImplement.ConfigVideo;
import com.tools.aplayer.playImplement.Record;
import com.tools.aplayer.playInterface.IConfigVideo;
import com.tools.aplayer.utils.PositionManager;
import com.tools.aplayer.widget.PlayerMenuDialog;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * The static onPlayerCallBack and listener are shared by every instance and outlive it, so a cast
 * listener set by one playVideo call stays in place for later launches until it is replaced.
 */
public class APlayerActivity extends AppCompatActivity implements View.OnClickListener {
    private APlayerAndroid aPlayer = null;

    private TextView tv_info, tv_duration, tv_title, tv_position;
    private ImageView iv_play, iv_lock, iv_rotate, play_large;
    private AudioManager audioManager;
    private SeekBar seekBar;
    private LinearLayout ctrl_bar, header_bar, caching;
    private Handler mainUIHandler;
    /**
     * Keeps the polling loop in UpdatePlayUIProcess running; stopUIUpdateThread clears it.
     */
    private boolean mIsNeedUpdateUIProgress = false;
    /**
     * While true, the poller skips posting so the seek bar is not moved under the user's finger.
     */
    private boolean mIsTouchingSeekBar = false;
    /**
     * Set only when onPause paused a playing stream, so onResume restarts playback only in that
     * case.
     */
    private boolean mIsSystemCallPause = false;
    private TextView cachingProgressHint = null;

    /**
     * Screen size in pixels, refreshed on configuration change; swipe distances in onTouchEvent
     * are divided by these.
     */
    private int width;
    private int height;

    private int currentVolume;
    private int currentBrightness;
    private int currentPosition;
    private int currentMovePosition;
    private int totalPosition;

    /**
     * maxVolume and pressedVolume use six units per system volume step, giving finer swipe
     * control; the result is divided by 6 before it is applied.
     */
    private int maxVolume;
    private int pressedVolume;
    private int pressedBrightness;

    /**
     * When true, swipe gestures are ignored and taps on the empty area only show or hide the lock
     * icon.
     */
    private boolean locker = false;
    private String url = "";
    private boolean isLive;
    private boolean showToast = false;
    private static OnPlayerCallBack onPlayerCallBack;
    public static CastClickListener listener;
    /**
     * Start position from the intent; when it is above zero it overrides the saved resume point.
     */
    private int position = 0;
    /**
     * Selected entries of the speed and frame dialogs, used to preselect them next time; 1 matches
     * the 1.0X entry.
     */
    private int speedIndex = 1;
    private int framesIndex = 0;

    private TextView tvCast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aplayer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initAPlayer must run first because it looks up tv_title and creates aPlayer, both used
        // below. Its listeners read url, position and isLive only when they fire, after open()
        // below, so the extras are set by then.
        initAPlayer();
        hideBottomUIMenu();
        Intent intent = getIntent();
        // Returned by finishPlay through setResult; none of the playVideo helpers put this extra,
        // so when launched through them it stays -1.
        resultCode = getIntent().getIntExtra("resultCode", -1);
        tv_title.setText(intent.getStringExtra("title"));
        url = intent.getStringExtra("url");
        isLive = intent.getBooleanExtra("isLive", false);
        showToast = intent.getBooleanExtra("showToast", false);
        position = intent.getIntExtra("position", 0);
        // An empty or missing url closes the screen before the engine is asked to open anything.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "链接为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        aPlayer.open(url);
    }

    /**
     * Stores the cast listener that initAPlayer reads to decide whether the cast button is shown.
     */
    public static void playVideo(Context context, String title, String url, boolean isLive, int position, CastClickListener listener) {
        Intent intent = new Intent(context, APlayerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isLive", isLive);
        intent.putExtra("position", position);
        context.startActivity(intent);
        APlayerActivity.listener = listener;
    }

    /**
     * Leaves in place any cast listener that an earlier call stored.
     */
    public static void playVideo(Context context, String title, String url, boolean isLive, int position) {
        Intent intent = new Intent(context, APlayerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isLive", isLive);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * 播放视频
     **/
    public static void playVideo(Context context, String title, String url, boolean isLive, int position, int requestCode) {
        // context must be an Activity here; a requestCode of -1 starts the screen without waiting
        // for a result.
        Intent intent = new Intent(context, APlayerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isLive", isLive);
        intent.putExtra("position", position);
        if (requestCode == -1)
            ((Activity) context).startActivity(intent);
        else
            ((Activity) context).startActivityForResult(intent, requestCode);
    }

    private PlayConfig mPlayConfig = null;
    private APlayerAndroid.OnPlayCompleteListener mPlayCompleteListener = null;

    /**
     * Bundles the video, audio, subtitle and recording helpers around the same engine;
     * setPlaySpeed and setFrames reach the video helper through mPlayConfig.
     */
    private void initPlayConfig(View surfaceView) {
        PlayConfig.PlayerListener playerListener = new PlayConfig.PlayerListener();
        playerListener.playCompleteListener = mPlayCompleteListener;

        mPlayConfig = new PlayConfig(
                new ConfigVideo(aPlayer, url, playerListener, surfaceView),
                new ConfigAudio(aPlayer),
                new ConfigSubtitle(aPlayer),
                new Record(aPlayer));
    }

    private void initAPlayer() {
        SurfaceView surfaceView = findViewById(R.id.holderView);

        tvCast = findViewById(R.id.tvCast);
        // The cast button is shown only when a listener was registered; confirming the dialog
        // calls it and pauses playback.
        tvCast.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        tvCast.setOnClickListener(v -> {
            if (listener != null) {
                new AlertDialog.Builder(APlayerActivity.this)
                        .setTitle("提示")
                        .setMessage("是否切换到投屏页面?")
                        .setPositiveButton("确定", (dialog, which) -> {
                            listener.onCast();
                            aPlayer.pause();
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }

        });
        header_bar = findViewById(R.id.header_bar);
        ctrl_bar = findViewById(R.id.ctrl_bar);
        caching = findViewById(R.id.caching);
        iv_play = findViewById(R.id.v_play);
        iv_play.setOnClickListener(this);
        findViewById(R.id.v_back).setOnClickListener(this);
        iv_rotate = findViewById(R.id.v_rotate);
        iv_rotate.setOnClickListener(this);
        iv_lock = findViewById(R.id.v_player_lock);
        iv_lock.setOnClickListener(this);
        play_large = findViewById(R.id.v_play_large);
        play_large.setOnClickListener(this);
        findViewById(R.id.tvFrames).setOnClickListener(this);
        findViewById(R.id.tvSpeed).setOnClickListener(this);
        cachingProgressHint = findViewById(R.id.loading_text);


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Example: a stream maximum of 15 gives maxVolume 90.
            maxVolume = 6 * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        float brightness = 6 * currentVolume;
        // Initial brightness is read from the system setting and scaled from 0..255 to 0..100; a
        // value of 128 gives 0.50 and so currentBrightness 50. It also seeds pressedBrightness for
        // the first swipe.
        try {
            int value = Settings.System.getInt(this.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            brightness = value * 1.0f / 255;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        currentBrightness = (int) (brightness * 100);
        pressedBrightness = currentBrightness;

        seekBar = findViewById(R.id.seekbar);
        tv_position = findViewById(R.id.tv_position);
        tv_duration = findViewById(R.id.tv_duration);
        tv_info = findViewById(R.id.tv_info);
        tv_title = findViewById(R.id.v_title);

        aPlayer = new APlayerAndroid();
        aPlayer.setView(surfaceView);


        initPlayConfig(surfaceView);

        //播放器打开成功监听
        aPlayer.setOnOpenCompleteListener(success -> {
            if (success) {

                // An explicit start position wins; otherwise a non-live url resumes from the
                // position that finishPlay stored in PositionManager.
                if (position > 0) {
                    aPlayer.setPosition(position);
                } else if (!isLive) {
                    int seek = PositionManager.getInstance(this).getPosition(url);
                    if (seek > 0) {
                        aPlayer.setPosition(seek);
                    }
                }

                aPlayer.play();
                if (onPlayerCallBack != null) {
                    onPlayerCallBack.onStart();
                }
            } else {
                // A failed open only hides the loading overlay; the screen stays open.
                caching.setVisibility(View.GONE);
            }
        });

        //打开进度监听回调函数
        aPlayer.setOnOpenProgressListener(new APlayerAndroid.OnOpenProgressListener() {
            @Override
            public void onOpenProgress(int progress) {
                super.onOpenProgress(progress);
                // The overlay stays up with the percentage until the engine reports 100.
                caching.setVisibility(progress == 100 ? View.INVISIBLE : View.VISIBLE);
                cachingProgressHint.setText("正在打开视频：" + progress + "%");
            }
        });

        //播放完成监听
        aPlayer.setOnPlayCompleteListener(errorCode -> {

            // Code 0x0 drops the saved resume point and clears url, so finishPlay saves nothing.
            // Code 0x1 closes the screen with url kept, so a position can still be saved. The
            // other codes only toast, and only when showToast is set, which the playVideo helpers
            // never pass.
            switch (errorCode) {
                case "0x0":
                    if (!isLive) {
                        PositionManager.getInstance(APlayerActivity.this).delete(url);
                    }
                    url = null;
                    finishPlay();
                    break;
                case "0x80000001":
                    if (showToast) {
                        Toast.makeText(APlayerActivity.this, "视频打开失败!", Toast.LENGTH_LONG).show();
                    }
                    break;
                case "0x1":
                    finishPlay();
                    break;
                case "0x80000002":
                    if (showToast) {
                        Toast.makeText(APlayerActivity.this, "视频Seek失败!", Toast.LENGTH_LONG).show();
                    }
                    break;
                case "0x80000004":
                    if (showToast) {
                        Toast.makeText(APlayerActivity.this, "Create GRAPH Error!", Toast.LENGTH_LONG).show();
                    }
                    break;
                case "0x80000005":
                    if (showToast) {
                        Toast.makeText(APlayerActivity.this, "视频解码失败!", Toast.LENGTH_LONG).show();
                    }
                    break;
                case "0x80000003":
                    if (showToast) {
                        Toast.makeText(APlayerActivity.this, "读取内存失败!", Toast.LENGTH_LONG).show();
                    }
                    break;
                case "0x80000006":
                    if (showToast) {
                        Toast.makeText(APlayerActivity.this, "硬件解码失败!", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        });

        aPlayer.setOnBufferListener(new APlayerAndroid.OnBufferListener() {
            @Override
            public void onBuffer(int progress) {
                Log.e("info", "onBuffer:" + progress);
                // Same overlay rule as the open progress: it is hidden once buffering reaches 100.
                caching.setVisibility(progress == 100 ? View.INVISIBLE : View.VISIBLE);
                cachingProgressHint.setText("缓冲: " + progress + '%');
            }
        });

        aPlayer.setOnPlayStateChangeListener(new APlayerAndroid.OnPlayStateChangeListener() {
            @Override
            public void onPlayStateChange(int state, int preState) {
                // States 2 and 6 show the overlay with a hint, 3 and 4 hide it, and any other
                // state leaves it as it is.
                switch (state) {
                    case 2:
                        caching.setVisibility(View.VISIBLE);
                        cachingProgressHint.setText("正在暂停...");
                        break;
                    case 3:
                    case 4:
                        caching.setVisibility(View.GONE);
                        break;
                    case 6:
                        caching.setVisibility(View.VISIBLE);
                        cachingProgressHint.setText("正在关闭...");
                        break;
                }

                // state 4: playing
                if (state == 4) {
                    // Entering state 4 starts the poller; startUIUpdateThread ignores repeat calls
                    // while one is running.
                    iv_play.setImageResource(R.drawable.v_play_pause);
                    startUIUpdateThread();
                    play_large.setVisibility(View.GONE);
                    //播放时回调
                    if (onPlayerCallBack != null) {
                        onPlayerCallBack.onStart();
                    }
                } else {
                    // Any state other than 4 counts as not playing here: polling stops and the
                    // large play button comes back.
                    play_large.setVisibility(View.VISIBLE);
                    iv_play.setImageResource(R.drawable.v_play_arrow);
                    stopUIUpdateThread();
                    if (onPlayerCallBack != null) {
                        onPlayerCallBack.onPause();
                    }

                }
                Log.e("info", "preState:" + preState + " >> State:" + state);
            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (aPlayer != null) {
                    // Only user drags seek; setProgress calls from MyHandler also reach this
                    // method, with fromUser false.
                    if (fromUser) {
                        mIsTouchingSeekBar = true;
                        userSeekPlayProgress(progress, seekBar.getMax());
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb hides the time hint and resumes the polling that
                // userSeekPlayProgress stopped.
                tv_info.setVisibility(View.GONE);
                mIsTouchingSeekBar = false;
                startUIUpdateThread();
            }
        });

        // The poller posts to this handler, so it must exist before any poller runs; onResume,
        // which starts one, comes after onCreate.
        mainUIHandler = new MyHandler(this);
    }

    /**
     * Returns 2 to the power of (pos - 6): 6 gives 1.0, 7 gives 2.0 and 5 gives 0.5.
     */
    private static float seekBarePosToPlaySpeed(final float seekBarePos) {
        return (float) Math.pow(2, seekBarePos - 6);
    }

    private void setPlaySpeed() {
        // Entries 2 to 4 pass their speed directly. speedIndex records the choice for preselection
        // even when mPlayConfig is null.
        PlayerMenuDialog.showDialog(this, Arrays.asList(new String[]{"0.5X", "1.0X", "1.25X", "1.5X", "2.0X"}), (dialog, which) -> {
            speedIndex = which;
            if (mPlayConfig != null) {
                switch (which) {
                    case 0:
                        mPlayConfig.getConfigVideo().setPlaySpeed(seekBarePosToPlaySpeed(3.0f));
                        break;
                    case 1:
                        mPlayConfig.getConfigVideo().setPlaySpeed(seekBarePosToPlaySpeed(6.0f));
                        break;
                    case 2:
                        mPlayConfig.getConfigVideo().setPlaySpeed(1.25f);
                        break;
                    case 3:
                        mPlayConfig.getConfigVideo().setPlaySpeed(1.5f);
                        break;
                    case 4:
                        mPlayConfig.getConfigVideo().setPlaySpeed(2.0f);
                        break;

                }
            }
            dialog.dismiss();
        }).setSelectPosition(speedIndex);
    }

    private void setFrames() {
        // Entries 0 and 1 pick native and full-screen modes with an empty ratio string; entries 2
        // and 3 pick the custom mode with the ratio written as width;height.
        PlayerMenuDialog.showDialog(this, Arrays.asList(new String[]{"默认", "填充", "16:9", "4:3"}), (dialog, which) -> {
            this.framesIndex = which;
            if (mPlayConfig != null) {
                switch (which) {
                    case 0:
                        mPlayConfig.getConfigVideo().setAspectRatioType(IConfigVideo.AspectRatioType.RatioNative, "");
                        break;
                    case 1:
                        mPlayConfig.getConfigVideo().setAspectRatioType(IConfigVideo.AspectRatioType.RationFullScreen, "");
                        break;
                    case 2:
                        mPlayConfig.getConfigVideo().setAspectRatioType(IConfigVideo.AspectRatioType.RatioCustom, "16;9");
                        break;
                    case 3:
                        mPlayConfig.getConfigVideo().setAspectRatioType(IConfigVideo.AspectRatioType.RatioCustom, "4;3");
                        break;

                }
            }
            dialog.dismiss();
        }).setSelectPosition(framesIndex);
    }

    @Override
    public void onClick(View v) {
        // The play button decides by the engine's current state: 4 pauses and anything else plays.
        // The icon changes at once instead of waiting for the state listener.
        if (v.getId() == R.id.v_play) {
            if (aPlayer != null) {
                if (aPlayer.getState() == 4) {
                    iv_play.setImageResource(R.drawable.v_play_arrow);
                    aPlayer.pause();
                } else {
                    iv_play.setImageResource(R.drawable.v_play_pause);
                    aPlayer.play();
                }
            }
        } else if (v.getId() == R.id.v_back) {
            finishPlay();
        } else if (v.getId() == R.id.v_rotate) {
            // Switches between portrait and sensor landscape; any other orientation value does
            // nothing.
            Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
            int ori = mConfiguration.orientation; //获取屏幕方向
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        } else if (v.getId() == R.id.v_player_lock) {
            // Locking hides every bar, and unlocking shows them again. onTouchEvent and
            // onClickEmptyArea check locker.
            if (!locker) {
                locker = true;
                hideCtrlBar();
                iv_lock.setImageResource(R.drawable.v_player_locked);
            } else {
                iv_lock.setImageResource(R.drawable.v_player_unlocked);
                locker = false;
                showBars();
            }
        } else if (v.getId() == R.id.v_play_large) {
            // Only asks the engine to play; the state listener then hides this button and updates
            // the icon.
            aPlayer.play();
        } else if (v.getId() == R.id.tvSpeed) {
            setPlaySpeed();
        } else if (v.getId() == R.id.tvFrames) {
            setFrames();
        }

    }

    /**
     * Runs on its own thread. Every 500 ms, unless the seek bar is being dragged, it reads
     * position and duration in milliseconds and posts them as whole seconds in arg1 and arg2 of
     * message 1; for example, 65400 ms becomes 65.
     */
    private class UpdatePlayUIProcess implements Runnable {
        @Override
        public void run() {
            while (mIsNeedUpdateUIProgress) {
                if (!mIsTouchingSeekBar) {
                    int pos = 0, dur = 0;
                    if (aPlayer != null) {
                        pos = aPlayer.getPosition();
                        dur = aPlayer.getDuration();
                    }
                    Message message = mainUIHandler.obtainMessage(1, pos / 1000, dur / 1000);
                    mainUIHandler.sendMessage(message);
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    Log.e("info", e.toString());
                }
            }
        }
    }

    private Thread mUpdateThread = null;

    /**
     * Only one poller is started until stopUIUpdateThread clears the reference.
     */
    private void startUIUpdateThread() {
        if (null == mUpdateThread) {
            mIsNeedUpdateUIProgress = true;
            mUpdateThread = new Thread(new UpdatePlayUIProcess());
            mUpdateThread.start();
        } else {
            Log.e("info", "null != mUpdateThread");
        }
    }

    /**
     * Does not interrupt the thread; the thread leaves its loop after its current sleep, when it
     * next checks the flag.
     */
    private void stopUIUpdateThread() {
        mIsNeedUpdateUIProgress = false;
        mUpdateThread = null;
    }

    /**
     * Holds the activity weakly so that queued messages do not keep a finished activity reachable.
     * It is created in onCreate, so its messages are handled on the main thread.
     */
    static class MyHandler extends Handler {
        WeakReference<APlayerActivity> mActivity;

        MyHandler(APlayerActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            APlayerActivity theActivity = mActivity.get();
            switch (msg.what) {
                case 1:
                    theActivity.tv_duration.setText(updateTextViewWithTimeFormat(msg.arg2));
                    theActivity.tv_position.setText(updateTextViewWithTimeFormat(msg.arg1));
                    // The seek bar max becomes the duration in seconds, the same unit that
                    // userSeekPlayProgress multiplies by 1000; a position of 0 resets the bar.
                    if (msg.arg1 > 0 && msg.arg2 >= 0) {
                        theActivity.seekBar.setMax(msg.arg2);
                        theActivity.seekBar.setProgress(msg.arg1);
                    } else {
                        theActivity.seekBar.setProgress(0);
                    }
            }
        }
    }

    /**
     * Formats seconds and drops the hour field when it is zero: 3725 gives 01:02:05 and 125 gives
     * 02:05.
     */
    private static String updateTextViewWithTimeFormat(int second) {
        int hh = second / 3600;
        int mm = second % 3600 / 60;
        int ss = second % 60;
        String strTemp;
        if (0 != hh) {
            strTemp = String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            strTemp = String.format("%02d:%02d", mm, ss);
        }
        return strTemp;
    }

    /**
     * True only when the two millisecond positions differ by more than one second, so tiny drags
     * do not trigger a seek.
     */
    private boolean isOverSeekGate(int targetPosition, int currentPosition) {
        if (Math.abs(currentPosition - targetPosition) > 1000)
            return true;
        return false;
    }

    /**
     * progress is in seconds. Example: progress 90 against a current 88500 ms is a 1500 ms jump,
     * so the engine seeks to 90000. Polling stops so its updates do not fight the drag until
     * onStopTrackingTouch restarts it.
     */
    private void userSeekPlayProgress(int progress, int progressTotal) {
        int curPosition = aPlayer.getPosition();
        int dstPosition = progress * 1000;
        if (!isOverSeekGate(dstPosition, curPosition)) {
            return;
        }

        mIsTouchingSeekBar = true;
        stopUIUpdateThread();
        seekBar.setProgress(progress);
        tv_info.setText(String.format("%s/%s",
                updateTextViewWithTimeFormat(progress),
                updateTextViewWithTimeFormat(progressTotal)));
        tv_info.setVisibility(View.VISIBLE);
        aPlayer.setPosition(dstPosition);
    }

    /**
     * Time of the last single tap's ACTION_UP, used to detect a double tap.
     */
    long runtime;
    private float pressedX;
    private float pressedY;
    private float movedY;
    /**
     * Gesture kind for the current touch: 1 is undecided after a press, 2 is a horizontal seek, 3
     * is brightness on the left half and 4 is volume on the right half.
     */
    private int action;
    private int resultCode = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalPosition = aPlayer.getDuration() / 1000;
                currentPosition = aPlayer.getPosition() / 1000;
                pressedX = x;
                pressedY = y;
                action = 1;
                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                pressedVolume = currentVolume * 6;
                movedY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // An up within 300 ms of the previous recorded up toggles play and pause, then
                // returns without scheduling the single-tap work or updating runtime.
                if (System.currentTimeMillis() - runtime <= 300) {
                    if (aPlayer.getState() == 4) {
                        aPlayer.pause();
                    } else {
                        aPlayer.play();
                    }
                    return false;
                }
                runtime = System.currentTimeMillis();
                // The single-tap work waits 100 ms. A seek is applied only here, on release, and a
                // touch that never became a gesture is treated as a tap on the empty area.
                new Handler().postDelayed(() -> {
                    tv_info.setVisibility(View.GONE);
                    switch (action) {
                        case 2:
                            if (aPlayer.getDuration() > 5 && !locker) {
                                aPlayer.setPosition(currentMovePosition * 1000);
                            }
                            break;
                        case 3:
                            pressedBrightness = currentBrightness;
                            break;
                        case 4:

                            break;
                        default:
                            onClickEmptyArea();
                            break;
                    }
                }, 100);
                break;
            default:
                return true;
        }
        if (!locker) {
            float offsetX = Math.abs(x - pressedX);
            float offsetY = Math.abs(y - pressedY);

            if (action == 1) {
                if (offsetX > 50 && offsetY < 50) {
                    action = 2;
                }
                if (offsetX < 50 && offsetY > 50 && pressedX < width * 0.5) {
                    action = 3;
                }
                if (offsetX < 50 && offsetY > 50 && pressedX > width * 0.5) {
                    action = 4;
                }
            }

            switch (action) {
                case 2:
                    float percentage = (x - pressedX) / width;
                    // A swipe across the full width covers 30% of the duration. Example: with a
                    // duration of 3600 s and a position of 600 s, dragging right by half the width
                    // gives 600 + 3600 × 0.5 × 0.3 = 1140 s, clamped to 0..duration.
                    currentMovePosition = (int) (currentPosition + totalPosition * percentage * 0.3);
                    if (currentMovePosition < 0) {
                        currentMovePosition = 0;
                    }
                    if (currentMovePosition > totalPosition) {
                        currentMovePosition = totalPosition;
                    }
                    tv_info.setVisibility(View.VISIBLE);
                    tv_info.setText(String.format("%s/%s", updateTextViewWithTimeFormat(currentMovePosition),
                            updateTextViewWithTimeFormat(totalPosition)));
                    break;
                case 3:
                    // Moving up makes y - movedY negative, so brightness rises by the swiped share
                    // of screen height. It is clamped to 7..100 and shown rescaled to 0..100%, so
                    // 53 reads as 49%.
                    float percentageB = (y - movedY) * 100 / height;
                    currentBrightness = pressedBrightness - (int) percentageB;
                    if (currentBrightness > 100) {
                        currentBrightness = 100;
                    }
                    if (currentBrightness < 7) {
                        currentBrightness = 7;
                    }
                    tv_info.setVisibility(View.VISIBLE);
                    tv_info.setText("亮度：" + (currentBrightness - 7) * 100 / (100 - 7) + "%");
                    setBrightness(currentBrightness);
                    break;
                case 4:
                    // Volume moves 20 units per 1% of screen height on the six-times scale.
                    // Example: with maxVolume 90 and pressedVolume 30, swiping up 1% gives 50,
                    // which is shown as 55% and applied as stream volume 8.
                    float percentageV = (y - movedY) * 100 / height * 20;
                    int currentVolume = pressedVolume - (int) percentageV;
                    if (currentVolume > maxVolume) {
                        currentVolume = maxVolume;
                    }
                    if (currentVolume < 0) {
                        currentVolume = 0;
                    }
                    tv_info.setVisibility(View.VISIBLE);
                    tv_info.setText("音量：" + currentVolume * 100 / maxVolume + "%");
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume / 6, 0);
                    break;
            }
        }
        return true;
    }

    /**
     * While locked, a tap only slides the lock icon in or out; otherwise it toggles all the bars,
     * and also hides the system bars again when it hides them.
     */
    private void onClickEmptyArea() {
        if (locker) {
            if (iv_lock.getVisibility() != View.VISIBLE) {
                iv_lock.setVisibility(View.VISIBLE);
                Animation left_in = AnimationUtils.loadAnimation(this, R.anim.anim_left_in);
                iv_lock.startAnimation(left_in);
            } else {
                Animation left_out = AnimationUtils.loadAnimation(this, R.anim.anim_left_out);
                iv_lock.startAnimation(left_out);
                iv_lock.setVisibility(View.GONE);
            }
            return;
        }
        if (header_bar.getVisibility() == View.GONE) {
            showBars();
        } else {
            hideBottomUIMenu();
            hideCtrlBar();
        }
    }

    /**
     * iv_rotate reuses the same slide-in animation object as ctrl_bar.
     */
    private void showBars() {
        header_bar.setVisibility(View.VISIBLE);
        Animation top_in = AnimationUtils.loadAnimation(this, R.anim.anim_top_in);
        header_bar.startAnimation(top_in);
        ctrl_bar.setVisibility(View.VISIBLE);
        Animation bottom_in = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in);
        ctrl_bar.startAnimation(bottom_in);
        iv_lock.setVisibility(View.VISIBLE);
        Animation left_in = AnimationUtils.loadAnimation(this, R.anim.anim_left_in);
        iv_lock.startAnimation(left_in);
        iv_rotate.setVisibility(View.VISIBLE);
        iv_rotate.startAnimation(bottom_in);
    }

    private void hideCtrlBar() {
        Animation top_out = AnimationUtils.loadAnimation(this, R.anim.anim_top_out);
        header_bar.startAnimation(top_out);
        header_bar.setVisibility(View.GONE);
        Animation bottom_out = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out);
        ctrl_bar.startAnimation(bottom_out);
        ctrl_bar.setVisibility(View.GONE);
        Animation left_out = AnimationUtils.loadAnimation(this, R.anim.anim_left_out);
        iv_lock.startAnimation(left_out);
        iv_lock.setVisibility(View.GONE);
        iv_rotate.startAnimation(bottom_out);
        iv_rotate.setVisibility(View.GONE);
    }

    /**
     * Clamps to 0..100 and applies the value to this window's brightness only, leaving the system
     * setting unchanged.
     */
    public void setBrightness(int brightness) {
        if (brightness < 0) {
            brightness = 0;
        }
        if (brightness > 100) {
            brightness = 100;
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = brightness * 1.0f / 100;
        getWindow().setAttributes(attributes);
        currentBrightness = brightness;
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode, so a swipe from the edge
     * shows them only briefly.
     */
    protected void hideBottomUIMenu() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

	@Override
	protected void onPause() {
        // Pauses only a playing stream (state 4 or 5) and marks it, so a stream the user had
        // paused stays paused after resume.
        if (isPlay(aPlayer.getState())) {
            aPlayer.pause();
            mIsSystemCallPause = true;
        }
        stopUIUpdateThread();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
        if (mIsSystemCallPause) {
            aPlayer.play();
            mIsSystemCallPause = false;
        }

        // Polling restarts on every resume, whether playback is running or not.
        startUIUpdateThread();
		super.onResume();
	}

    private void finishPlay() {
        // Saves the resume point only for a non-empty, non-live url that is still playing; the
        // engine is closed before it is destroyed, and the intent's resultCode is returned.
        if (!TextUtils.isEmpty(url) && !isLive && isPlay(aPlayer.getState()))
            PositionManager.getInstance(this).setPosition(url, aPlayer.getPosition());
        aPlayer.close();
        aPlayer.destroy();
        setResult(resultCode);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    @Override
    public void onBackPressed() {
        finishPlay();
    }

    @Override
    protected void onDestroy() {
        // Notifies the shared static callback, which stays registered for later instances.
        super.onDestroy();
        if (onPlayerCallBack != null) {
            onPlayerCallBack.onFinish();
        }
    }

    public static void setOnPlayerCallBack(OnPlayerCallBack playerCallBack) {
        onPlayerCallBack = playerCallBack;
    }

    /**
     * States 4 and 5 both count as playing here.
     */
    private boolean isPlay(int state) {
        return (5 == state || 4 == state);
    }

    public interface CastClickListener {
        void onCast();
    }

}
