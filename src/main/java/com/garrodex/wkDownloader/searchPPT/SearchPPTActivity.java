/*
 * Runs a PPT template search across several sites and shows each site's results on its own
 * swipeable page. Text typed into either edit box, or picked from the history popup, goes to
 * search(), which stores the keyword, records it in the LitePal history table and calls reload().
 * reload() resets the shared page counters, clears every adapter and starts the first four fetch
 * methods. Each fetch method builds a URL from the keyword and its page counter, cuts result cards
 * out of the returned HTML between fixed markers and appends the cards that pass the keyword check
 * to its adapter. Each page's refresh and load-more listeners call the same fetch methods again
 * with the stored keyword.
 */
package com.garrodex.wkDownloader.searchPPT;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrodex.appupdate.util.TextUtil;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BaseActivity;
import com.garrodex.wkDownloader.adapter.DynamicFragmentAdapter;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.config.AppConfig;
import com.ralverel.simple.adapter.TabAdapter;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.OkHttpUtil;
import com.garrodex.wkDownloader.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.litepal.LitePal;

/**
 * The five adapter, refresh layout and page counter fields are used in parallel sets: set N is
 * built by initRecyclerViewN, filled by one fetch method and shown as entry N-1 of viewList.
 */
public class SearchPPTActivity extends BaseActivity {
    private static final String TAG = "SearchDiskActivity2";
    private AppCompatEditText mEdit;
    private AppCompatEditText mEdit2;
    private AttachPopupView attachPopupView;
    private PPTLlistViewAdapter mPPTLlistViewAdapter;
    private PPTLlistViewAdapter mPPTLlistViewAdapter2;
    private PPTLlistViewAdapter mPPTLlistViewAdapter3;
    private PPTLlistViewAdapter mPPTLlistViewAdapter4;
    private PPTLlistViewAdapter mPPTLlistViewAdapter5;
    private MaterialCardView mCardView;
    private SmartRefreshLayout refreshLayout1;
    private SmartRefreshLayout refreshLayout2;
    private SmartRefreshLayout refreshLayout3;
    private SmartRefreshLayout refreshLayout4;
    private SmartRefreshLayout refreshLayout5;
    /**
     * page2 starts at 0 while the others start at 1; reload() and each refresh listener restore
     * these same starting values, and load-more adds one before fetching.
     */
    int page1 = 1;
    int page2 = 0;
    int page3 = 1;
    int page4 = 1;
    int page5 = 1;
    /**
     * Created again on every search(); only get_熊猫_Data's callback and the blocked-keyword branch
     * of reload() dismiss it.
     */
    public LoadingPopupView mLoadingPopupView1;
    private TabLayout tabLayout;
    private ViewPager mViewPager;
    private DynamicFragmentAdapter mPagerAdapter;
    private ViewGroup mSearchEmptylayout;
    /**
     * The last accepted search text; the refresh and load-more listeners fetch with this value, so
     * it must be set before any page is pulled.
     */
    private String keyword;
    private int viewPageIndex = 0;

    /**
     * Filled in order by initRecyclerView to initRecyclerView5, so index 0 is the first source's
     * page; initTabLayout hands this list to TabAdapter and the page-change switch relies on the
     * same order.
     */
    private final List<View> viewList = new ArrayList<>();
    private TabAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initView() looks up its views by id.
        setContentView(R.layout.activity_search_ppt);

        // 初始化控件
        initView();

        // Dark status-bar text is used only when the system is not in dark mode, so the text stays
        // readable against the bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(!DarkThemeUtil.systemIsInDarkMode(this))
                .titleBar(R.id.toolbar)
                .navigationBarColor(R.color.main_bg_color)
                .init();
    }

    /**
     * Reports every menu item as unhandled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * Builds the five result pages before the ViewPager and tab setup, because initTabLayout later
     * wraps viewList, which these calls fill.
     */
    public void initView() {
        // The back control closes the activity.
        findViewById(R.id.fanhui).setOnClickListener(v -> finish());
        findViewById(R.id.hint).setOnClickListener(v -> {
            Utils.showHint(SearchPPTActivity.this, "hello,欢迎使用找ppt", "PPT来自于互联网，由于检索源网站可能会存在规则更改，或不可抗拒的原因关闭，会导致部分接口的无法使用，但不需要担心，我们收到反馈后会及时修复的。");
        });

        // 初始化熊猫RecyclerView
        mPPTLlistViewAdapter = new PPTLlistViewAdapter(App.getContext());
        // Each initRecyclerView call inflates one page, wires its refresh listeners to its own
        // page counter and appends the page to viewList.
        initRecyclerView(mPPTLlistViewAdapter);
        // 初始化第1ppt的RecyclerView
        mPPTLlistViewAdapter2 = new PPTLlistViewAdapter(App.getContext());
        initRecyclerView2(mPPTLlistViewAdapter2);
        // 初始化优品的RecyclerView
        mPPTLlistViewAdapter3 = new PPTLlistViewAdapter(App.getContext());
        initRecyclerView3(mPPTLlistViewAdapter3);
        // 初始化赞芽的RecyclerView
        mPPTLlistViewAdapter4 = new PPTLlistViewAdapter(App.getContext());
        initRecyclerView4(mPPTLlistViewAdapter4);

        // 初始兄弟盘的RecyclerView
        mPPTLlistViewAdapter5 = new PPTLlistViewAdapter(App.getContext());
        initRecyclerView5(mPPTLlistViewAdapter5);


        // 动态Tab
        tabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.viewpager);
        // A fragment adapter with a null list is installed and its titles cleared, so the pager
        // shows nothing until initTabLayout replaces it with the view-based TabAdapter.
        mPagerAdapter = new DynamicFragmentAdapter(getSupportFragmentManager(), null);
        mViewPager.setAdapter(mPagerAdapter);

        mPagerAdapter.clearTitle();
        mPagerAdapter.notifyDataSetChanged();

        // 搜索为空时候显示的布局
        mSearchEmptylayout = findViewById(R.id.searchEmpty);
        // The empty-result layout is reused as a placeholder; load_gif() and the page-change
        // listener toggle its visibility.
        TextView mTitle = mSearchEmptylayout.findViewById(R.id.title);
        TextView mSubTitle = mSearchEmptylayout.findViewById(R.id.subTitle);
        mTitle.setText("找PPT");
        mTitle.setTextColor(ContextCompat.getColor(App.getContext(), R.color.bg_blue_tint));
        mSubTitle.setText("搜索各种会员PPT");

        mEdit = findViewById(R.id.edit);
        mEdit2 = findViewById(R.id.edit2);

        // The keyboard shows a search action, and the key listener below handles Enter.
        mEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        mEdit.invalidate();
        mEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts a search; the key-up and every other key
                // return false so the edit box still handles them.
                if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }

                // Empty text is rejected with a toast, but the event still counts as handled so
                // Enter does not reach the edit box.
                if (TextUtils.isEmpty(mEdit.getText().toString())) {
                    Toast("请输入关键字");
                    return true;
                }
                search(mEdit.getText().toString());
                return true;
            }
        });

        // The second edit box follows the same Enter rules as the first and also calls search().
        mEdit2.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEdit2.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        mEdit2.invalidate();
        mEdit2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }

                if (TextUtils.isEmpty(mEdit2.getText().toString())) {
                    Toast("请输入关键字");
                    return true;
                }
                search(mEdit2.getText().toString());
                return true;
            }
        });

        // The search button runs the same empty check as the key listener, then searches with the
        // first box's text.
        findViewById(R.id.search).setOnClickListener(v -> {
            if (TextUtils.isEmpty(mEdit.getText().toString())) {
                Toast("搜索内容不能为空");
                return;
            }
            search(mEdit.getText().toString());
        });

        findViewById(R.id.search2).setOnClickListener(v -> {
            if (TextUtils.isEmpty(mEdit2.getText().toString())) {
                Toast("搜索内容不能为空");
                return;
            }
            search(mEdit2.getText().toString());
        });
        // History loads newest first because search() deletes and saves a keyword again, which
        // gives it the highest id; a failed query falls back to an empty list.
        List<SearchPPTHistoryModel> historyModels;
        try {
            historyModels = LitePal.order("id desc").find(SearchPPTHistoryModel.class);
        } catch (Exception e) {
            historyModels = new ArrayList<>();
            e.printStackTrace();
        }
        List<String> historyEntries = new ArrayList<>();
        // Entry 0 is the clear command, so stored keywords start at index 1 and historyOnClick
        // treats position 0 specially.
        historyEntries.add("清空记录");

        for (int i = 0; i < historyModels.size(); i++) {
            historyEntries.add(historyModels.get(i).getKeyword());
        }
        // The array is built once here, so keywords saved by later searches, or removed by
        // clearing, show in the popup only after the activity is created again.
        final String[] values = historyEntries.toArray(new String[0]);

        // Both history buttons open the same list, anchored to the button that was tapped.
        findViewById(R.id.history).setOnClickListener(v -> historyOnClick(values, v));
        findViewById(R.id.history2).setOnClickListener(v -> historyOnClick(values, v));

        // tabLayout
        tabLayout.setupWithViewPager(mViewPager);
        // 设置指示器选中的颜色
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
        // 当前Tab页选中字体颜色，其他文字颜色
        tabLayout.setTabTextColors(Color.parseColor("#3779BF"), Color.parseColor("#FFFFFF"));
        // Four tab titles are added while viewList holds five pages.
        tabLayout.addTab(tabLayout.newTab().setText("熊猫办公"));
        tabLayout.addTab(tabLayout.newTab().setText("第1ppt"));
        tabLayout.addTab(tabLayout.newTab().setText("优品"));
        tabLayout.addTab(tabLayout.newTab().setText("赞芽"));
    }


    /**
     * Shows the history list as a popup attached to the tapped view; the popup lets touches pass
     * through to the views behind it and has no shadow.
     */
    private void historyOnClick(String[] values, View v) {
        attachPopupView = new XPopup.Builder(this)
                .hasShadowBg(false) // 不要阴影背景
                .isClickThrough(true) // 点击透传
                .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(this)) // 设置是否为暗色主题
                .atView(v) // 当使用atView() 方法时，不需要指定坐标
                .asAttachList(values,
                        null,
                        (position, text) -> {
                            // Position 0 is the clear entry added in initView, so it deletes every
                            // history row instead of searching.
                            if (position == 0) {
                                LitePal.deleteAll(SearchPPTHistoryModel.class);
                                Toast("已清空全部记录");
                                return;
                            }
                            // A chosen keyword is written into the first edit box and searched,
                            // whichever history button opened the popup.
                            mEdit.setText(text);
                            search(text);
                        }, 0, 0);
        attachPopupView.show();
    }

    /**
     * The loading popup is shown before the empty check, and it is replaced by a new one on each
     * call.
     */
    public void search(String text) {
        mLoadingPopupView1 = new XPopup.Builder(this)
                .asLoading("正在加载中...");
        /* 弹出加载动画 */
        mLoadingPopupView1.show();

        // An empty string returns here, before keyword, the network and the history table are
        // touched.
        if (text.equals("")) {
            Toast("搜索关键字不能为空");
            return;
        }
        // Stored before reload() so that later refresh and load-more requests use this same text.
        keyword = text;
        // 重新加载联网
        reload(text);

        // 隐藏输入法
        Utils.hideKeyboard(getCurrentFocus());

        // Deleting any earlier row with the same keyword before saving keeps one row per keyword,
        // and the new row's higher id moves it to the top of the history.
        try {
            if (LitePal.where("keyword = ?", text).find(SearchPPTHistoryModel.class).size() > 0) {
                LitePal.deleteAll(SearchPPTHistoryModel.class, "keyword = ?", text);
            }
            // A database failure is only printed; the search has already started, so results still
            // load.
            new SearchPPTHistoryModel(text).save();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 初始化熊猫RecyclerView
     */
    private void initRecyclerView(PPTLlistViewAdapter mPPTLlistViewAdapter) {
        // Inflated with a null parent and attachToRoot false; the pager adds the view later.
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView mRecyclerView = pageView.findViewById(R.id.recycler_view);
        // Two columns in a staggered vertical grid, with vertical scrolling always on.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mPPTLlistViewAdapter);

        // Load-more advances page1 and fetches the next page; refresh resets to page 1, clears the
        // adapter and fetches again.
        refreshLayout1 = pageView.findViewById(R.id.refreshLayout);
        refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page1 += 1;
                get_熊猫_Data(keyword);
            }
        });

        // Because get_熊猫_Data calls initTabLayout when page1 is 1, a pull-to-refresh on this page
        // also rebuilds the pager adapter and tabs.
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page1 = 1;
                mPPTLlistViewAdapter.clear();
                get_熊猫_Data(keyword);
            }
        });
        // Added first, so this is pager position 0.
        viewList.add(pageView);
    }

    /**
     * 初始化第1ppt的RecyclerView
     */
    private void initRecyclerView2(PPTLlistViewAdapter mPPTLlistViewAdapter) {
        // Same page layout and grid as the first source, feeding the second adapter at pager
        // position 1.
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView mRecyclerView = pageView.findViewById(R.id.recycler_view);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mPPTLlistViewAdapter);

        refreshLayout2 = pageView.findViewById(R.id.refreshLayout);
        refreshLayout2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page2 += 1;
                get_第1ppt_Data(keyword);
            }
        });

        refreshLayout2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to 0, not 1, to match the starting value used in reload() for this source.
                page2 = 0;
                mPPTLlistViewAdapter.clear();
                get_第1ppt_Data(keyword);
            }
        });
        viewList.add(pageView);
    }


    /**
     * 初始化优品的RecyclerView
     */
    private void initRecyclerView3(PPTLlistViewAdapter mPPTLlistViewAdapter) {
        // Third source page at pager position 2, using page3 starting from 1.
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView mRecyclerView = pageView.findViewById(R.id.recycler_view);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mPPTLlistViewAdapter);

        refreshLayout3 = pageView.findViewById(R.id.refreshLayout);
        refreshLayout3.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page3 += 1;
                get_优品_Data(keyword);

            }
        });

        refreshLayout3.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page3 = 1;
                mPPTLlistViewAdapter.clear();
                get_优品_Data(keyword);
            }
        });
        viewList.add(pageView);
    }

    /**
     * 初始化赞芽的RecyclerView
     */
    private void initRecyclerView4(PPTLlistViewAdapter mPPTLlistViewAdapter) {
        // Fourth source page at pager position 3.
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView mRecyclerView = pageView.findViewById(R.id.recycler_view);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mPPTLlistViewAdapter);

        refreshLayout4 = pageView.findViewById(R.id.refreshLayout);
        refreshLayout4.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

        // Refresh resets page4, clears this adapter and refetches with the stored keyword.
        refreshLayout4.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page4 = 1;
                mPPTLlistViewAdapter.clear();
                get_赞芽_Data(keyword);
            }
        });
        viewList.add(pageView);
    }


    /**
     * 初始兄弟盘的RecyclerView
     */
    private void initRecyclerView5(PPTLlistViewAdapter mPPTLlistViewAdapter) {
        // Fifth page at pager position 4; reload() does not start this source, so its results load
        // only through the refresh and load-more listeners set here.
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView mRecyclerView = pageView.findViewById(R.id.recycler_view);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mPPTLlistViewAdapter);

        // Load-more advances page5, which get_兄弟盘_Data substitutes into its URL template.
        refreshLayout5 = pageView.findViewById(R.id.refreshLayout);
        refreshLayout5.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page5 += 1;
                get_兄弟盘_Data(keyword);
            }
        });

        refreshLayout5.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page5 = 1;
                mPPTLlistViewAdapter.clear();
                get_兄弟盘_Data(keyword);
            }
        });
        viewList.add(pageView);
    }


    /**
     * Checks the text, resets all paging and starts four fetches; a nonzero result from
     * Utils.检测是否包含违规词 stops the search before any adapter is cleared.
     */
    public void reload(String text) {
        int 检测结果 = Utils.检测是否包含违规词(AppConfig.侵权违禁, text);
        if (检测结果 != 0) {
            Toast.makeText(App.getContext(), "禁止搜索该关键字", Toast.LENGTH_SHORT).show();
            // The popup is null only if reload() runs before any search(); the null check covers
            // that case.
            if (mLoadingPopupView1 != null) {
                mLoadingPopupView1.dismiss();
            }
            return;
        }
        // The empty layout is shown first, and get_熊猫_Data hides it again as soon as it starts.
        load_gif(true);
        // The counters are reset before the fetch calls, because each fetch reads its counter when
        // it builds the URL.
        page1 = 1;
        page2 = 0;
        page3 = 1;
        page4 = 1;
        page5 = 1;
        // All five adapters are cleared so old cards never mix with the new keyword's results,
        // even though only four fetches follow.
        mPPTLlistViewAdapter.clear();
        mPPTLlistViewAdapter2.clear();
        mPPTLlistViewAdapter3.clear();
        mPPTLlistViewAdapter4.clear();
        mPPTLlistViewAdapter5.clear();

        // The four requests are sent one after another; their callbacks may finish in any order,
        // and each fills only its own adapter.
        get_熊猫_Data(text);
        get_第1ppt_Data(text);
        get_优品_Data(text);
        get_赞芽_Data(text);
    }

    /**
     * true shows the empty-result layout, false hides it.
     */
    private void load_gif(Boolean showEmpty) {
        if (showEmpty) {
            mSearchEmptylayout.setVisibility(View.VISIBLE);
        } else {
            mSearchEmptylayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one results page from the first source, adds the cards that pass the check to the
     * first adapter, and closes the loading popup.
     */
    private void get_熊猫_Data(String text) {
        // Hidden right away, before the response arrives, so the placeholder disappears even if
        // this source returns nothing.
        load_gif(false);

        // The keyword goes into the path as pinyin rather than URL-encoded; for example, keyword
        // "a中" and page1 = 2 give ".../pptmuban/azhong/__zonghe_0_0_0_0_0_0_2.html".
        String Url = "https://www.tukuppt.com/pptmuban/" + toPinyin(text) + "/__zonghe_0_0_0_0_0_0_" + page1 + ".html";

        // Only this source is sent a desktop browser user-agent header; the other sources use the
        // header-less get.
        HashMap<String, String> header = new HashMap<>();
        header.put("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.131 Safari/537.36");
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        okHttpUtil.get(Url, header, new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String html, int code) {
                // Only this source closes the loading popup opened in search(); the other sources
                // never dismiss it. An empty response takes the same path and finds no cards.
                mLoadingPopupView1.dismiss();

                // The results block is cut out first, and the item split then runs only inside it,
                // so matching markers elsewhere on the page are ignored.
                String b_box = TextUtil.getCentreText2(html, "<div class='b-box'>", "<!--尾部按键-->");
                String[] spans = TextUtil.getCentreText(b_box, "<dd>", "</dl>");//返回值是数组

                for (int i = 0; i < spans.length; i++) {
                    String span = spans[i];
                    String url = TextUtil.getCentreText2(span, "href=\"", "\"");
                    String title = TextUtil.getCentreText2(span, "title=\"", "\"");
                    String img = TextUtil.getCentreText2(span, "data-original=\"", "\"");
                    // hrefs are joined to the site origin, and image URLs get "http:" added in
                    // front, which turns a "//host/path" value into an absolute URL.
                    url = "https://www.tukuppt.com" + url;
                    img = "http:" + img;
                    // A card is kept only when the check returns 0 for its title, the same rule
                    // reload() applies to the keyword.
                    int 检测结果 = Utils.检测是否包含违规词(AppConfig.侵权违禁, title);
                    if (检测结果 == 0) {
                        PPTLlistViewAdapter.ListData data = new PPTLlistViewAdapter.ListData();
                        data.setTitle(title);
                        data.setUrl(url);
                        data.setImg(img);
                        Log.d("mLoadingPopupView1", img);
                        mPPTLlistViewAdapter.addData(data);
                    }
                }
                // A refresh finishes after a 1000 ms delay and a load-more finishes at once; the
                // state checks keep a normal search from finishing an indicator that is not
                // running.
                if (refreshLayout1.isRefreshing()) {
                    refreshLayout1.finishRefresh(1000);
                }
                if (refreshLayout1.isLoading()) {
                    refreshLayout1.finishLoadMore();
                }
            }
        });

        // This runs right after the request is sent, not in the callback, so on the first page the
        // pager and tabs are rebuilt before any results arrive.
        if (page1 == 1) {
            // 初始化tabLayout
            initTabLayout();
        }

    }

    //汉字转换为拼音
    public static String toPinyin(String str) {
        // Builds the string one char at a time; an empty input returns "".
        char[] chars = str.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);// 输出小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE); // 不带声调
        String pinyin = "";
        for (int i = 0; i < chars.length; i++) {
            // Only chars above 128 are looked up; ASCII, and char 128 itself, are appended
            // unchanged, so "ppt" stays "ppt".
            if (chars[i] > 128) {
                try {
                    // A character above 128 that has no Hanyu reading is kept as it is.
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                    // A char with several readings uses the first one, in lowercase with no tone
                    // marks.
                    pinyin += readings != null ? readings[0] : String.valueOf(chars[i]);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // If the output format throws, the char is dropped and the loop goes on.
                    e.printStackTrace();
                }
            } else {
                pinyin += chars[i];
            }

        }
        return pinyin;
    }

    /**
     * Queries the second source through a site search URL with a zero-based page number, and adds
     * the cards to the second adapter.
     */
    private void get_第1ppt_Data(String text) {
        String query = Utils.URLEncoder(text, "utf-8");

        // p takes page2 directly, so the first request sends p=0 and each load-more adds one.
        String url = "http://zhannei.baidu.com/cse/site?q=" + query + "&p=" + page2 + "&cc=1ppt.com";
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        okHttpUtil.get(url, new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String html, int code) {
                // An empty body returns before parsing, so no cards are added and the refresh
                // indicators are not finished here.
                if (html.isEmpty()) {
                    return;
                }
                // Each chunk runs from a result heading to the next result container, so one chunk
                // holds one result's link, abstract and image.
                String[] spans = TextUtil.getCentreText(html, "<h3 class=\"c-title\">", "<div class=\"result f s0\" >");//返回值是数组
                for (int i = 0; i < spans.length; i++) {
                    String span = spans[i];
                    String url = TextUtil.getCentreText2(span, "cpos=\"title\" href=\"", "\"");
                    // The title is the abstract text up to the first <em> tag.
                    String title = TextUtil.getCentreText2(span, "<div class=\"c-abstract\" >", "<em>");
                    String img = TextUtil.getCentreText2(span, "src=\"", "\"");
                    // Spaces are passed to TextUtil.filtration with an empty replacement before
                    // the title check.
                    title = TextUtil.filtration(title, " ", "");

                    int 检测结果 = Utils.检测是否包含违规词(AppConfig.侵权违禁, title);
                    if (检测结果 == 0) {
                        PPTLlistViewAdapter.ListData data = new PPTLlistViewAdapter.ListData();
                        data.setTitle(title);
                        data.setUrl(url);
                        data.setImg(img);
                        mPPTLlistViewAdapter2.addData(data);
                    }

                }
                if (refreshLayout2.isRefreshing()) {
                    refreshLayout2.finishRefresh(1000);
                }
                if (refreshLayout2.isLoading()) {
                    refreshLayout2.finishLoadMore();
                }
            }
        });
    }

    /**
     * Queries the third source with the URL-encoded keyword and PageNo taken from page3 (first
     * page 1), and adds the cards to the third adapter.
     */
    private void get_优品_Data(String text) {
        String url = "https://www.ypppt.com/p/search.php?kwtype=1&q=" + Utils.URLEncoder(text, "utf-8") + "&PageNo=" + page3;
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        okHttpUtil.get(url, new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String html, int code) {
                if (html.isEmpty()) {
                    return;
                }
                // Uses the same item markers and fields as the second source; the parsed url and
                // img are stored without adding a host.
                String[] spans = TextUtil.getCentreText(html, "<h3 class=\"c-title\">", "<div class=\"result f s0\" >");//返回值是数组
                for (int i = 0; i < spans.length; i++) {
                    String span = spans[i];
                    String url = TextUtil.getCentreText2(span, "cpos=\"title\" href=\"", "\"");
                    String title = TextUtil.getCentreText2(span, "<div class=\"c-abstract\" >", "<em>");
                    String img = TextUtil.getCentreText2(span, "src=\"", "\"");

                    int 检测结果 = Utils.检测是否包含违规词(AppConfig.侵权违禁, title);
                    if (检测结果 == 0) {
                        PPTLlistViewAdapter.ListData data = new PPTLlistViewAdapter.ListData();
                        data.setTitle(title);
                        data.setUrl(url);
                        data.setImg(img);
                        mPPTLlistViewAdapter3.addData(data);
                    }
                }
                if (refreshLayout3.isRefreshing()) {
                    refreshLayout3.finishRefresh(1000);
                }
                if (refreshLayout3.isLoading()) {
                    refreshLayout3.finishLoadMore();
                }
            }
        });
    }

    /**
     * Requests the fourth source's search page for the URL-encoded keyword; page4 is not part of
     * this URL.
     */
    private void get_赞芽_Data(String text) {
        String url = "https://www.v5ppt.com/search-key/" + Utils.URLEncoder(text, "utf-8") + ".html";

        OkHttpUtil okHttpUtil = new OkHttpUtil();
        okHttpUtil.get(url, new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String html, int code) {
                if (html.isEmpty()) {
                    return;
                }
                // Items are cut between an async-load marker and the closing markup of each card.
                String[] spans = TextUtil.getCentreText(html, "<!--使用异步加载-->", "&nbsp;</a></object> </div>");//返回值是数组
                for (int i = 0; i < spans.length; i++) {
                    String span = spans[i];
                    String url = TextUtil.getCentreText2(span, "href=\"", "\"");
                    String title = TextUtil.getCentreText2(span, "title=\"", "\"");
                    String img = TextUtil.getCentreText2(span, "data-original=\"", "\"");

                    // The href is joined to the site origin, and the image gets "https:" added in
                    // front.
                    url = "https://www.v5ppt.com" + url;
                    img = "https:" + img;
                    int 检测结果 = Utils.检测是否包含违规词(AppConfig.侵权违禁, title);
                    if (检测结果 == 0) {
                        PPTLlistViewAdapter.ListData data = new PPTLlistViewAdapter.ListData();
                        data.setTitle(title);
                        data.setUrl(url);
                        data.setImg(img);
                        mPPTLlistViewAdapter4.addData(data);
                    }
                }
                if (refreshLayout4.isRefreshing()) {
                    refreshLayout4.finishRefresh(1000);
                }
                if (refreshLayout4.isLoading()) {
                    refreshLayout4.finishLoadMore();
                }
            }
        });
    }

    /**
     * Builds its request from a URL template held in AppConfig, and adds text-only cards to the
     * fifth adapter.
     */
    private void get_兄弟盘_Data(String text) {

        String url = AppConfig.兄弟盘_url;
        // The {page} placeholder is filled with page5 and {keyword} with the URL-encoded text.
        url = TextUtil.filtration(url, "{page}", String.valueOf(page5));
        url = TextUtil.filtration(url, "{keyword}", Utils.URLEncoder(text, "utf-8"));
        Log.d(TAG, "get_兄弟盘Url_Data" + url);

        OkHttpUtil okHttpUtil = new OkHttpUtil();
        okHttpUtil.get(url, new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String html, int code) {
                // An empty body is logged and dropped, which leaves any running refresh indicator
                // on this page unfinished.
                if (html.isEmpty()) {
                    Log.d(TAG, "get_兄弟盘_Data >> 空" + html);
                    return;
                }
                Log.d(TAG, "get_兄弟盘_Data" + html);
                // The list area is cut out between the dropdown menu and the cell group, then
                // split into one chunk per row.
                String van_row = TextUtil.getCentreText2(html, "</van-dropdown-menu>", "<van-cell-group>");
                String[] van_rows = TextUtil.getCentreText(van_row, "<van-row>", "</van-card>");//返回值是数组
                // 默认提取所有结果并返回一个数组
                for (int i = 0; i < van_rows.length; i++) {
                    String span = van_rows[i];
                    String url = TextUtil.getCentreText2(span, "<a href=\"", "\"");//链接
                    TextUtil.getCentreText2(span, ">", "</a>");//标题 不准确
                    // The title comes from the styled div inside each row; the next two steps
                    // remove the red highlight style and then every HTML tag, leaving plain text
                    // for the check.
                    String title = TextUtil.getCentreText2(span, " <div style=\"font-size:medium;font-weight: 550;padding-top: 5px;\">", "</div>");//标题
                    title = TextUtil.filtration(title, "'color:red;'", "");//标题

                    title = Utils.DelTagsUtil.delHtmlTags(title);

                    int 检测结果 = Utils.检测是否包含违规词(AppConfig.侵权违禁, title);

                    // The relative href is joined to the site origin before the card is built.
                    url = "https://xiongdipan.com" + url;
                    if (检测结果 == 0) {
                        PPTLlistViewAdapter.ListData data = new PPTLlistViewAdapter.ListData();
                        data.setTitle(title);
                        data.setTime("分享日期:未知");
                        data.setUrl(url);
                        data.setSource("https://xiongdipan.com/提供");
                        data.setSource_button("兄弟盘");
                        // Unlike the other sources, these cards get time, source and button text
                        // and setViewType(9), and have no image.
                        data.setViewType(9);
                        mPPTLlistViewAdapter5.addData(data);
                    }
                }
                if (refreshLayout5.isRefreshing()) {
                    refreshLayout5.finishRefresh(1000);
                }
                if (refreshLayout5.isLoading()) {
                    refreshLayout5.finishLoadMore();
                }
            }
        });
    }

    /**
     * Swaps the pager to a view-based TabAdapter over viewList and rebuilds the tab strip; it runs
     * each time the first source fetches page 1.
     */
    private void initTabLayout() {
        mAdapter = new TabAdapter(viewList);
        // This replaces the fragment adapter installed in initView, so the pager now shows the
        // inflated result pages.
        mViewPager.setAdapter(mAdapter);
        // 监听切换Tab页选中状态
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the selected position, then shows the empty-result layout only when that
                // page's adapter has no items, for example when switching to a page whose fetch
                // returned nothing.
                viewPageIndex = position;
                // Cases 0 to 4 match the order in which the initRecyclerView methods filled
                // viewList.
                switch (position) {
                    case 0:
                        int ItemCount = mPPTLlistViewAdapter.getItemCount();
                        if ((ItemCount != 0)) {
                            mSearchEmptylayout.setVisibility(View.GONE);
                        } else {
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        int ItemCount2 = mPPTLlistViewAdapter2.getItemCount();
                        if ((ItemCount2 != 0)) {
                            mSearchEmptylayout.setVisibility(View.GONE);
                        } else {
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        int ItemCount3 = mPPTLlistViewAdapter3.getItemCount();
                        if ((ItemCount3 != 0)) {
                            mSearchEmptylayout.setVisibility(View.GONE);
                        } else {
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        int ItemCount4 = mPPTLlistViewAdapter4.getItemCount();
                        if ((ItemCount4 != 0)) {
                            mSearchEmptylayout.setVisibility(View.GONE);
                        } else {
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        int ItemCount5 = mPPTLlistViewAdapter5.getItemCount();
                        if ((ItemCount5 != 0)) {
                            mSearchEmptylayout.setVisibility(View.GONE);
                        } else {
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });

        // 让TabLayout和ViewPager关联起来
        tabLayout.setupWithViewPager(mViewPager);
        // 设置指示器选中的颜色
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
        // 当前Tab页选中字体颜色，其他文字颜色
        tabLayout.setTabTextColors(Color.parseColor("#3779BF"), Color.parseColor("#FFFFFF"));
        // 清除所有tab
        tabLayout.removeAllTabs();
        // setupWithViewPager builds tabs from the adapter, but these are then removed and four
        // titled tabs are added for the five pages.
        tabLayout.addTab(tabLayout.newTab().setText("熊猫办公"));
        tabLayout.addTab(tabLayout.newTab().setText("第1ppt"));
        tabLayout.addTab(tabLayout.newTab().setText("优品"));
        tabLayout.addTab(tabLayout.newTab().setText("赞芽"));
    }

}
