package com.ralverel.simple.utils;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.simple.dialog.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The tools module's shared helpers: text cutting, the shared loading dialog, pictures, the network and padding.
 * The copy dialog and the clipboard come from the app's own Utils.
 */
public class Utils extends com.garrodex.wkDownloader.utils.Utils {
    /** The loading dialog shown by LoadingDialog; whoever shows it dismisses it (from any thread). */
    public static ProgressDialog loadDialog;

    /**
     * The text of src between start and end (both left out); an empty end means up to the end of src. "" when
     * start, or end after it, is not in src.
     */
    public static String JieQu(Context context, String src, String start, String end) {
        // Example: src "a[b]c" with start "[" and end "]" gives "b". The end is searched for only
        // after start.
        int from = src.indexOf(start);
        if (from < 0) return "";
        from += start.length();
        // An empty start matches at 0, so an empty start and end give the whole src.
        if (end.isEmpty()) return src.substring(from);
        int to = src.indexOf(end, from);
        return to < 0 ? "" : src.substring(from, to);
    }

    /** Shows the shared loading dialog (closing one still shown). */
    public static void LoadingDialog(Context context) {
        // Only one reference is kept. The old dialog must be closed before it is replaced, or
        // nothing could dismiss it later.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        loadDialog = new ProgressDialog(context);
        loadDialog.show();
    }

    /** Saves the picture as PNG under the Download folder (relDir inside it); its path, or null if nothing was saved. */
    public static String SaveImage(Context context, Bitmap bitmap, String relDir, String fileName) {
        if (bitmap == null) return null;
        // relDir is appended as text, so it begins with "/". For example, "/pics" gives
        // Download/pics.
        File dir = new File(FileUtil.getExternalStorageDownloadDir() + relDir);
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored. An existing file of that name is
            // overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The home-screen wallpaper, or null. */
    public static Bitmap getHomeWallpaper(Context context) {
        return wallpaper(context, WallpaperManager.FLAG_SYSTEM);
    }

    /** The lock-screen wallpaper (the home-screen one when the lock screen has none of its own), or null. */
    public static Bitmap getLockWallpaper(Context context) {
        Bitmap lock = wallpaper(context, WallpaperManager.FLAG_LOCK);
        return lock != null ? lock : getHomeWallpaper(context);
    }

    private static Bitmap wallpaper(Context context, int which) {
        WallpaperManager manager = WallpaperManager.getInstance(context);
        // The call throws without the needed permission, and gives null when that screen has no
        // wallpaper file of its own. Both lead to the fallback below.
        try (ParcelFileDescriptor file = manager.getWallpaperFile(which)) {
            if (file != null) {
                return BitmapFactory.decodeFileDescriptor(file.getFileDescriptor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the home screen falls back to getDrawable, which gives the built-in default when no
        // wallpaper is set.
        if (which == WallpaperManager.FLAG_SYSTEM) {
            Drawable drawable = manager.getDrawable();
            if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /** Whether the traffic goes through a VPN (the tools then make no requests). */
    public static boolean isVPNConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        // No active network, or one without capabilities, counts as no VPN.
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static int dp2px(Context context, int dp) {
        // The result is rounded, not truncated. 3 dp at density 2.75 is 8.25, which gives 8 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Keeps the view's content above the navigation bar, with dp more below it. */
    public static void setBottomViewPadding(View view, int dp) {
        // The padding at call time is captured so repeated inset passes do not add up.
        int left = view.getPaddingLeft(), top = view.getPaddingTop(), right = view.getPaddingRight();
        int extra = dp2px(view.getContext(), dp);
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            // Example: a 48 px navigation bar plus 10 dp at density 3 gives 78 px of bottom
            // padding.
            v.setPadding(left, top, right, bars.bottom + extra);
            return insets;
        });
        // Also applied now, before any insets arrive.
        view.setPadding(left, top, right, extra);
    }

    /** Gives the view a filled background: colour, outline, elevation and corner radii (dp: top left, top right, bottom right, bottom left). */
    public static void setShape(Context context, View view, int color, int strokeColor, int elevation, int strokeWidth,
                                int topLeft, int topRight, int bottomRight, int bottomLeft) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setStroke(dp2px(context, strokeWidth), strokeColor);
        float tl = dp2px(context, topLeft), tr = dp2px(context, topRight), br = dp2px(context, bottomRight), bl = dp2px(context, bottomLeft);
        // Each corner takes an x and a y radius, going clockwise from the top left.
        shape.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        view.setBackground(shape);
        view.setElevation(dp2px(context, elevation));
    }

    /** The text on the clipboard, or "". */
    public static String paste(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        // coerceToText also turns a uri or intent item into text, so non-text clips still give a
        // string.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /** A message with a button that closes it. */
    public static void showHint(Activity activity, String title, String message) {
        new MaterialAlertDialogBuilder(activity).setTitle(title).setMessage(message).setPositiveButton("知道了", null).show();
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token. Any view in the same window would do.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
