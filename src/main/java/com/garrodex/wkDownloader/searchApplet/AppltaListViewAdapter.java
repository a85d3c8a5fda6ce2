package com.garrodex.wkDownloader.searchApplet;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;

/**
 * The applets of a tab with their icons: a tap offers to open the applet (through the collect list's screen), the
 * star keeps it in (or drops it from) 收藏, which the collect list then shows.
 */
public class AppltaListViewAdapter extends BaseQuickAdapter<AppltaListViewAdapter.ListData, BaseViewHolder> {
    /**
     * This must be set before any tap, since opening an applet and refreshing the collect row both
     * go through it.
     */
    private AppletCollectAdapter collectAdapter;

    public AppltaListViewAdapter() {
        this(R.layout.item_applet_list_view);
    }

    /**
     * Subclasses pass their own layout and keep the same tap and star handling.
     */
    AppltaListViewAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.collect);
        setOnItemClickListener((adapter, view, position) -> collectAdapter.open(getItem(position).url));
        // The star keeps the applet when it is not kept and drops it when it is.
        setOnItemChildClickListener((adapter, view, position) -> {
            ListData item = getItem(position);
            AppletFavoriteModel.toggle(item.title, item.url, item.info, item.img, item.vip);
            // notifyItemChanged takes an adapter position, which counts the header rows, so the
            // header count is added to the data position.
            notifyItemChanged(position + getHeaderLayoutCount());
            // The collect row is reloaded so it gains or loses the applet just toggled.
            collectAdapter.loadCollects();
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ListData item) {
        holder.setText(R.id.tv_title, item.title);
        // The database is queried on every bind, so the star follows changes made from other
        // lists.
        holder.setImageResource(R.id.collect, AppletFavoriteModel.isKept(item.url) ? R.drawable.ic_web_sc2 : R.drawable.ic_web_sc);
        // Rows without an icon link load nothing into the icon view.
        if (item.img != null) {
            Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.icon));
        }
        // Not every layout has the isNewFun view. Where it exists, it shows only for VIP applets.
        View isNew = holder.getViewOrNull(R.id.isNewFun);
        if (isNew != null) isNew.setVisibility(item.vip ? View.VISIBLE : View.GONE);
    }

    public void setCollectAdapter(AppletCollectAdapter collectAdapter) {
        this.collectAdapter = collectAdapter;
    }

    /** An applet: title, link, description, icon and whether it is for VIPs. */
    public static class ListData {
        String title, url, info, img;
        boolean vip;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setVip(Boolean vip) {
            // A null flag counts as false.
            this.vip = Boolean.TRUE.equals(vip);
        }
    }
}
