/*
 * Lists sniffed audio entries in a RecyclerView. Each entry is a map whose "链接" value is a URL.
 * Tapping an entry opens a dialog that can open the URL in BrowserActivity, download it after a
 * permission check, or copy it to the clipboard. Entries arrive through addImages and are cleared
 * through removeDataAll, and both calls go straight to the adapter, which exists only after
 * onInitView. A MediaPlayer, a Slider field and a self-repeating runnable can keep the slider
 * matched to the playback position once per second.
 */
package com.ralverel.simple.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.activity.BrowserActivity;
import com.ralverel.simple.adapter.SniffAudioAdapter;
import com.ralverel.simple.base.BaseFragment;
import com.ralverel.simple.databinding.FragmentSniffAudioBinding;
import com.ralverel.simple.utils.AriaDownloadHelper;
import com.ralverel.simple.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SniffAudioFragment extends BaseFragment<FragmentSniffAudioBinding> {

    private SniffAudioAdapter adapter;
    /**
     * The adapter receives this list in its constructor. This class never edits the list directly
     * and changes entries only through adapter calls.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    private MediaPlayer mediaPlayer;
    private Slider seekBar;

    /**
     * When false, each tick of the runnable skips writing to the slider but still schedules the
     * next tick.
     */
    private boolean updateSeekBarWhileDragging = true;
    /**
     * The handler is bound to the looper of the thread that constructs the fragment, so the
     * runnable runs on that thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * The position is read only while playing. The runnable re-posts itself 1000 ms later whether
     * or not audio plays, so once posted it repeats until it is removed from the handler.
     * mediaPlayer must be set before the first run.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long time = mediaPlayer.getCurrentPosition();
                //update seekBar progress
                if (updateSeekBarWhileDragging) {
                    seekBar.setValue((int) time);
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentSniffAudioBinding binding, FragmentActivity fragmentActivity) {
        // Keeps up to 9999 off-screen item views cached instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        Utils.setBottomViewPadding(binding.rv, 10);
        mediaPlayer = new MediaPlayer();
        adapter = new SniffAudioAdapter(listmap);
        adapter.setOnItemClickListener((view, map, position) -> {
            // The buttons get null listeners here and their real handlers in the show listener. A
            // handler set directly on a button does not close the dialog by itself, which lets the
            // download button leave the dialog open.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null)
                    .setNegativeButton("下载", null).setPositiveButton("打开", null).create();
            // The title is a file name guessed from the URL alone. A missing "链接" key becomes the
            // text "null" through String.valueOf.
            dialog.setTitle(URLUtil.guessFileName(String.valueOf(map.get("链接")), null, null));
            dialog.setMessage(String.valueOf(map.get("链接")));
            dialog.setOnShowListener(dialogInterface -> {
                // The positive, negative and neutral buttons are open, download and copy.
                Button buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button buttonNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                buttonPositive.setOnClickListener(view1 -> {
                    dialog.dismiss();
                    startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("链接"))));
                });
                buttonNegative.setOnClickListener(view1 -> {
                    // Without permission, the code requests it and keeps the dialog showing, so
                    // the user can tap download again.
                    if (!SimpleHelperBridge.checkPermission(context)) {
                        SimpleHelperBridge.getPermission(context);
                        return;
                    }
                    dialog.dismiss();
                    AriaDownloadHelper.INSTANCE.downloadVideo(context, String.valueOf(map.get("链接")));
                });
                buttonNeutral.setOnClickListener(view1 -> {
                    dialog.dismiss();
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("clipboard", String.valueOf(map.get("链接")));
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                });
            });
            dialog.show();
        });
        binding.rv.setAdapter(adapter);
    }

    /**
     * Calling this before onInitView has built the adapter throws a NullPointerException.
     */
    public void addImages(HashMap<String, Object> map) {
        adapter.addData(map);
    }

    public void removeDataAll() {
        adapter.removeDataAll();
    }

    /**
     * Treats the millisecond count as a Date in the default time zone and prints only minutes and
     * seconds. In a zone with a whole-hour offset, 75000 gives "01:15", and values of an hour or
     * more lose their hours.
     */
    private String formatTime(int time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        return format.format(date);
    }

    @Override
    protected void lazyLoad() {

    }
}
