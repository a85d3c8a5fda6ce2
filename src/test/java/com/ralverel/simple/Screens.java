package com.ralverel.simple;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.wkDownloader.MainActivity;
import com.garrodex.wkDownloader.ToolsTabTest;
import com.garrodex.wkDownloader.click.ItemOnClick2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tools' tests share: opening a tool from the launcher, waiting for answers, rows, dialogs, pictures. */
final class Screens {
    private Screens() {}

    /** Starts the launcher, taps the tool's title (through the dispatcher) and opens the screen it starts. */
    static <T extends Activity> T open(String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ItemOnClick2.item(main, title, null);
        return next(main);
    }

    /** Starts the launcher, taps the tool's row in the 工具 tab's category (by position) and opens the screen it starts. */
    static <T extends Activity> T tap(int category, String title) {
        return started(ToolsTabTest.tapTool(category, title));
    }

    /** The screen the activity has just started, created and shown. */
    static <T extends Activity> T next(Activity from) {
        return started(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T started(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper for the given time, letting network answers arrive. */
    static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits (at most 20 s) until the condition holds. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) settle(250);
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row's view, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the latest dialog (AlertDialog.BUTTON_POSITIVE ...). */
    static void press(int button) {
        settle(100);
        dialog().getButton(button).performClick();
        settle(100);
    }

    /** A picture file of one colour, as a file uri. */
    static Uri picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static Uri picture(String name) throws Exception {
        return picture(name, Color.RED);
    }

    /** Answers the picture picker the screen has just opened with the given picture. */
    static void pick(Activity activity, Uri uri) {
        android.content.Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        settle(100);
    }

    /** Lets the app read and write the shared storage (a volume, as a device has: Robolectric has none). */
    static void grantStorage() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("external");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
