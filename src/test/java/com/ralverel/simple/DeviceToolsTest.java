/*
 * Tests the sensor, microphone, settings, drawing, media and wallpaper tools by feeding
 * Robolectric shadows the device input each tool reads. Each test then checks the text, toast or
 * started intent that results. Sensor tests register an accelerometer before the tool opens and
 * push a reading after it. Permission tests first check the refusal path, then grant the
 * permission or app-op and repeat the same action.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;

import com.garrodex.wkDownloader.MainActivity;
import com.garrodex.wkDownloader.click.ItemOnClick2;
import com.ralverel.simple.activity.DecibelActivity;
import com.ralverel.simple.activity.TextToolActivity;
import com.ralverel.simple.databinding.ActivityBase64Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSensor;

/** The tools that read the device: level and protractor (accelerometer), sound meter (microphone), font size. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceToolsTest {

    /**
     * Gets the application's sensor manager, whose shadow receives both the added sensor and the
     * sent events.
     */
    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** Opens the tool with an accelerometer present and sends it the gravity's components. */
    private static String tilt(String title, float x, float y, float z) {
        // The sensor must exist before open, or the tool reports that no accelerometer was found.
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        TextToolActivity activity = open(title);
        // The event goes to the listeners registered on the shadow manager, so the tool's text is
        // already updated when it is read below.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, y, z}).build());
        return text(activity.getBinding().textview);
    }

    @Test
    public void levelTellsTheTiltAndWhenLevel() {
        // Gravity straight along z gives 0° both ways and counts as level. Equal 5 and 5 on x and
        // z give atan2(5, 5) = 45° of side tilt, which is not level.
        assertEquals("左右倾斜：0.0°\n前后倾斜：0.0°\n已水平", tilt("水平仪", 0, 0, 9.8f));
        assertEquals("左右倾斜：45.0°\n前后倾斜：0.0°\n未水平", tilt("水平仪", 5f, 0, 5f));
    }

    @Test
    public void protractorGivesTheSlopeAngle() {
        // These components form a vector of length 9.8 whose y part is half of it (4.9 / 9.8 =
        // 0.5), so the slope is 30°.
        assertEquals("角度：30.0°", tilt("量角器", 8.4870483f, 4.9f, 0));
    }

    @Test
    public void withoutAccelerometerTheLevelSaysSo() {
        // No sensor is added in this test, so the tool finds no accelerometer.
        TextToolActivity activity = open("水平仪");
        assertEquals("没有检测到重力传感器", text(activity.getBinding().textview));
    }

    @Test
    public void decibelMeterAsksForTheMicrophoneThenMeasures() {
        // Without the permission, the tool shows a notice and requests RECORD_AUDIO.
        TextToolActivity asked = open("分贝仪");
        assertEquals("需要麦克风权限才能测量", text(asked.getBinding().textview));
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(asked).getLastRequestedPermission().requestedPermissions[0]);

        // Every sample is ±1000, so the amplitude is 1000 throughout. 20 × log10(1000) = 60
        // matches the reading awaited below.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) audioData[offsetInShorts + i] = (short) (i % 2 == 0 ? 1000 : -1000);
                return sizeInShorts;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // After the grant, the tool is started through the home screen's dispatcher. The intent it
        // started is then built into a DecibelActivity that measures.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ItemOnClick2.item(main, "分贝仪", null);
        ActivityController<DecibelActivity> measuring =
                Robolectric.buildActivity(DecibelActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        await(() -> text(measuring.get().getBinding().textview).equals("60 dB"));
        measuring.pause(); // stops the microphone thread before the next test
        settle(400);
    }

    @Test
    public void fontSizeNeedsTheSettingsGrantThenWritesTheScale() {
        TextToolActivity activity = open("系统字体大小调节");
        ActivityBase64Binding b = activity.getBinding();
        // The scale starts at the default 1.00.
        assertEquals("当前字体大小：1.00 倍", text(b.textview));
        // With the write-settings app-op refused, applying 1.3 toasts and opens the
        // manage-write-settings screen instead of writing.
        shadowOf((AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        b.textInputEditText.setText("1.3");
        b.button2.performClick();
        assertEquals("请先授予修改系统设置权限", toast());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf((AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Once the app-op is allowed, the same tap writes the scale, shown to two decimals as
        // 1.30.
        b.button2.performClick();
        assertEquals("当前字体大小：1.30 倍", text(b.textview));
        // 9 lies outside 0.5 to 3.0, so it is rejected with the range message.
        b.textInputEditText.setText("9");
        b.button2.performClick();
        assertEquals("请输入 0.5 到 3.0 之间的数值", text(b.textview));
    }

    @Test
    public void pianoKeysPlayTheirNotes() {
        TextToolActivity activity = open("电子琴");
        android.widget.LinearLayout keys = (android.widget.LinearLayout) activity.getBinding().linear.getChildAt(0);
        // Eight keys sit in one row. Index 5, the sixth key, is La at 440.0 Hz, and index 0 is Do
        // at 261.6 Hz.
        assertEquals(8, keys.getChildCount());
        keys.getChildAt(5).performClick();
        assertEquals("La  440.0 Hz", text(activity.getBinding().textview));
        keys.getChildAt(0).performClick();
        assertEquals("Do  261.6 Hz", text(activity.getBinding().textview));
    }

    @Test
    public void drawingBoardSavesWhatIsDrawnButNotAnEmptyBoard() {
        // Storage is granted first because saving writes an image file.
        grantStorage();
        TextToolActivity activity = open("简易画板");
        ActivityBase64Binding b = activity.getBinding();
        android.view.View board = b.linear.getChildAt(0);
        // Saving an untouched board is refused.
        b.button2.performClick();
        assertEquals("画板还是空的", toast());
        // A down event then a move event draw one stroke from (10,10) to (200,120). That makes the
        // board non-empty, so saving reports a .png path.
        board.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 200, 120, 0));
        b.button2.performClick();
        String saved = text(b.textview);
        assertTrue(saved, saved.startsWith("已保存到：") && saved.endsWith(".png"));
        // button1 clears the board, so the next save is refused again.
        b.button1.performClick();
        b.button2.performClick();
        assertEquals("画板还是空的", toast());
    }

    @Test
    public void audioIsTakenOutOfAVideoThatHasSound() throws Exception {
        grantStorage();
        TextToolActivity activity = open("视频提取音频");
        ActivityBase64Binding b = activity.getBinding();
        // Extracting before any video is chosen is refused.
        b.button2.performClick();
        assertEquals("请选择视频", toast());
        android.net.Uri film = picture("film.mp4");
        android.media.MediaFormat sound = android.media.MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        // Registers an audio track for the chosen file's data source, so the media extractor finds
        // sound in it.
        org.robolectric.shadows.ShadowMediaExtractor.addTrack(
                org.robolectric.shadows.util.DataSource.toDataSource(activity, film, null), sound, new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        b.button1.performClick();
        pick(activity, film);
        assertEquals("已选择：film.mp4", text(b.textview));
        b.button2.performClick();
        // The result text is awaited rather than read at once, and the saved output is an .m4a
        // file.
        await(() -> text(b.textview).startsWith("已保存到："));
        assertTrue(text(b.textview).endsWith(".m4a"));

        android.net.Uri silent = picture("silent.mp4");
        // A file with only a video track must give 该视频没有音轨 instead of a file.
        org.robolectric.shadows.ShadowMediaExtractor.addTrack(org.robolectric.shadows.util.DataSource.toDataSource(activity, silent, null),
                android.media.MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[]{1, 2, 3});
        b.button1.performClick();
        pick(activity, silent);
        b.button2.performClick();
        await(() -> text(b.textview).equals("该视频没有音轨"));
    }

    @Test
    public void transparentDesktopAsksForTheCameraThenOffersItsWallpaper() {
        TextToolActivity activity = open("透明桌面");
        // Without the camera permission, the tool toasts and requests CAMERA.
        activity.getBinding().button2.performClick();
        assertEquals("需要相机权限", toast());
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.getBinding().button2.performClick();
        // With the permission granted, the tool opens the live wallpaper chooser and names
        // CameraWallpaperService as the wallpaper to set.
        android.content.Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        android.content.ComponentName wall = chooser.getParcelableExtra(android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(com.ralverel.simple.service.CameraWallpaperService.class.getName(), wall.getClassName());
    }
}
