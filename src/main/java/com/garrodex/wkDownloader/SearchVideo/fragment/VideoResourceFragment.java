/*
 * Runs one keyword search across two groups of video sources and shows the results site by site. A
 * keyword comes from either search box or from a history entry, and SynchronousSearch copies it
 * into the other box. search then stores the keyword in the LitePal history, resets the counters
 * and both lists, and starts SearchMethod.startSearch along with a VideoSearch request on a new
 * thread. Each site's callback updates shared counters, the site list, the result list and
 * mSearchResultMap, then schedules refreshSearchResult. A generation number makes callbacks from
 * an earlier search drop their results.
 */
package com.garrodex.wkDownloader.SearchVideo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.SearchVideo.ISearchResult;
import com.garrodex.wkDownloader.SearchVideo.MovieSearchJiexiModel;
import com.garrodex.wkDownloader.SearchVideo.NetUtils;
import com.garrodex.wkDownloader.SearchVideo.PlayerUtils;
import com.garrodex.wkDownloader.SearchVideo.Search;
import com.garrodex.wkDownloader.SearchVideo.SearchCall;
import com.garrodex.wkDownloader.SearchVideo.SearchMethod;
import com.garrodex.wkDownloader.SearchVideo.SearchVideoHistoryModel;
import com.garrodex.wkDownloader.SearchVideo.VideoInit;
import com.garrodex.wkDownloader.SearchVideo.VideoSearch;
import com.garrodex.wkDownloader.SearchVideo.adapter.SiteAdapter;
import com.garrodex.wkDownloader.SearchVideo.adapter.VideoResourceAdapter;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.fragment.BaseFragment;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.ProgressBar;
import com.garrodex.wkDownloader.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

/**
 * 影视资源搜索
 */
public class VideoResourceFragment extends BaseFragment {

    /**
     * First of two search boxes that SynchronousSearch keeps holding the same text; history picks
     * set both.
     */
    private AppCompatEditText mEditSearch;
    private AppCompatEditText mEditSearch2;
    private ImageView mTvClear;
    private SiteAdapter mSiteAdapter;
    private VideoResourceAdapter mResultAdapter;
    private TextView mSearchResult;
    private ProgressBar mProgressBar;
    private MaterialCardView mCardView;
    /**
     * Counts sources that have reported for the current search, whether they succeeded or failed;
     * refreshSearchResult treats the search as finished when this equals getLineCount().
     */
    private int mSearchCompletionNumber;
    /**
     * Running total of result items from every source that succeeded in the current search, shown
     * in the final status text.
     */
    private int mSearchResultNumber;
    /**
     * Both fields are looked up with R.id.searchEmpty, so they refer to the same view.
     */
    private ViewGroup mSearchEmpty, mSearchEmptylayout;
    /**
     * Holds the most recently built history popup; each history button click replaces it.
     */
    private AttachPopupView attachPopupView;
    /**
     * Made visible when a search starts, before the proxy check.
     */
    private LinearLayout schedule;

    private String TAG = "VideoResourceFragment";

    private String mKeyword = "";

    /**
     * Incremented once per accepted search. Each callback compares it with the value captured at
     * start and returns early if they differ, so a slow reply from an older search cannot add rows
     * or bump counters for the new one.
     */
    private volatile int mSearchGeneration;

    //创建Handler对象-
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Maps a source id to the result list that source returned in the current search, including
     * empty lists. It is cleared at the start of each search and read when a site row is tapped; a
     * second put for the same id replaces the earlier list.
     */
    private HashMap<Integer, List<ISearchResult>> mSearchResultMap = new HashMap<>();

    public VideoResourceFragment() {
    }

    /**
     * Stores the keyword in mKeyword, which otherwise defaults to the empty string.
     */
    public VideoResourceFragment(@Nullable String keyword) {
        mKeyword = keyword;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_resource, container, false);
        initView(view);

        // Called after the views are set up, on every onCreateView.
        VideoInit.init();

        return view;
    }

    private void initView(View view) {

        titleBar(view.findViewById(R.id.toolbar));

        ImageView iv_fanhui = view.findViewById(R.id.fanhui);
        iv_fanhui.setOnClickListener(v -> requireActivity().finish());

        view.findViewById(R.id.hint).setOnClickListener(view1 -> Utils.showHint(getContext(),"hello,欢迎使用找影视","找影视数据来自于互联网，由于检索源网站可能会存在规则更改，或不可抗拒的原因关闭，会导致部分接口的无法使用，但不需要担心，我们收到反馈后会及时修复的。"));

        mSearchEmptylayout = view.findViewById(R.id.searchEmpty);
        TextView title = mSearchEmptylayout.findViewById(R.id.title);
        TextView subTitle = mSearchEmptylayout.findViewById(R.id.subTitle);
        title.setText("找影视");
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.bg_red_tint));
        subTitle.setText("搜索各大平台影视资源");

        // Built once when the view is created, and both history popups share this array, so it
        // does not change after later searches or after the history is cleared.
        String[] history = initHistory();//历史记录

        //历史记录
        view.findViewById(R.id.history).setOnClickListener(view1 -> {
            attachPopupView = new XPopup.Builder(requireContext())
                    .hasShadowBg(false)
                    .isClickThrough(true)
                    .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(requireContext()))//深色模式适配（暗黑模式）
                    .atView(view1)
                    .asAttachList(history, null,
                            (position, text) -> {
                                // Index 0 is the clear label that initHistory puts first, so
                                // picking it wipes every history row instead of searching; any
                                // other index is a saved keyword.
                                if (position == 0) { //清空全部历史记录
                                    LitePal.deleteAll(SearchVideoHistoryModel.class);
                                    Toast("已清空全部记录");
                                    return;
                                }
                                // Searches first and then copies the picked keyword into both
                                // boxes so they match what was searched.
                                search(text);
                                mEditSearch.setText(text);
                                mEditSearch2.setText(text);
                            }, 0, 0);
            attachPopupView.show();
        });
        // Same popup as the first history button, anchored to the second one.
        view.findViewById(R.id.history2).setOnClickListener(view1 -> {
            attachPopupView = new XPopup.Builder(requireContext())
                    .hasShadowBg(false)
                    .isClickThrough(true)
                    .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(requireContext()))//深色模式适配（暗黑模式）
                    .atView(view1)
                    .asAttachList(history, null,
                            (position, text) -> {
                                if (position == 0) {
                                    LitePal.deleteAll(SearchVideoHistoryModel.class);
                                    Toast("已清空全部记录");
                                    return;
                                }
                                search(text);
                                mEditSearch.setText(text);
                                mEditSearch2.setText(text);
                            }, 0, 0);
            attachPopupView.show();
        });
        mSearchResult = view.findViewById(R.id.search_result);
        schedule = view.findViewById(R.id.schedule);
        mProgressBar = view.findViewById(R.id.progress);
        // Sizes are given in dp and converted to pixels, so the ring keeps the same visual size on
        // every screen density.
        mProgressBar.setColor(getContext().getResources().getColor(R.color.colorAccent));
        mProgressBar.setstrokeWidth(ConvertUtils.dp2px(2));
        mProgressBar.setradius(ConvertUtils.dp2px(20));

        mEditSearch = view.findViewById(R.id.edit);
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditSearch.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        mEditSearch.invalidate();
        // Reacts only to ACTION_DOWN of Enter, so one key press starts one search, and returns
        // true to consume it. The 1 tells SynchronousSearch that the text came from the first box.
        mEditSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 获取输入法管理对象
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 隐藏输入法键盘
                    inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    SynchronousSearch(mEditSearch.getText().toString(), 1);
                    return true;
                } else {
                    return false;
                }
            }

        });
        mEditSearch2 = view.findViewById(R.id.edit2);
        mEditSearch2.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditSearch2.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        mEditSearch2.invalidate();
        // Mirror of the first box's handler; passing 2 makes SynchronousSearch copy the text into
        // the first box.
        mEditSearch2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 获取输入法管理对象
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 隐藏输入法键盘
                    inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    SynchronousSearch(mEditSearch2.getText().toString(), 2);
                    return true;
                } else {
                    return false;
                }
            }

        });

        ImageView searchButton = view.findViewById(R.id.search);
        // The buttons use the same box numbering as the Enter handlers: 1 for the first box, 2 for
        // the second.
        searchButton.setOnClickListener(view1 -> SynchronousSearch(mEditSearch.getText().toString(), 1));
        ImageView searchButton2 = view.findViewById(R.id.search2);
        searchButton2.setOnClickListener(view1 -> SynchronousSearch(mEditSearch2.getText().toString(), 2));


        RecyclerView siteRecycler = view.findViewById(R.id.recycler_site);
        siteRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mSiteAdapter = new SiteAdapter(R.layout.item_site);
        siteRecycler.setAdapter(mSiteAdapter);

        // Tapping a site marks it as checked, which also stops new callbacks from appending to the
        // result list, and shows only the list stored for that source id.
        mSiteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    mSiteAdapter.setCheckedId(mSiteAdapter.getData().get(position).getSourceId());
                    mSiteAdapter.notifyDataSetChanged();

                    // The result list is emptied before the stored list is added, so rows from
                    // other sites do not remain; any exception in this handler is caught and
                    // ignored.
                    mResultAdapter.setList(null);
                    mResultAdapter.notifyDataSetChanged();
                    mResultAdapter.addData(mSearchResultMap.get(mSiteAdapter.getData().get(position).getSourceId()));
                } catch (Exception e) {
                    e.toString();
                }
            }
        });


        RecyclerView resultRecycler = view.findViewById(R.id.recycler_result);
        resultRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mResultAdapter = new VideoResourceAdapter(R.layout.item_video_resource);
        mResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Passes the tapped result item to PlayerUtils together with the context.
                PlayerUtils.getPlayer(getContext(), mResultAdapter.getData().get(position));
            }
        });
        resultRecycler.setAdapter(mResultAdapter);

        mCardView = view.findViewById(R.id.cardView);
        // The card starts hidden. The offset listener hides it when the app bar is fully expanded
        // (offset 0) and shows it once the bar is within 20 px of fully collapsed; e.g. a range of
        // 300 and an offset of -285 gives 280 <= 285, so it shows. At offsets in between it keeps
        // its current state.
        mCardView.setVisibility(View.INVISIBLE);
        AppBarLayout appBarLayout = view.findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("onOffsetChanged", verticalOffset + " appBarLayout: " + appBarLayout.getTotalScrollRange());
                if (verticalOffset == 0) {
                    Utils.hideView(mCardView);
                } else if (appBarLayout.getTotalScrollRange() - 20 <= Math.abs(verticalOffset)) {
                    Utils.showView(mCardView);
                }
            }
        });
        // Repeats the empty-state texts set earlier, with a shorter subtitle that replaces the
        // first one.
        mSearchEmpty = view.findViewById(R.id.searchEmpty);
        TextView title1 = mSearchEmptylayout.findViewById(R.id.title);
        TextView subTitle1 = mSearchEmptylayout.findViewById(R.id.subTitle);
        title1.setText("找影视");
        title1.setTextColor(ContextCompat.getColor(getContext(), R.color.bg_red_tint));
        subTitle1.setText("搜索各大平台影视");
    }


    //同步搜索
    public void SynchronousSearch(String text, int number) {
        // A number of 1 means the text came from the first box and is copied to the second; any
        // other value copies it to the first.
        search(text);
        if (number == 1) {
            mEditSearch2.setText(text);
        } else {
            mEditSearch.setText(text);
        }
    }


    //获取历史记录
    public String[] initHistory() {
        List<SearchVideoHistoryModel> listAll;
        try {
            listAll = LitePal.order("id desc").find(SearchVideoHistoryModel.class);
        } catch (Exception ee) {
            listAll = new ArrayList<>();
            ee.printStackTrace();
        }
        List<String> newList = new ArrayList<>();
        newList.add("清空记录");
        for (int i = 0; i < listAll.size(); i++) {
            newList.add(listAll.get(i).getKeyword());
        }
        return newList.toArray(new String[0]);
    }


    /**
     * 开始搜索
     *
     * @param keyword 搜索关键字
     */
    private void search(String keyword) {
        // Null or empty keywords are rejected before the history or any view is touched.
        if (TextUtils.isEmpty(keyword)) {
            Toast("搜索关键字不能为空");
            return;
        }
        mSearchEmptylayout.setVisibility(View.GONE);
        //保存到数据库
        try {//查询是否重复
            // Existing rows with the same keyword are deleted before the new row is saved, so a
            // repeated keyword gets a new, higher id and appears first in initHistory. A failure
            // here is only logged, and the search goes on.
            List<SearchVideoHistoryModel> li = LitePal.where("keyword = ?", keyword).find(SearchVideoHistoryModel.class);
            if (li.size() > 0) {
                LitePal.deleteAll(SearchVideoHistoryModel.class, "keyword = ?", keyword);//删除重复项
            }
            new SearchVideoHistoryModel(keyword).save();//保存到数据库
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            schedule.setVisibility(View.VISIBLE);
            // The search starts only inside this callback, and only when no proxy is reported. The
            // proxy and zero-line branches hide the progress and status views and return without
            // changing the generation, lists or counters.
            NetUtils.isProxy(getContext(), new NetUtils.ProxyCall() {
                @Override
                public void isProxy(boolean is) {
                    if (is) {
                        mProgressBar.setVisibility(View.GONE);
                        mSearchResult.setVisibility(View.GONE);
                        Toast("请关闭网络代理工具后重试");
                        return;
                    }
                    // When server config is in use and SearchMethod has no lines, there is nothing
                    // to query, so the search stops with a message.
                    if (AppConfig.isUseServerConfig && SearchMethod.getLineCount() == 0) {
                        mProgressBar.setVisibility(View.GONE);
                        mSearchResult.setVisibility(View.GONE);
                        Toast("搜索引擎初始化失败");
                        return;
                    }

                    // The generation is bumped before the counters and lists are reset, so
                    // callbacks of the previous search are already stale when the lists are
                    // cleared.
                    mSearchGeneration++;
                    final int generation = mSearchGeneration;
                    mSearchCompletionNumber = 0;//搜索完成数重置
                    mSearchResultNumber = 0;//搜索结果数重置
                    mProgressBar.setVisibility(View.VISIBLE);
                    mSearchResult.setVisibility(View.VISIBLE);
                    mSearchResult.setText(String.format("正在搜索中...%s/%s", 0, getLineCount()));//修改搜索进度为0

                    // A checked id of -1 means that no site is selected; while it stays -1, every
                    // incoming list is appended directly to the result list.
                    mSiteAdapter.setCheckedId(-1);
                    mSiteAdapter.setList(null);
                    mSiteAdapter.notifyDataSetChanged();

                    mResultAdapter.setList(null);
                    mResultAdapter.notifyDataSetChanged();
                    mSearchResultMap.clear();

                    //开始搜索
                    SearchMethod.startSearch(getContext(), keyword, new SearchCall() {
                        @Override
                        public void succeed(Search site, List<ISearchResult> list) {

                            // Drops replies that belong to a search started after this one.
                            if (generation != mSearchGeneration) {
                                return;
                            }
                            Log.d(TAG, "startSearch succeed " + site.getSiteName() + " size " + list.size());

                            // Every reply counts toward completion, but the site row is added only
                            // when it returned items; the map still records its empty list.
                            mSearchCompletionNumber += 1;
                            mSearchResultNumber += list.size();

                            if (list.size() != 0) {
                                mSiteAdapter.addData(site);
                            }
                            // Results are appended only while no site is selected; once one is
                            // picked, the new lists wait in the map until the user taps that site.
                            if (mSiteAdapter.getCheckedId() == -1) {
                                mResultAdapter.addData(list);
                            }
                            mSearchResultMap.put(site.getSourceId(), list);
                            // The status refresh is posted through the main-looper handler.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    refreshSearchResult();
                                }
                            });
                        }

                        @Override
                        public void failed(Search site, Exception e) {
                            // A failure still increases the completion count, so the total can
                            // reach getLineCount() and the progress ring hides even when some
                            // sources fail.
                            if (generation != mSearchGeneration) {
                                return;
                            }
                            Log.d(TAG, "startSearch failed " + site.getSiteName() + " Exception " + e.toString());
                            mSearchCompletionNumber += 1;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    refreshSearchResult();
                                }
                            });
                        }
                    });

                    // VideoSearch runs on its own thread. Its success handler posts its whole body
                    // to the main handler and checks the generation there, then posts
                    // refreshSearchResult again, so the refresh runs after the counters have been
                    // updated.
                    new Thread(() -> {
                        new VideoSearch().requestData(keyword, new VideoSearch.RequestCall() {
                            @Override
                            public void succeed(MovieSearchJiexiModel.ZiyuanArrayBean ziyuanArrayBean, List<ISearchResult> list) {
                                mHandler.post(() -> {
                                    if (generation != mSearchGeneration) {
                                        return;
                                    }
                                    Log.d(TAG, "startSearch23 succeed " + ziyuanArrayBean.getSiteName() + " size " + list.size());

                                    mSearchCompletionNumber += 1;
                                    mSearchResultNumber += list.size();

                                    if (list.size() != 0) {
                                        mSiteAdapter.addData(ziyuanArrayBean);
                                    }
                                    if (mSiteAdapter.getCheckedId() == -1) {
                                        mResultAdapter.addData(list);
                                    }
                                    mSearchResultMap.put(ziyuanArrayBean.getSourceId(), list);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            refreshSearchResult();
                                        }
                                    });
                                });
                            }

                            @Override
                            public void failed(MovieSearchJiexiModel.ZiyuanArrayBean site, Throwable e) {
                                // Unlike the success path, this check and the counter increment
                                // run on the thread that delivers the failure, before the refresh
                                // is posted.
                                if (generation != mSearchGeneration) {
                                    return;
                                }
                                Log.d(TAG, "startSearch2 failed " + site.getSiteName() + " Exception " + e.toString());
                                mSearchCompletionNumber += 1;
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshSearchResult();
                                    }
                                });
                            }
                        });
                    }).start();
                }
            });
        }catch (Exception e){
            // Any exception from the proxy check or setup is caught here and not reported.
            e.toString();
        }
    }

    /**
     * 获取网络线路总数
     */
    public int getLineCount() {
        // Total expected replies is the sum of both sources' line counts; for example, 5
        // SearchMethod lines and 3 VideoSearch lines give 8.
        return SearchMethod.getLineCount() + VideoSearch.getLineCount();
    }

    /**
     * 刷新搜索结果
     */
    public void refreshSearchResult() {
        // Runs on the status view's queue. Once the completion count equals the line total, it
        // hides the ring and shows the item count; otherwise it shows progress such as
        // "正在搜索中...3/8" for 3 of 8 sources.
        mSearchResult.post(new Runnable() {
            @Override
            public void run() {
                if (mSearchCompletionNumber == getLineCount()) {
                    mProgressBar.setVisibility(View.GONE);//隐藏进度条（加载圆环）
                    mSearchResult.setText(String.format("搜索完成（共%s个结果）", mSearchResultNumber));
                } else {
                    mSearchResult.setText(String.format("正在搜索中...%s/%s", mSearchCompletionNumber, getLineCount()));
                }
            }
        });
    }
}
