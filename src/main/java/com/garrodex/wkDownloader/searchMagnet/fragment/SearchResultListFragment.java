/*
 * Shows one site's search results for a keyword in a list that can be refreshed and paged, and
 * fetches a magnet link when a row is tapped. The list starts with the results handed to
 * newInstance; pull-to-refresh clears it and requests page 1, while load-more or scrolling to the
 * bottom raises the page and requests the next one. All requests go through getData, which tags
 * each one so that only the newest reply changes the list. The page number, the loading flag and
 * the current tag are shared by the refresh, load-more and scroll paths.
 */
package com.garrodex.wkDownloader.searchMagnet.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.adapter.SearchResultAdapter;
import com.garrodex.wkDownloader.fragment.BaseFragment;
import com.garrodex.wkDownloader.searchMagnet.MagnetInfoPopup;
import com.garrodex.wkDownloader.searchMagnet.RequestMagnetCall;
import com.garrodex.wkDownloader.searchMagnet.RequestSearchCall;
import com.garrodex.wkDownloader.searchMagnet.ResultModel;
import com.garrodex.wkDownloader.searchMagnet.SearchManager;
import com.garrodex.wkDownloader.searchMagnet.SiteModel;

import java.util.List;

public class SearchResultListFragment extends BaseFragment {
    private static String TAG = "SearchResultListFragment";
    private View root;
    private RecyclerView mRecyclerView;
    private SearchResultAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    private SiteModel mSiteModel;
    /**
     * Results that are already known when the fragment is made; they are added to the adapter once
     * the view is built, and later pages are appended after them.
     */
    private List<ResultModel> mResultModelListl;
    private String mKeyword;
    /**
     * Page to ask for next: starts at 1, is set back to 1 by refresh, and goes up by one before
     * each load-more or bottom-scroll request.
     */
    private int mPage = 1;
    /**
     * Tag of the newest search request; each callback compares the tag it gets with this value.
     */
    private Object mResquestTag;
    private long mResquestId = 0;
    /**
     * True from the moment a request is sent until its own reply arrives or sending it throws;
     * while it is set, scrolling and load-more send no further request.
     */
    private boolean mLoading = false;

    /**
     * The values are stored straight on the new instance, and initView reads them later.
     */
    public static SearchResultListFragment newInstance(SiteModel siteModel, String keyword, List<ResultModel> resultModelListl) {
        SearchResultListFragment fragment = new SearchResultListFragment();
        fragment.mSiteModel = siteModel;
        fragment.mResultModelListl = resultModelListl;
        fragment.mKeyword = keyword;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_search_result_list, container, false);
        initView();
        return root;
    }

    private void initView() {
        mRefreshLayout = (RefreshLayout) root.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared before page 1 is requested, so the reply replaces the old
                // rows instead of adding to them.
                mAdapter.setList(null);
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A page already on its way (from the scroll) ends this load-more when it arrives.
                if (mLoading) return;
                mPage++;
                getData();
            }
        });

        mRecyclerView = root.findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));//布局管理器
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //如果到底
                if (!mLoading && isSlideToBottom(recyclerView)) {
                    mPage++;
                    getData();
                }
            }
        });
        mAdapter = new SearchResultAdapter(R.layout.item_search_result);
        mAdapter.setEmptyView(R.layout.layout_empty_search_result);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ResultModel resultModel = mAdapter.getData().get(position);
                LoadingPopupView loadingPopupView = new XPopup.Builder(getContext())
                        .asLoading("正在获取磁力链接...");
                // A result that already holds a magnet URI skips the loading popup, but
                // requestMagnet is still called for it.
                if (TextUtils.isEmpty(resultModel.getMagnet()) || !resultModel.getMagnet().startsWith("magnet:?xt=urn:btih:")) {
                    loadingPopupView.show();
                }
                SearchManager.getInstance().requestMagnet(resultModel, new RequestMagnetCall() {
                    @Override
                    public void succeed(ResultModel resultModel) {
                        // requireContext throws once the fragment is detached, so a late reply is
                        // dropped here.
                        if (!isAdded()) return;
                        if (loadingPopupView.isShow()) loadingPopupView.dismiss();
                        Log.d(TAG, "requestMagnet succeed " + resultModel.getMagnet());
                        //弹出磁力连接窗口
                        new XPopup.Builder(requireContext())
                                .enableDrag(true)
                                .autoOpenSoftInput(false)
                                .asCustom(new MagnetInfoPopup(requireContext(), resultModel))
                                .show();
                    }

                    @Override
                    public void failed(String msg) {
                        if (loadingPopupView.isShow()) loadingPopupView.dismiss();
                        Toast("获取磁力链接失败");
                        Log.d(TAG, "requestMagnet failed " + msg);
                    }
                });
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The initial results are added only after the adapter is attached, so they show at once.
        mAdapter.addData(mResultModelListl);
    }

    /**
     * 判断是否到底
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Bottom means the visible extent plus the scroll offset reaches the total range; for
        // example, an extent of 800, an offset of 1200 and a range of 2000 gives true. Content
        // shorter than the view has an offset of 0 and an extent equal to the range, so it also
        // counts as the bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    private void getData() {
        try {
            // Each call gets a new tag made from the site name and a counter, so requests never
            // share a tag; only the newest tag is kept in the field, and the callbacks ignore
            // any other tag.
            mResquestId++;
            // The tag is the site name followed by the counter, so the third request ends in "3".
            mResquestTag = mSiteModel.getName() + mResquestId;
            mLoading = true;
            SearchManager.getInstance().requestSearch(mResquestTag, mSiteModel, mKeyword, mPage, new RequestSearchCall() {
                @Override
                public void succeed(String tag, SiteModel siteModel, List<ResultModel> datas) {
                    if (!isAdded()) return;
                    // A stale reply returns before touching mLoading, so an old reply can neither
                    // clear the flag for the newest request nor add rows out of order.
                    if (!mResquestTag.equals(tag)) return;
                    mLoading = false;
                    mAdapter.addData(datas);
                    Log.d(TAG, "datas " + datas);
                    mAdapter.notifyDataSetChanged();
                    // Only the state the layout is actually in is finished, after a 100 ms delay,
                    // whether this page came from refresh, load-more or scrolling.
                    if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh(100);
                    if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore(100);
                }

                @Override
                public void failed(String tag, SiteModel siteModel, String msg) {
                    Log.d(TAG, "requestSearch failed");
                    if (!mResquestTag.equals(tag)) return;
                    mLoading = false;
                    // The unsuccessful form of finish is used, with the no-more-data flag left
                    // false, so the user can pull again.
                    if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh(100, false, false);
                    if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore(100, false, false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The loading flag is cleared so that a later scroll or refresh can try again; mPage
            // keeps its raised value.
            mLoading = false;
            Toast("加载数据失败");
        }
    }
}
