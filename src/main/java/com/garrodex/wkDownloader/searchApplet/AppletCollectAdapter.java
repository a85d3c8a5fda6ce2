/*
 * Lists the applets stored through AppletFavoriteModel and keeps its row's visibility in step with
 * them. A tap hands the url to the fragment's unpackWeb. Tapping the star toggles the stored
 * entry, rereads this list and asks the fragment to refresh all lists. setFragment must come
 * before any tap or loadCollects, since each of them dereferences the fragment.
 */
package com.garrodex.wkDownloader.searchApplet;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;

/**
 * The applets kept in 收藏, on the applet screen: a tap offers to open one, its star drops it. The row of them shows
 * only while there are any.
 */
public class AppletCollectAdapter extends BaseQuickAdapter<AppletFavoriteModel, BaseViewHolder> {
    private SearchAppletFragment fragment;

    public AppletCollectAdapter() {
        super(R.layout.item_applet_list_view3);
        // Registering the star sends its taps to the child-click listener instead of the
        // item-click listener.
        addChildClickViewIds(R.id.collect);
        setOnItemClickListener((adapter, view, position) -> open(getItem(position).url));
        setOnItemChildClickListener((adapter, view, position) -> {
            AppletFavoriteModel item = getItem(position);
            // Every row here came from the stored list, so the toggle removes it; the list is then
            // reread from the database rather than edited in place.
            AppletFavoriteModel.toggle(item.title, item.url, item.info, item.img, item.vip);
            loadCollects();
            fragment.refreshAllLists();
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AppletFavoriteModel item) {
        holder.setText(R.id.tv_title, item.title);
        // Every row is a stored applet, so the star is drawn in its kept state.
        holder.setImageResource(R.id.collect, R.drawable.ic_web_sc2);
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.icon));
    }

    public void setFragment(SearchAppletFragment fragment) {
        this.fragment = fragment;
    }

    void open(String url) {
        fragment.unpackWeb(url);
    }

    public void loadCollects() {
        setList(AppletFavoriteModel.all());
        // getView is null while the fragment has no view; then only the data is set and the row's
        // visibility is left as it was.
        View row = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.collectLinearLayout);
        if (row != null) row.setVisibility(getData().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
