/*
 * Shows favourites and history as two swipeable pages of a bottom popup, each a list of title and
 * URL read newest first. Tab index 0 maps to the favourite table and 1 to the history table
 * through dao, and records and the bin button reuse that mapping. Both lists are built once in
 * onCreate and handed to the pager as ready views. Tapping a row passes its URL to the optional
 * link listener and closes the popup; the bin asks for confirmation, then empties the table of the
 * page on screen and reloads its list.
 */
package com.garrodex.wkDownloader.dialog.browser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.dao.BrowserFavoriteDao;
import com.garrodex.magertdownload.dao.BrowserRecordDao;
import com.garrodex.magertdownload.entity.BrowserRecord;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.DialogWebHistoryFavoriteBinding;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * The browser's favourites and history, one tab each, newest first. A row opens its link in the browser; the bin
 * empties the tab shown.
 */
public class WebHistoryAndFavoriteDialog extends BottomPopupView {
    /**
     * Page titles in tab order; their count sets how many lists are built.
     */
    private static final String[] TITLES = {"收藏", "历史"};
    private OnLinkClickListener onLinkClickListener;

    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }

    public WebHistoryAndFavoriteDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
    }

    public void showDialog() {
        new XPopup.Builder(getContext()).asCustom(this).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_web_history_favorite;
    }

    /**
     * Any tab other than 0 gives the history table.
     */
    private BrowserRecordDao<? extends BrowserRecord> dao(int tab) {
        return tab == 0 ? BaseApp.getDaoSession().getBrowserFavoriteDao() : BaseApp.getDaoSession().getBrowserHistoryDao();
    }

    private List<? extends BrowserRecord> records(int tab) {
        // Each call runs a new query, descending by the Time property.
        return dao(tab).queryBuilder().orderDesc(BrowserFavoriteDao.Properties.Time).list();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DialogWebHistoryFavoriteBinding binding = DialogWebHistoryFavoriteBinding.bind(getPopupImplView());
        // The views are created up front and kept in this array, so the pager reuses the same
        // instance, with its adapter, whenever a page comes back.
        RecyclerView[] lists = new RecyclerView[TITLES.length];
        for (int i = 0; i < lists.length; i++) {
            lists[i] = new RecyclerView(getContext());
            lists[i].setLayoutManager(new LinearLayoutManager(getContext()));
            lists[i].setAdapter(new RecordAdapter(records(i)));
        }
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return lists.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself as the page key, so identity is the
                // match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(lists[position]);
                return lists[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Tab labels come from getPageTitle, so TITLES drives the tab text.
        binding.mCommonTabLayout.setupWithViewPager(binding.viewPager);
        binding.ivDelete.setOnClickListener(v -> {
            // The page on screen at tap time decides which table the prompt names and which one is
            // emptied.
            int tab = binding.viewPager.getCurrentItem();
            MyDialog.showDialog("确定清空全部" + TITLES[tab] + "吗？", getContext(), which -> {
                // 0 is MyDialog's confirm; a fresh adapter over a new query replaces the old one,
                // so the list shows the emptied table.
                if (which == 0) {
                    dao(tab).deleteAll();
                    lists[tab].setAdapter(new RecordAdapter(records(tab)));
                }
            });
        });
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<? extends BrowserRecord> records;

        RecordAdapter(List<? extends BrowserRecord> records) {
            this.records = records;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Android's two-line item: text1 gets the title and text2 the URL.
            return new RecyclerView.ViewHolder(View.inflate(parent.getContext(), android.R.layout.simple_list_item_2, null)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BrowserRecord record = records.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(record.getTitle());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(record.getUrl());
            holder.itemView.setOnClickListener(v -> {
                // The listener is optional; the popup closes on a tap either way.
                if (onLinkClickListener != null) onLinkClickListener.onLinkClick(record.getUrl());
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
