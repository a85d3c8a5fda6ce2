/*
 * Tests the batch head-and-tail trim screen against a fake media store. Media is a ContentProvider
 * registered under MediaStore.AUTHORITY that answers queries and file opens from the static FILES
 * list. media() refills that list and grants the audio read permission; AudioToolsTest also reuses
 * it, together with the wav builders. trim() enters the start and end seconds, ticks every file,
 * confirms and waits for the completion toast, after which the tests decode each saved output and
 * check its frame count.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrodex.wkDownloader.audio.AudioQuTouWeiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/** 音频批量去头尾: the chosen audio files are trimmed one after another, saved and listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioTrimTest {
    /**
     * 8 kHz, 16-bit, mono, signed little-endian: 2 bytes a frame, 16000 bytes a second.
     */
    private static final AudioFormat FORMAT = new AudioFormat(8000, 16, 1, true, false);

    /** The media store's audio table, holding the files the test gives it. */
    public static class Media extends ContentProvider {
        /**
         * Static and shared with AudioToolsTest: the file at position i has id i + 1. media()
         * clears the list before filling it, so one test's files don't reach the next.
         */
        static final List<File> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has exactly the columns the caller asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int id = 1; id <= FILES.size(); id++) {
                // The whole-table URI returns every row; any other URI returns only the row whose
                // id is its last path segment, so .../2 gives FILES.get(1).
                if (!uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) && !uri.getLastPathSegment().equals(String.valueOf(id))) continue;
                File file = FILES.get(id - 1);
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // _ID is the 1-based id and DURATION is milliseconds from the bytes after a
                    // 44-byte header at 16000 bytes a second; every other column gets the file
                    // name. For example, a 3 s file of 48044 bytes gives 3000 ms.
                    row[i] = projection[i].equals(MediaStore.Audio.Media._ID) ? (Object) id
                            : projection[i].equals(MediaStore.Audio.Media.DURATION) ? (Object) ((file.length() - 44) * 1000 / 16000) /* after the WAV header */ : file.getName();
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The id in the last path segment, minus one, picks the file, which is opened
            // read-only.
            return ParcelFileDescriptor.open(FILES.get(Integer.parseInt(uri.getLastPathSegment()) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * The remaining operations are inert; the screens are only expected to query and open
         * files.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A WAV file of the given length (8 kHz, 16 bit, mono: 16000 bytes a second). */
    static File wav(String name, double seconds) throws Exception {
        // Length in bytes is seconds × 16000, truncated by the cast; for example, 0.5 s gives 8000
        // bytes, or 4000 frames.
        byte[] pcm = new byte[(int) (seconds * 16000)];
        // Only the high byte of each little-endian sample is set, giving a sine wave of up to
        // about 40 × 256 so the file isn't silent; the low bytes stay zero.
        for (int i = 0; i < pcm.length; i += 2) pcm[i + 1] = (byte) (40 * Math.sin(i / 20.0));
        return wav(name, FORMAT, pcm);
    }

    /** A WAV file of the PCM in the format. */
    static File wav(String name, AudioFormat format, byte[] pcm) throws Exception {
        // Each file gets its own temporary directory, so equal names never collide.
        File file = new File(Files.createTempDirectory("audio").toFile(), name);
        // The frame length is bytes divided by frame size; for example, 176400 stereo bytes make
        // 44100 frames.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, pcm.length / format.getFrameSize()), AudioFileFormat.Type.WAVE, file);
        return file;
    }

    /** Puts the files in the media store and lets the app read it. */
    static void media(File... files) {
        Media.FILES.clear();
        Media.FILES.addAll(List.of(files));
        // Registering under the media store's authority makes the app's media store queries and
        // file opens reach Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // With the permission already granted, the screen goes straight to its chooser instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    }

    /** Opens the tool from the launcher with the given files in the media store, and trims them all. */
    private static AudioQuTouWeiActivity trim(String start, String end, File... files) {
        media(files);
        AudioQuTouWeiActivity screen = AiTestSupport.open("音频批量去头尾", AudioQuTouWeiActivity.class);
        ((EditText) screen.findViewById(R.id.trimStartInput)).setText(start);
        ((EditText) screen.findViewById(R.id.trimEndInput)).setText(end);
        screen.findViewById(R.id.button1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the granted permission is answered through the main thread
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ticks the files in the order given, so the saved paths follow that order.
        for (int i = 0; i < files.length; i++) choose.getListView().performItemClick(null, i, i);
        choose.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).equals("批量处理完成"));
        return screen;
    }

    @Test
    public void eachChosenFileIsTrimmedSavedAndListed() throws Exception {
        // 3 s minus 0.5 s minus 1 s leaves 1.5 s, or 12000 frames; 4 s leaves 2.5 s, or 20000
        // frames.
        AudioQuTouWeiActivity screen = trim("0.5", "1", wav("morning.wav", 3), wav("evening.wav", 4));
        assertEquals(View.GONE, screen.findViewById(R.id.progressCard).getVisibility());
        // The result dialog lists one saved path per line.
        String[] saved = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().split("\n");
        assertEquals(2, saved.length);
        assertTrue(saved[0], saved[0].matches(".*/[^/]+/音频/音频去头尾-morning-\\d+\\.m4a"));
        assertEquals(12000, AudioSystem.getAudioInputStream(new File(saved[0])).getFrameLength()); // 3 s - 0.5 - 1
        assertEquals(20000, AudioSystem.getAudioInputStream(new File(saved[1])).getFrameLength()); // 4 s - 0.5 - 1
    }

    @Test
    public void aFileThatCannotBeReadFailsAndTheOthersGoOn() throws Exception {
        // 48000 zero bytes under an .mp3 name give a file that cannot be decoded.
        File broken = new File(Files.createTempDirectory("audio").toFile(), "broken.mp3");
        Files.write(broken.toPath(), new byte[48000]);
        trim("1", "0", broken, wav("talk.wav", 2));
        // Expects at least the failure toast and the completion toast, showing the batch went on
        // past the broken file.
        assertTrue(ShadowToast.shownToastCount() >= 2);
        assertTrue(ShadowToast.showedToast("处理失败：broken.mp3"));
        String saved = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(saved, saved.matches(".*/[^/]+/音频/音频去头尾-talk-\\d+\\.m4a"));
        assertEquals(8000, AudioSystem.getAudioInputStream(new File(saved)).getFrameLength()); // 2 s - 1
    }
}
