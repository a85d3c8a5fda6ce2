/*
 * Copies the first audio track of a picked video into a new MP4-container .m4a file under the
 * Download folder, sample by sample, without decoding. initTool sets up a content picker that
 * stores the chosen Uri in video. It also sets up the extract button, which checks for a choice
 * and for the storage grant, then runs extract on a worker thread and posts its returned message
 * back to the text view. extract is the only step that touches media and files, and it reports
 * success or failure only through the string it returns.
 */
package com.ralverel.simple.activity;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ralverel.simple.R;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.utils.FileUtil;
import com.ralverel.simple.utils.Utils;

import java.io.File;
import java.nio.ByteBuffer;

/** 视频提取音频: the picked video's sound track, copied as it is (no re-encoding) into an .m4a file. */
public class ExtractAudioActivity extends TextToolActivity {
    /**
     * Set only by the picker callback, so it stays null until a video is chosen; the extract
     * button checks this first.
     */
    private Uri video;

    @Override
    protected String title() {
        return "视频提取音频";
    }

    @Override
    protected void initTool() {
        binding.textInputLayout.setVisibility(View.GONE);
        binding.copy.setVisibility(View.GONE);
        ActivityResultLauncher<String> pick = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            // A cancelled pick gives null, and the earlier choice is kept.
            if (uri == null) return;
            video = uri;
            binding.textview.setText("已选择：" + uri.getLastPathSegment());
        });
        binding.button1.setVisibility(View.VISIBLE);
        binding.button1.setText("选择视频");
        binding.button1.setOnClickListener(v -> pick.launch("video/*"));
        binding.button2.setText("提取音频");
        binding.button2.setOnClickListener(v -> {
            if (video == null) {
                toast("请选择视频");
            } else if (!SimpleHelperBridge.checkPermission(context)) {
                // When the grant is missing, the button only asks for it, so the user must tap
                // again after granting.
                SimpleHelperBridge.getPermission(context);
            } else {
                binding.textview.setText("正在提取...");
                // The Uri is captured before the thread starts, so a new pick during extraction
                // does not change which file is read.
                Uri source = video;
                new Thread(() -> {
                    String result = extract(source);
                    // extract runs off the main thread, so the view is touched only through
                    // runOnUiThread.
                    runOnUiThread(() -> binding.textview.setText(result));
                }).start();
            }
        });
    }

    private String extract(Uri source) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(context, source, null);
            int track = -1;
            // The loop stops at the first track whose MIME type starts with audio/, so for a video
            // with two audio tracks only the first is copied.
            for (int i = 0; i < extractor.getTrackCount() && track < 0; i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) track = i;
            }
            if (track < 0) return "该视频没有音轨";
            MediaFormat format = extractor.getTrackFormat(track);
            // Selecting just this track makes readSampleData return only its samples.
            extractor.selectTrack(track);
            File dir = new File(FileUtil.getExternalStorageDownloadDir() + "/" + getString(R.string.app_name) + "/音频/");
            // If a missing folder cannot be created, extract returns the failure message here,
            // before any muxer is made.
            if (!dir.exists() && !dir.mkdirs()) return "提取失败";
            // The millisecond timestamp in the name keeps each extraction from overwriting the
            // last one.
            File out = new File(dir, "音频_" + System.currentTimeMillis() + ".m4a");
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The muxer track takes the source format unchanged, so the audio keeps its codec;
            // addTrack must come before start.
            int target = muxer.addTrack(format);
            muxer.start();
            // The buffer must hold the largest sample; without KEY_MAX_INPUT_SIZE the size falls
            // back to 1 << 20, that is 1,048,576 bytes.
            ByteBuffer buffer = ByteBuffer.allocate(format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                    ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int size;
            // readSampleData returns a negative size at the end of the track, which ends the loop.
            while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                // Each sample keeps its presentation time and flags; the offset is 0 because every
                // read starts at the buffer's start.
                info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                muxer.writeSampleData(target, buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return "已保存到：" + Utils.JieQu(context, out.getPath(), FileUtil.getExternalStorageDownloadDir(), "");
        } catch (Exception e) {
            e.printStackTrace();
            return "提取失败";
        } finally {
            // Both objects are released on every path, including the early returns; muxer is still
            // null when the return comes before it is made.
            extractor.release();
            if (muxer != null) muxer.release();
        }
    }
}
