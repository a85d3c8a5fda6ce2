/*
 * Shows one film from its intent extras and lets the user play an episode. initActivity splits the
 * "playurl" extra into episodes and builds one synopsis string from "pubdate" and "content". A
 * single RecyclerView shows whatever is in rows. The tab listener refills rows: episode names in
 * three columns on the first tab, or the synopsis as one full-width row on the second. Tapping an
 * episode starts PlayerActivity with that episode and every later one. The listener must be
 * attached before a tab is selected, since only it fills rows.
 */
package com.garrodex.wkDownloader.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.garrodex.wkDownloader.SearchVideo.DetailEntity;
import com.garrodex.wkDownloader.SearchVideo.PlayerActivity;
import com.garrodex.wkDownloader.SearchVideo.VideoEpsodeEntity;
import com.garrodex.wkDownloader.databinding.ActivityVideoDetailsBinding;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ItemMovieButtonBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A film of the film search: poster, name, remarks, its episodes ("name$url" joined by "#", from the extra
 * playurl) and its synopsis; an episode plays in PlayerActivity, followed by the later ones.
 */
public class MovieDetailsActivity extends BaseActivity<ActivityVideoDetailsBinding> {
    /**
     * Filled once in initActivity, in playurl order; the click handler relies on that order to
     * queue the later episodes.
     */
    private final List<VideoEpsodeEntity> episodes = new ArrayList<>();
    /**
     * The adapter's only data, shared with the tab listener, which clears and refills it on each
     * tab change.
     */
    private final List<String> rows = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("name");
        binding.toolbar.setTitle(name);
        binding.toolbar.setSubtitle(getIntent().getStringExtra("remarks"));
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        Glide.with(this).load(getIntent().getStringExtra("image")).into(binding.imageview);
        // String.valueOf turns a missing extra into the text "null", which has no '$' and so adds
        // no episodes instead of throwing; "ep1$u1#ep2$u2" gives two episodes, ep1 with u1 and ep2
        // with u2.
        for (String episode : String.valueOf(getIntent().getStringExtra("playurl")).split("#")) {
            int cut = episode.indexOf('$');
            // cut > 0 drops entries with no '$' (-1) and entries starting with '$' (empty name);
            // the URL is everything after the first '$', so it may hold more of them.
            if (cut > 0) episodes.add(new VideoEpsodeEntity(episode.substring(0, cut), episode.substring(cut + 1)));
        }
        // Built once and shared by the synopsis tab and the DetailEntity handed to the player; a
        // missing pubdate shows as "null".
        String info = getIntent().getStringExtra("pubdate") + "\n\n" + Html.fromHtml(String.valueOf(getIntent().getStringExtra("content")));
        binding.tabs.addTab(binding.tabs.newTab().setText("选集(" + episodes.size() + ")"));
        binding.tabs.addTab(binding.tabs.newTab().setText("简介"));
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemMovieButtonBinding item = ItemMovieButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RecyclerView.ViewHolder(item.getRoot()) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemMovieButtonBinding.bind(holder.itemView).text.setText(rows.get(position));
                // The click listener is chosen when the row is bound, so synopsis rows get none;
                // every tab change calls notifyDataSetChanged, which rebinds all rows with the
                // right listener.
                holder.itemView.setOnClickListener(binding.tabs.getSelectedTabPosition() != 0 ? null : v -> {
                    DetailEntity detail = new DetailEntity();
                    detail.setImage(getIntent().getStringExtra("image"));
                    detail.setInfo(info);
                    // Reads the position at click time; tapping position 1 of three episodes
                    // passes subList(1, 3), the second and third episodes.
                    detail.getPlayerData().addAll(episodes.subList(holder.getBindingAdapterPosition(), episodes.size()));
                    PlayerActivity.start(MovieDetailsActivity.this, name, null, detail);
                });
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                rows.clear();
                if (tab.getPosition() == 0) {
                    for (VideoEpsodeEntity episode : episodes) rows.add(episode.getVideoName());
                } else {
                    rows.add(info);
                }
                ((GridLayoutManager) binding.rv.getLayoutManager()).setSpanCount(tab.getPosition() == 0 ? 3 : 1);
                binding.rv.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // addTab already selected tab 0 before the listener existed, and selecting it again would
        // only call onTabReselected; clearing the selection first makes onTabSelected run and fill
        // rows.
        binding.tabs.selectTab(null);
        binding.tabs.selectTab(binding.tabs.getTabAt(0));
    }
}
