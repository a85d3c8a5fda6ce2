/*
 * Shows the browser's tabs as a two-column grid in a bottom popup, read newest first from the
 * BrowserMultiWindow table, each card with a JPEG cover from the cache directory. Pages live in a
 * static map keyed by tab id that outlasts each popup: putPage fills it from outside, and choosing
 * a tab with no page there creates and loads one. Selecting and removing are reported through one
 * static listener set with setListener; removal also deletes the row and the cover file. saveCover
 * draws a given view into the cover file named by the tab id.
 */
package com.garrodex.wkDownloader.dialog.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.dao.BrowserMultiWindowDao;
import com.garrodex.magertdownload.entity.BrowserMultiWindow;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.PopupBrowserMultiWindowBinding;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The browser's tabs (multi-window): a card per saved BrowserMultiWindow, newest first, with its cover (a
 * snapshot of the page) and title. A card switches to its tab, its × closes it; + opens a new tab on the home page,
 * 关闭全部 closes them all. The position of the chosen tab is kept in the setting "currentPreviewPage".
 */
public class BrowserMultiWindowPopup extends BottomPopupView {
    /**
     * Address a new tab opens first; it is also stored as that tab's URL.
     */
    private static final String HOME_URL = "http://www.home.example/api/home.html";
    /** The page of each tab that was opened, by the tab's id. */
    private static final Map<Long, BrowserPage> pages = new HashMap<>();
    /**
     * Static, so one listener serves every popup instance; while it is null, selections and
     * removals still change the database and the page map but nobody is told.
     */
    private static BrowserMultiWindowSelectListener listener;
    private final BrowserMultiWindowDao dao = BaseApp.getDaoSession().getBrowserMultiWindowDao();
    private List<BrowserMultiWindow> windows;

    public interface BrowserMultiWindowSelectListener {
        void onSelect(BrowserPage page, BrowserMultiWindow multiWindow);

        void onRemove(BrowserPage page, BrowserMultiWindow multiWindow);
    }

    public BrowserMultiWindowPopup(@NonNull Context context) {
        super(context);
    }

    public static void showPopup(Context context) {
        new XPopup.Builder(context).asCustom(new BrowserMultiWindowPopup(context)).show();
    }

    public static void setListener(BrowserMultiWindowSelectListener listener) {
        BrowserMultiWindowPopup.listener = listener;
    }

    /** Registers the page the browser opened a tab with, as the pages opened here are. */
    public static void putPage(BrowserMultiWindow multiWindow, BrowserPage page) {
        pages.put(multiWindow.getId(), page);
    }

    /** Saves a snapshot of the page as the tab's cover. */
    public static void saveCover(View view, BrowserMultiWindow multiWindow) {
        // A view that isn't laid out yet has a zero size, and Bitmap.createBitmap rejects zero
        // sizes, so no cover is written and any earlier one stays.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(coverFile(view.getContext(), multiWindow))) {
            // JPEG quality 60 of 100 keeps the cover files small; a failed write is only printed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File coverFile(Context context, BrowserMultiWindow multiWindow) {
        File dir = new File(context.getCacheDir(), "browser_cover");
        // The folder sits in the cache directory; a tab with id 12 gets the file 12.jpg.
        dir.mkdirs();
        return new File(dir, multiWindow.getId() + ".jpg");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_browser_multi_window;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupBrowserMultiWindowBinding binding = PopupBrowserMultiWindowBinding.bind(getPopupImplView());
        windows = dao.queryBuilder().orderDesc(BrowserMultiWindowDao.Properties.Time).list();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(new Adapter());
        binding.ivAdd.setOnClickListener(v -> {
            BrowserMultiWindow multiWindow = new BrowserMultiWindow();
            multiWindow.setTitle("新标签页");
            multiWindow.setUrl(HOME_URL);
            multiWindow.setTime(System.currentTimeMillis());
            // Saved before select so the row has an id, which keys the page map and the cover
            // file; position 0 is where the newest tab sits in the time-sorted grid.
            dao.save(multiWindow);
            select(0, multiWindow);
        });
        binding.tvClose.setOnClickListener(v -> dismiss());
        binding.tvCloseAll.setOnClickListener(v -> {
            // Each tab goes through remove, so every row, cover and cached page goes, and the
            // listener hears of each tab that had a page.
            for (BrowserMultiWindow multiWindow : windows) remove(multiWindow);
            dismiss();
        });
    }

    /**
     * Reuses the tab's cached page; otherwise builds a BrowserPage, starts loading the tab's
     * stored URL and caches it, so a tab is loaded once until removed.
     */
    private BrowserPage page(BrowserMultiWindow multiWindow) {
        BrowserPage page = pages.get(multiWindow.getId());
        if (page == null) {
            page = new BrowserPage(getContext());
            page.loadUrl(multiWindow.getUrl());
            pages.put(multiWindow.getId(), page);
        }
        return page;
    }

    private void select(int position, BrowserMultiWindow multiWindow) {
        // The grid position at selection time is stored, e.g. 0 for the top card.
        SettingUtils.putIntSetting("currentPreviewPage", position);
        if (listener != null) listener.onSelect(page(multiWindow), multiWindow);
        dismiss();
    }

    private void remove(BrowserMultiWindow multiWindow) {
        dao.delete(multiWindow);
        coverFile(getContext(), multiWindow).delete();
        BrowserPage page = pages.remove(multiWindow.getId());
        // Tabs that were never opened have no page, so the listener hears nothing for them.
        if (page != null && listener != null) listener.onRemove(page, multiWindow);
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_browser_multi_window, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BrowserMultiWindow multiWindow = windows.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tvTitle)).setText(multiWindow.getTitle());
            ((ImageView) item.findViewById(R.id.ivCover)).setImageBitmap(
                    BitmapFactory.decodeFile(coverFile(getContext(), multiWindow).getPath()));
            // The position is read at click time, not bind time, since closing an earlier card
            // shifts the rest: after closing card 0, the card bound at 1 reports 0.
            item.setOnClickListener(v -> select(holder.getBindingAdapterPosition(), multiWindow));
            item.findViewById(R.id.ivClose).setOnClickListener(v -> {
                remove(multiWindow);
                // Removed from the backing list before notifyItemRemoved, which uses the holder's
                // position; that still points at this card until the notify.
                windows.remove(multiWindow);
                notifyItemRemoved(holder.getBindingAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return windows.size();
        }
    }
}
