/*
 * Shows cloud-disk results and gives each row a bottom list of three actions. The favorites flag
 * is set by the owner after construction. It decides whether the third action stores the share
 * through SearchDiskFavoriteModel or deletes it and removes the row. convert joins the child files
 * into one text block and hides it when there are none.
 */
package com.garrodex.wkDownloader.searchDisk;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.Utils;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * The shares a cloud-disk source found: title, share date, source and (UP云搜) the files inside. A tap offers to
 * open or copy the link and to keep the share in 收藏 (or, in the 收藏 list, to drop it).
 */
public class DiskListViewAdapter extends BaseQuickAdapter<DiskListViewAdapter.ListData, BaseViewHolder> {
    /** Whether this list shows the kept shares. */
    boolean favorites;

    public DiskListViewAdapter(int layoutResId) {
        super(layoutResId);
        // The context comes from the tapped view, so the popup belongs to whichever screen hosts
        // the list.
        setOnItemClickListener((adapter, view, position) -> showActions(view.getContext(), getItem(position)));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ListData item) {
        holder.setText(R.id.title, item.title);
        holder.setText(R.id.time, item.time);
        holder.setText(R.id.source, item.source_button);
        // Each file becomes one line of name, two spaces and childUrl, joined by newlines with no
        // trailing one; files a/x and b/y give "a  x\nb  y".
        StringBuilder files = new StringBuilder();
        for (ListData.ListData2 child : item.childDataList) {
            files.append(files.length() == 0 ? "" : "\n").append(child.childTitle).append("  ").append(child.childUrl);
        }
        holder.setText(R.id.files, files);
        // An item with no files leaves the builder empty, so the files view is hidden; an item
        // rebuilt from a stored favorite is one such case.
        holder.setGone(R.id.files, files.length() == 0);
    }

    private void showActions(Context context, ListData item) {
        // Both the label and the effect of the third entry depend on favorites.
        String keep = favorites ? "取消收藏" : "收藏";
        new XPopup.Builder(context)
                .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(context))
                .asBottomList(item.title, new String[]{"打开链接", "复制链接", keep}, (position, text) -> {
                    // position indexes the three-entry array: 0 opens, 1 copies, and anything else
                    // is the 收藏 entry.
                    if (position == 0) {
                        BrowserActivity.openUrl(context, item.url);
                    } else if (position == 1) {
                        Utils.putTextIntoClip(context, item.url);
                        Toast.makeText(context, "已复制链接", Toast.LENGTH_SHORT).show();
                    } else if (favorites) {
                        // Deletes every stored row with this url, then drops the item from the
                        // visible list.
                        LitePal.deleteAll(SearchDiskFavoriteModel.class, "url = ?", item.url);
                        remove(item);
                    } else if (LitePal.where("url = ?", item.url).find(SearchDiskFavoriteModel.class).isEmpty()) {
                        new SearchDiskFavoriteModel(item).save();
                        Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "已在收藏中", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    /**
     * Empties the backing list in place and redraws everything, rather than setting a new list.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    /** A share found: title, share date, link, source (and its button text), view type, the tab's index and its files. */
    public static class ListData {
        /**
         * source_button holds the text shown as the source, and it is also the value
         * SearchDiskFavoriteModel stores.
         */
        private String title, time, url, source, source_button;
        private int viewType, index;
        /**
         * The list starts empty so that an item with no files still binds; setChildDataList
         * replaces the list object itself.
         */
        private List<ListData2> childDataList = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSource_button() {
            return source_button;
        }

        public void setSource_button(String source_button) {
            this.source_button = source_button;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setChildDataList(List<ListData2> childDataList) {
            this.childDataList = childDataList;
        }

        /** A file in a share: its name and (in childUrl) its size. */
        public static class ListData2 {
            /**
             * childUrl holds the text shown after the name on the file's line.
             */
            private String childTitle, childUrl;
            private int index;

            public void setChildTitle(String childTitle) {
                this.childTitle = childTitle;
            }

            public void setChildUrl(String childUrl) {
                this.childUrl = childUrl;
            }

            public void setIndex(int index) {
                this.index = index;
            }
        }
    }
}
