/*
 * Loads one keyword's apps page by page through HttpHelper.searchApp into a LanzyAdapter2.
 * Pull-to-refresh resets to page one and, on success, clears the list; load-more moves to the next
 * page and appends. A failed load steps the page back, so the next load-more asks for the same
 * page again. A tapped app's file url passes login and VIP checks before it can be opened.
 */
package com.garrodex.wkDownloader.searchLanzy.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.callback.Callback;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.databinding.FragmentMoreBinding;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.dialog.MyVipDialog;
import com.garrodex.wkDownloader.helper.HttpHelper;
import com.garrodex.wkDownloader.model.SearchAppData;
import com.garrodex.wkDownloader.searchLanzy.adapter.LanzyAdapter2;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip2.activity.LogInActivity;
import com.ralverel.simple.base.BaseActivity;

import java.util.List;

/**
 * 更多: all the apps of a 精选 list (extra "more": the keyword, "title": the heading), page by page. An app opens
 * for a logged-in VIP, as on 精选.
 */
public class MoreActivity extends BaseActivity<FragmentMoreBinding> {
    private final LanzyAdapter2 mAdapter = new LanzyAdapter2();
    private String mKey;
    private int mPage = 1;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The key is read once, and every page request uses it.
        mKey = getIntent().getStringExtra("more");
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.fanhui.setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
        // The empty view shows while the adapter has no items, for example when the first page
        // comes back empty.
        mAdapter.setEmptyView(R.layout.layout_empty_search_result);
        mAdapter.setOnItemClickListener((adapter, view, position) -> open(this, mAdapter.getItem(position).getFileUrl()));
        // The page is reset before the request, so a refresh ignores how far load-more had gone.
        binding.refreshLayout.setOnRefreshListener(layout -> {
            mPage = 1;
            load();
        });
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            mPage++;
            load();
        });
        load();
    }

    private void load() {
        HttpHelper.searchApp(mPage, mKey, new Callback<List<SearchAppData>>() {
            @Override
            public void succeed(List<SearchAppData> apps) {
                // The list is cleared only on success, so a failed refresh keeps the old rows.
                if (mPage == 1) mAdapter.clear();
                mAdapter.addData(apps);
                binding.refreshLayout.finishRefresh();
                // An empty page marks that no more data remains; with pages 1 and 2 full and page
                // 3 empty, loading stops after page 3.
                binding.refreshLayout.finishLoadMore(0, true, apps.isEmpty());
            }

            @Override
            public void failed(String reason) {
                // Undoes the load-more increment: a failed page 3 returns mPage to 2, so the next
                // load-more asks for 3 again, while page 1 stays at 1.
                if (mPage > 1) mPage--;
                Toast.makeText(context, "加载失败：" + reason, Toast.LENGTH_SHORT).show();
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }
        });
    }

    /** Login, then VIP, then where to open the app's page. */
    private static void open(Context context, String url) {
        // The checks run in this order, so a user who is not logged in never sees the VIP dialog.
        if (!UserHelper.isLogin()) {
            MyDialog.showDialog("请先登录哦", context, which -> {
                // Only which 0 leads on to login; any other value does nothing.
                if (which == 0) LogInActivity.startActivity(context);
            });
        } else if (!UserHelper.isVip()) {
            MyVipDialog.showDialog(AppConfig.vipHint, context, which -> {
                if (which == 0) BuyVipActivity.startSelf(context);
            });
        } else {
            new XPopup.Builder(context)
                    .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(context))
                    .asBottomList("请选择操作", new String[]{"内部打开浏览器", "外部打开浏览器"}, (p, t) -> {
                        // Entry 0 opens the page in the app's BrowserActivity; the other entry
                        // hands the url to Utils.openUrl.
                        if (p == 0) BrowserActivity.openUrl(context, url);
                        else Utils.openUrl(context, url);
                    })
                    .show();
        }
    }
}
