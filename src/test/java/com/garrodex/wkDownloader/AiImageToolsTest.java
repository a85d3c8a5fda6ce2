/*
 * Exercises the picture tools reached from launcher titles: enlarging, style transfer, erasure
 * with undo and redo, and matting. Each runs on a generated 100×100 white picture with a black
 * square. Results are mostly checked by decoding the files the tools save in shared storage and
 * reading pixels from them. For that, the class uses native graphics, except the matting test,
 * which switches to legacy mode. A @Before step touches native bitmaps on the main thread first,
 * and saved lists what a tool wrote in a folder by file-name prefix.
 */
package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.AiTestSupport.next;
import static com.garrodex.wkDownloader.AiTestSupport.pick;
import static com.garrodex.wkDownloader.HomeTabTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.aitool.activity.AiImageDisposeActivity;
import com.garrodex.wkDownloader.aitool.activity.AiImageErasureActivity;
import com.garrodex.wkDownloader.aitool.activity.AiImageMattingV2ResultActivity;
import com.garrodex.wkDownloader.aitool.activity.AiToolHostActivity;
import com.garrodex.wkDownloader.aitool.helper.AiImageErasureCountHelper;
import com.garrodex.wkDownloader.aitool.widget.DoodleImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The AI picture tools: processing (无损放大), erasure (擦除水印) and matting (智能抠图), each from its title. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiImageToolsTest {

    /** A white picture with a black square in its middle. */
    private static File marked() throws Exception {
        return AiTestSupport.png("marked", 100, 100, g -> {
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, 100, 100);
            g.setColor(java.awt.Color.BLACK);
            // The square covers 42..57 on both axes, so (50,50) lies inside it and (42,50) on its
            // left edge, and the tests below rely on these coordinates.
            g.fillRect(42, 42, 16, 16);
        });
    }

    /** Native graphics set themselves up on first use, which has to be on the main thread, not a worker's. */
    @Before
    public void useNativeGraphicsOnTheMainThreadFirst() throws Exception {
        // Decoding and compressing once, with the output thrown away, is enough to trigger the
        // set-up on this thread before any tool does it on a worker.
        BitmapFactory.decodeFile(marked().getPath()).compress(Bitmap.CompressFormat.PNG, 100, new java.io.ByteArrayOutputStream());
    }

    /** The app's folder on the shared storage (named after the app). */
    private static final String APP_FOLDER = RuntimeEnvironment.getApplication().getString(R.string.app_name);

    private static File[] saved(String folder, String prefix) {
        File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles((d, n) -> n.startsWith(prefix));
        // listFiles returns null when the folder does not exist, so an empty array is returned
        // instead and callers can check the length directly.
        return files == null ? new File[0] : files;
    }

    @Test
    public void losslessEnlargingDoublesThePictureAndSavesIt() throws Exception {
        AiImageDisposeActivity screen = AiTestSupport.open("AI图像无损放大", AiImageDisposeActivity.class);
        screen.findViewById(R.id.pick).performClick();
        // Tapping pick opens the system picker, and pick answers it with the picture.
        pick(screen, marked());
        // The save button turns visible once processing is done.
        await(() -> screen.findViewById(R.id.save).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.save).performClick();
        File[] files = saved(APP_FOLDER + "/图片", "图像无损放大-");
        // Exactly one file with the 图像无损放大- prefix is expected in the app's picture folder.
        assertEquals(1, files.length);
        Bitmap enlarged = BitmapFactory.decodeFile(files[0].getPath());
        // A 100×100 input saved at 200×200 shows that enlargement doubles each side.
        assertEquals(200, enlarged.getWidth());
        assertEquals(200, enlarged.getHeight());
    }

    @Test
    public void styleTransferFromTheRecognitionTabPaintsInTheChosenStyle() throws Exception {
        AiToolHostActivity host = AiTestSupport.open("万物识别", AiToolHostActivity.class);
        RecyclerView grid = AiTestSupport.find(host.getWindow().getDecorView(), RecyclerView.class);
        AiTestSupport.clickRow(grid, grid.getAdapter().getItemCount() - 2); // 图像风格转换
        // Tapping a grid cell opens an introduction dialog, and its start button launches the
        // processing screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.start).performClick();
        AiImageDisposeActivity screen = next(host, AiImageDisposeActivity.class);
        assertEquals("图像风格转换", ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        screen.findViewById(R.id.pick).performClick();
        pick(screen, marked());
        // After the picture is picked, a bottom list offers the styles, and 铅笔 is chosen.
        AiTestSupport.choose("铅笔");
        await(() -> screen.findViewById(R.id.save).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.save).performClick();
        Bitmap sketch = BitmapFactory.decodeFile(saved(APP_FOLDER + "/图片", "图像风格转换-")[0].getPath());
        // The point (42,50) lies on the square's edge and (10,10) in plain white, so these two
        // pixels compare a line against the background.
        int edge = sketch.getPixel(42, 50), plain = sketch.getPixel(10, 10);
        assertTrue(Color.red(edge) == Color.green(edge) && Color.green(edge) == Color.blue(edge)); // a pencil drawing is grey
        assertTrue(Color.red(edge) < Color.red(plain)); // with dark lines where the picture changes
    }

    @Test
    public void erasurePaintsUndoesRedoesAndFillsThePaintedArea() throws Exception {
        AiToolHostActivity host = AiTestSupport.open("AI擦除水印", AiToolHostActivity.class);
        // The header shows the erasure count, which reads 0 before any erasure in this test.
        assertEquals("已成功擦除 0 次", ((TextView) host.findViewById(R.id.textView2)).getText().toString());
        host.findViewById(R.id.upload).performClick();
        pick(host, marked());
        AiImageErasureActivity screen = next(host, AiImageErasureActivity.class);
        DoodleImageView doodle = screen.findViewById(R.id.doodleImageView);
        ((android.widget.SeekBar) screen.findViewById(R.id.brushSeekBar)).setProgress(150);
        // This is one stroke across the whole view width at half its height, and the seek bar
        // above sets a wide brush for it.
        float y = doodle.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The DOWN, MOVE and UP events are 10 ms apart and form a single stroke, so there is one
        // undo step.
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, doodle.getWidth(), y, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, doodle.getWidth(), y, 0));
        screen.findViewById(R.id.last_step).performClick();
        // Undoing the only stroke leaves nothing to undo and one step to redo.
        assertFalse(doodle.canUndo());
        assertTrue(doodle.canRedo());
        screen.findViewById(R.id.next_step).performClick();
        // Redo restores the stroke, so complete erases the painted strip.
        assertTrue(doodle.canUndo());
        screen.findViewById(R.id.complete).performClick();
        await(() -> screen.findViewById(R.id.save).getVisibility() == View.VISIBLE);
        int middle = doodle.getOriginalBitmap().getPixel(50, 50);
        // The point (50,50) was black inside the square, and after filling, its red and blue must
        // both exceed 200, i.e. near white. The hex value serves as the failure message.
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 200 && Color.blue(middle) > 200);
        // The helper's count must rise to 1 after this one successful erasure.
        assertEquals(1, AiImageErasureCountHelper.getCount());
        screen.findViewById(R.id.save).performClick();
        // The erasure screen saves under wkDownloader/图片 with a name starting with 1.
        await(() -> saved("wkDownloader/图片", "1").length == 1);
    }

    @Test
    public void erasureWithNothingPaintedIsRefused() throws Exception {
        AiToolHostActivity host = AiTestSupport.open("擦除水印", AiToolHostActivity.class);
        host.findViewById(R.id.upload).performClick();
        pick(host, marked());
        AiImageErasureActivity screen = next(host, AiImageErasureActivity.class);
        screen.findViewById(R.id.complete).performClick();
        // Completing with no stroke is refused with a toast.
        await(() -> "擦除失败：请先涂抹要擦除的区域".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused erasure leaves the count at 0.
        assertEquals(0, AiImageErasureCountHelper.getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the album saver decodes on its own threads
    public void mattingOpensItsCutOutsAndSavesThemAll() throws Exception {
        AiToolHostActivity host = AiTestSupport.open("AI智能在线抠图2.0", AiToolHostActivity.class);
        host.findViewById(R.id.upload).performClick();
        pick(host, marked());
        // The result screen is started after matting, so the test first waits until an intent is
        // queued and then lets next consume it.
        await(() -> org.robolectric.Shadows.shadowOf(host).peekNextStartedActivity() != null);
        AiImageMattingV2ResultActivity result = next(host, AiImageMattingV2ResultActivity.class);
        RecyclerView strip = result.findViewById(R.id.rv);
        // Four cut-outs fill the strip, and the indicator starts at 0 / 4.
        assertEquals(4, strip.getAdapter().getItemCount());
        assertEquals("0 / 4", ((TextView) result.findViewById(R.id.indicatorText)).getText().toString());
        result.findViewById(R.id.allSave).performClick();
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // allSave writes all four into the public Pictures folder. list() stays null until that
        // folder exists, hence the null check.
        await(() -> album.list() != null && album.list().length == 4);
    }

    @Test
    public void mattingAPictureWithNoSubjectSaysSo() throws Exception {
        AiToolHostActivity host = AiTestSupport.open("智能抠图", AiToolHostActivity.class);
        host.findViewById(R.id.upload).performClick();
        // A plain white picture has no subject, so matting ends in a toast instead of a result
        // screen.
        pick(host, AiTestSupport.solid(0xFFFFFF));
        await(() -> "抠图失败：未识别到主体".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
