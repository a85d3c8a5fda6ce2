/*
 * Shows the magnet parse history newest first in a list that pull-to-refresh and every return to
 * view reload from the database. A tapped row is turned into a torrent path or a link and handed
 * to MagnetParseListActivity.openTorrentFile. Other buttons run the 磁力解析 action, switch the home
 * to HomeFragment and store that choice, hide a banner, open a group link, or show the notice and
 * search-tool popups. The status bar takes the theme colour on creation and each time the fragment
 * is shown again.
 */
package com.garrodex.wkDownloader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrodex.magertdownload.dao.MagnetParseHistoryDao;
import com.garrodex.magertdownload.entity.MagnetParseHistory;
import com.garrodex.wkDownloader.MainActivity;
import com.garrodex.wkDownloader.activity.MagnetParseListActivity;
import com.garrodex.wkDownloader.adapter.MagnetParseHistoryAdapter;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.click.ItemOnClick2;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.databinding.FragmentResourceHomeV2Binding;
import com.garrodex.wkDownloader.dialog.NoticeSelectDialog;
import com.garrodex.wkDownloader.dialog.PuTianXiePopup;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.garrodex.wkDownloader.utils.ThemeUtils;
import com.garrodex.wkDownloader.utils.Utils;

import java.io.File;

/**
 * The second home layout: the magnet parse history, newest first, pulled down to reload; its button adds a
 * link, and the switch button goes back to the first home layout.
 */
public class HomeFragmentV2 extends BaseFragment {
    private FragmentResourceHomeV2Binding binding;
    private final MagnetParseHistoryAdapter adapter = new MagnetParseHistoryAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        requireActivity().getWindow().setStatusBarColor(ThemeUtils.getThemeColor(requireActivity()));
        binding = FragmentResourceHomeV2Binding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // a row opens its torrent's files, as the parse history does (a link, or a magnet without its torrent, as such)
        adapter.setOnItemClickListener((a, view, position) -> {
            MagnetParseHistory item = adapter.getItem(position);
            String url = item.getUrl();
            // URLs with these four schemes are passed on as typed and never looked up as torrent
            // files.
            boolean link = url.startsWith("ed2k://") || url.startsWith("ftp://") || url.startsWith("http://") || url.startsWith("https://");
            // Only non-links are checked against the saved torrent file, and that file is used
            // only if it exists.
            boolean torrent = !link && new File(item.getTorrentFilePath()).exists();
            // Order of choice: an existing torrent file wins; otherwise links and thunder or
            // magnet URLs go as they are; anything else is taken as a bare hash and prefixed, so
            // ABC becomes magnet:?xt=urn:btih:ABC.
            MagnetParseListActivity.openTorrentFile(requireActivity(), torrent ? item.getTorrentFilePath() : link || url.startsWith("thunder") || url.startsWith("magnet") ? url : "magnet:?xt=urn:btih:" + url);
        });
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            loadHistory();
            // loadHistory runs synchronously, so the spinner can stop right away.
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        binding.fabHome.setOnClickListener(v -> ItemOnClick2.item(requireActivity(), "磁力解析", v));
        binding.fabHomeRefresh.setOnClickListener(v -> {
            // The HomeFragment lives in MainActivity's static field and is created only once, then
            // reused on later switches.
            if (MainActivity.homeFragment == null) {
                MainActivity.homeFragment = new HomeFragment();
            }
            // Records the first layout as the chosen home type before switching to it.
            SettingUtils.putIntSetting("home_fragment_type", 0);
            MainActivity.getInstance().startFragmentAdd(MainActivity.homeFragment);
        });
        binding.close.setOnClickListener(v -> binding.closeLinearLayout.setVisibility(View.GONE));
        binding.module.setOnClickListener(v -> Utils.openQQqun(requireContext(), AppConfig.QQqunKey));
        binding.notification.setOnClickListener(v -> new NoticeSelectDialog(requireActivity()).showDialog());
        binding.searchTool.setOnClickListener(v -> new PuTianXiePopup(requireContext()).showDialog());
        loadHistory();
        return binding.getRoot();
    }

    private void loadHistory() {
        // Clears first so a reload replaces the rows instead of appending to them.
        adapter.clear();
        adapter.addData(App.getDaoSession().getMagnetParseHistoryDao().queryBuilder()
                .orderDesc(MagnetParseHistoryDao.Properties.Time).list());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The theme colour may have changed while hidden, so it is applied again along with a
            // fresh history.
            requireActivity().getWindow().setStatusBarColor(ThemeUtils.getThemeColor(requireActivity()));
            loadHistory();
        }
    }
}
