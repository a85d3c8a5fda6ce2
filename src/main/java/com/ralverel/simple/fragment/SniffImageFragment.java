/*
 * Shows sniffed image entries in a RecyclerView, where each entry is a map whose "链接" value is a
 * URL. A tap on an entry opens a dialog that opens the URL in BrowserActivity, downloads it as an
 * image once storage permission is held, or copies it. Entries are added and cleared through
 * addImages and removeDataAll, which forward to the adapter and so work only after onInitView.
 */
package com.ralverel.simple.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.activity.BrowserActivity;
import com.ralverel.simple.adapter.SniffImageAdapter;
import com.ralverel.simple.base.BaseFragment;
import com.ralverel.simple.databinding.FragmentSniffImageBinding;
import com.ralverel.simple.utils.AriaDownloadHelper;
import com.ralverel.simple.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class SniffImageFragment extends BaseFragment<FragmentSniffImageBinding> {

    private SniffImageAdapter adapter;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentSniffImageBinding binding, FragmentActivity fragmentActivity) {
        // Allows up to 9999 off-screen rows to stay cached rather than being recycled and rebound.
        binding.rv.setItemViewCacheSize(9999);
        Utils.setBottomViewPadding(binding.rv, 10);
        adapter = new SniffImageAdapter(listmap);
        adapter.setOnItemClickListener((view, map, position) -> {
            // Null listeners at build time plus the real ones set in the show listener stop a
            // click from closing the dialog automatically. Each handler dismisses the dialog
            // itself, except when download permission is still missing.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null)
                    .setNegativeButton("下载", null).setPositiveButton("打开", null).create();
            // The name is guessed from the URL only, since no content disposition or MIME type is
            // passed. A missing link key becomes "null".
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
                    // If permission is missing, the code asks for it and returns early, so the
                    // dialog stays open for a second tap.
                    if (!SimpleHelperBridge.checkPermission(context)) {
                        SimpleHelperBridge.getPermission(context);
                        return;
                    }
                    dialog.dismiss();
                    AriaDownloadHelper.INSTANCE.downloadImage(context, String.valueOf(map.get("链接")));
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
     * The adapter is created in onInitView, so this call needs the view to be initialised first.
     */
    public void addImages(HashMap<String, Object> map) {
        adapter.addData(map);
    }

    /**
     * Clears the adapter's rows. The web fragment calls this at the start of each page load.
     */
    public void removeDataAll() {
        adapter.removeDataAll();
    }

    @Override
    protected void lazyLoad() {

    }
}
