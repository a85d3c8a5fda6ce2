/*
 * Robolectric tests drive five audio tool screens from start to finish. Each test puts generated
 * WAV files into the fake media store from AudioTrimTest.media, opens the screen through
 * AiTestSupport.open and taps its choose button. It then picks entries in the list dialog, starts
 * the job and waits for the success toast. The output path is read from the latest dialog's
 * message, and the file is decoded with javax.sound so its format, frame count and samples can be
 * compared with the input. The helpers must run in the order open, choose, output, because choose
 * and output act on whichever dialog and toast came last.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.AudioTrimTest.media;
import static com.garrodex.wkDownloader.AudioTrimTest.wav;
import static com.garrodex.wkDownloader.HomeTabTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.audio.AudioCompressActivity;
import com.garrodex.wkDownloader.audio.AudioDivisionActivity;
import com.garrodex.wkDownloader.audio.AudioFormatTransitionV2Activity;
import com.garrodex.wkDownloader.audio.AudioPinJieActivity;
import com.garrodex.wkDownloader.audio.AudioVolumeAdjustmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/** The audio tools (音频压缩, 人声分离, 音频格式转换, 音频剪辑, 音频拼接) on WAV files in the media store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioToolsTest {
    /**
     * 44.1 kHz, 16-bit, two channels, signed, little-endian: four bytes a frame, which is why
     * song() allocates 44100 * 4 bytes for one second.
     */
    private static final AudioFormat STEREO = new AudioFormat(44100, 16, 2, true, false);

    /** One second of stereo: a "voice" on both channels and an "instrument" on the left only, the opposite on the right. */
    private static File song() throws Exception {
        byte[] pcm = new byte[44100 * 4];
        for (int f = 0; f < 44100; f++) {
            // The left channel carries voice + side and the right carries voice - side, so (left -
            // right) / 2 gives back exactly side. divisionKeepsWhatIsNotInTheCentre expects that
            // side signal in its output. Peaks stay at 3000 + 2000 = 5000, well inside 16 bits.
            int voice = (int) (3000 * Math.sin(f / 7.0)), side = (int) (2000 * Math.sin(f / 23.0));
            // Sample index 2f is frame f's left channel and 2f + 1 its right, since put stores
            // sample n at bytes 2n and 2n + 1.
            put(pcm, 2 * f, voice + side);
            put(pcm, 2 * f + 1, voice - side);
        }
        return wav("song.wav", STEREO, pcm);
    }

    /**
     * Writes one 16-bit little-endian sample, low byte first, and drops bits above 15 through the
     * casts; for example 5000 = 0x1388 becomes 0x88, 0x13.
     */
    private static void put(byte[] pcm, int sample, int value) {
        pcm[2 * sample] = (byte) value;
        pcm[2 * sample + 1] = (byte) (value >> 8);
    }

    /**
     * The low byte is masked to stay unsigned, while the high byte keeps its sign after the shift,
     * so bytes 0x88, 0x13 read back as 5000. In a mono file index i is frame i.
     */
    private static short sample(byte[] pcm, int i) {
        return (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
    }

    /** Opens the tool with the files in the media store and taps its choose button. */
    private static <T extends Activity> T open(String title, Class<T> screen, int chooseButton, File... files) {
        // The files and the read permission must be in place before the screen starts, so that its
        // chooser lists exactly these files.
        media(files);
        T activity = AiTestSupport.open(title, screen);
        activity.findViewById(chooseButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the granted permission is answered through the main thread
        return activity;
    }

    /** Taps the entries of the latest list dialog (and confirms a multiple choice). */
    private static void choose(int... items) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i : items) dialog.getListView().performItemClick(null, i, i);
        // The positive button is clicked only when the dialog has one and is still showing, so a
        // multiple-choice list gets confirmed and a single-choice list that has already closed is
        // left alone.
        if (dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null && dialog.isShowing()) dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for the tool's output and reads it from the path it shows. */
    private static AudioInputStream output(String name) throws Exception {
        // The tool finishes off the main thread, so this waits through HomeTabTest.await until the
        // latest toast is the success text.
        await(() -> "处理成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        String path = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The name is matched as a regular expression, so \\d+ accepts the number the tool adds to
        // the name, and the file must sit in a folder named 音频.
        assertTrue(path, path.matches(".*/音频/" + name));
        return AudioSystem.getAudioInputStream(new File(path));
    }

    private static byte[] pcm(AudioInputStream in) throws Exception {
        return in.readAllBytes();
    }

    @Test
    public void compressingNeedsAFileAndMakesItMonoAtALowerRate() throws Exception {
        File song = song();
        AudioCompressActivity screen = open("音频压缩", AudioCompressActivity.class, R.id.button2, song);
        // Starting before any file is chosen only shows the hint toast; nothing is written.
        assertEquals("请先选择音频", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.button1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Position 0 is song.wav, the only file in the store.
        choose(0);
        assertEquals("song.wav", ((TextView) screen.findViewById(R.id.path)).getText().toString());
        screen.findViewById(R.id.button2).performClick();
        AudioInputStream out = output("音频压缩-song-\\d+\\.m4a");
        assertEquals(1, out.getFormat().getChannels());
        // One second at 22050 Hz mono means about 22050 frames; the next check allows a difference
        // of 2 frames.
        assertEquals(22050, out.getFormat().getSampleRate(), 0);
        assertEquals(22050, out.getFrameLength(), 2);
        assertTrue(((TextView) screen.findViewById(R.id.path)).getText().toString().endsWith(".m4a")); // the card shows the output
    }

    @Test
    public void divisionKeepsWhatIsNotInTheCentre() throws Exception {
        AudioDivisionActivity screen = open("人声分离", AudioDivisionActivity.class, R.id.button1, song());
        choose(0);
        screen.findViewById(R.id.button2).performClick();
        byte[] pcm = pcm(output("伴奏-song-\\d+\\.m4a"));
        // 44100 frames of one 16-bit channel make 88200 bytes, so the output is one second of
        // mono.
        assertEquals(44100 * 2, pcm.length);
        // Every 997th frame must equal the side signal within 1; for example frame 0 expects 0.
        for (int f = 0; f < 44100; f += 997) assertEquals((int) (2000 * Math.sin(f / 23.0)), sample(pcm, f), 1);
    }

    @Test
    public void formatTransitionWritesTheChosenFormat() throws Exception {
        // Two seconds at 8 kHz make 16000 frames, the count the converted file must keep.
        AudioFormatTransitionV2Activity screen = open("音频格式转换", AudioFormatTransitionV2Activity.class, R.id.button1, wav("talk.wav", 2));
        choose(0);
        screen.findViewById(R.id.button2).performClick();
        choose(4); // AIFF
        AudioInputStream out = output("talk-\\d+\\.aiff");
        assertEquals(16000, out.getFrameLength());
        String path = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // Checks the container type parsed from the file itself, not just its extension.
        assertEquals(AudioFileFormat.Type.AIFF, AudioSystem.getAudioFileFormat(new File(path)).getType());
    }

    /** Drags on the waveform from one place to another (fractions of its width). */
    private static void drag(View waveform, float from, float to) {
        // Down and up share one timestamp and y = 10; only x matters. For example, going from 0 to
        // 0.25 of the width on a 4 s file moves a handle to 1 s.
        long now = SystemClock.uptimeMillis();
        waveform.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from * waveform.getWidth(), 10, 0));
        waveform.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to * waveform.getWidth(), 10, 0));
    }

    @Test
    public void clipKeepsThePartBetweenTheHandlesAtTheChosenVolume() throws Exception {
        AudioVolumeAdjustmentActivity screen = open("音频剪辑", AudioVolumeAdjustmentActivity.class, R.id.convertButton, wav("speech.wav", 4));
        assertEquals("请先选择音频", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.selectButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        choose(0);
        View waveform = screen.findViewById(R.id.waveformContainer);
        // A zero width would map every drag fraction to x = 0, so the waveform must already be
        // laid out.
        assertTrue(waveform.getWidth() > 0);
        // The first drag moves the start handle from the left edge to a quarter; the second moves
        // the end handle from the right edge to three quarters, which on 4 s gives 00:01 and
        // 00:03.
        drag(waveform, 0, 0.25f);
        drag(waveform, 1, 0.75f);
        assertEquals("00:01", ((TextView) screen.findViewById(R.id.startTime)).getText().toString());
        assertEquals("00:03", ((TextView) screen.findViewById(R.id.endTime)).getText().toString());
        ((SeekBar) screen.findViewById(R.id.volumeSeekBar)).setProgress(50);
        assertEquals("50%", ((TextView) screen.findViewById(R.id.volumeValue)).getText().toString());
        screen.findViewById(R.id.convertButton).performClick();
        byte[] pcm = pcm(output("音频剪辑-speech-\\d+\\.m4a"));
        // Two seconds at 8000 frames a second and 2 bytes a frame make 32000 bytes.
        assertEquals(16000 * 2, pcm.length); // 2 of the 4 seconds
        byte[] source = pcm(AudioSystem.getAudioInputStream(AudioTrimTest.Media.FILES.get(0)));
        // Output frame f matches source frame 8000 + f, because the clip starts at 1 s, which is
        // frame 8000. At 50% each sample is halved, with a tolerance of 1 for rounding.
        for (int f = 0; f < 16000; f += 501) assertEquals(sample(source, 8000 + f) / 2.0, sample(pcm, f), 1);
    }

    @Test
    public void joiningNeedsTwoFilesAndKeepsTheirOrder() throws Exception {
        AudioPinJieActivity screen = open("音频拼接", AudioPinJieActivity.class, R.id.selectButton, wav("one.wav", 1), wav("two.wav", 2), wav("three.wav", 0.5));
        // Picks one.wav and three.wav and leaves out two.wav, so the output length shows which
        // files were joined.
        choose(0, 2);
        RecyclerView list = screen.findViewById(R.id.audioListRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.emptyText).getVisibility());
        // WAV output lets the joined file be read back with javax.sound and checked frame by
        // frame.
        screen.findViewById(R.id.formatWav).performClick();
        screen.findViewById(R.id.concatenateButton).performClick();
        AudioInputStream out = output("音频拼接-\\d+\\.wav");
        // one.wav gives 8000 frames and three.wav gives 4000; two.wav's 16000 frames would show if
        // it had been included.
        assertEquals(8000 + 4000, out.getFrameLength());
        // The list must be measured and laid out, or there is no view holder at position 1 to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Removing the second entry leaves one file, so the next join is refused with the hint
        // toast.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deleteButton).performClick();
        screen.findViewById(R.id.concatenateButton).performClick();
        assertEquals("请至少选择两个音频", ShadowToast.getTextOfLatestToast());
    }
}
