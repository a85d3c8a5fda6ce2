package com.garrodex.wkDownloader;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.click.ItemOnClick2;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/** The way the AI tools' tests reach a tool: from the launcher, by its title, as the home and tools tabs do. */
final class AiTestSupport {
    /**
     * Only static helpers; never instantiated.
     */
    private AiTestSupport() {}

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the tool title on the launcher and starts the screen it opens. */
    static <T extends Activity> T open(String title, Class<T> screen) {
        MainActivity main = main();
        ItemOnClick2.item(main, title, null);
        return next(main, screen);
    }

    /** Starts the activity that from last asked to start, which must be of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so each started screen is picked
        // up only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        // The intent must name exactly this class, not a subclass.
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the views are ready to use.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Grants the storage permission (asking for it needs the shared storage to be a known volume). */
    static void grantStorage() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Answers the system picker the activity opened with the file. */
    static void pick(Activity activity, File file) {
        // The picker is started for a result; its request code is needed to answer it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker opened", request);
        shadowOf(activity).getNextStartedActivity(); // the picker is not a screen of the app
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps the entry of the latest bottom list. */
    static void choose(String entry) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (View view : root.getTouchables()) {
            // There is no break, so every touchable view with the text is clicked.
            if (view instanceof TextView && entry.equals(((TextView) view).getText().toString())) view.performClick();
        }
    }

    /** Types the text into the latest input dialog and confirms it. */
    static void input(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first EditText found in the dialog receives the text; the dialog must be an
        // AppCompat AlertDialog.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        // This is a depth-first search that can match the root itself; it returns the first match,
        // or null when there is none.
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the list out and taps its row. */
    static void clickRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // The row must be laid out, or findViewHolderForAdapterPosition returns null; the tall
        // layout binds every row.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A PNG of the given size drawn by paint, in a temporary folder. */
    static File png(String name, int w, int h, java.util.function.Consumer<Graphics2D> paint) throws Exception {
        // TYPE_INT_RGB has no alpha channel, so every picture is opaque.
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        paint.accept(g);
        g.dispose();
        File file = File.createTempFile(name, ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** A picture of one colour. */
    static File solid(int rgb) throws Exception {
        // A 64×48 picture.
        return png("solid", 64, 48, g -> {
            g.setColor(new Color(rgb));
            g.fillRect(0, 0, 64, 48);
        });
    }
}
