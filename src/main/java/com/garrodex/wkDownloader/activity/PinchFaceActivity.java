/*
 * Shows ten category pages of face presets in a tabbed pager. Each page is a two-column grid fed
 * by its own adapter, refresh layout and page counter, and it is filled by
 * DataCorrection.PinchFace with a fixed tab id string for that category. initView inflates the ten
 * pages into viewList in tab order, attaches click handlers and a placeholder pager adapter, and
 * then calls getHeadData. getHeadData resets every counter and adapter and starts all ten
 * first-page requests. Each response is appended on the UI thread, ends any active refresh or
 * load-more, and updates one shared empty layout; tab 1's first-page response installs the real
 * pager adapter over viewList.
 */
package com.garrodex.wkDownloader.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.adapter.DynamicFragmentAdapter;
import com.ralverel.simple.adapter.PinchFaceLlistViewAdapter;
import com.garrodex.wkDownloader.app.App;
import com.ralverel.simple.model.PinchFaceModel;
import com.ralverel.simple.adapter.TabAdapter;
import com.ralverel.simple.model.DataBase;
import com.ralverel.simple.utils.DataCorrection;
import com.ralverel.simple.helper.HttpData;
import com.ralverel.simple.activity.PinchFaceParticularsActivity;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All list state lives in the numbered field groups below, and suffix N consistently means the
 * N-th tab: AdapterN, refreshLayoutN, pageN, initRecyclerViewN and get_DataN belong together, and
 * pager position N-1 shows that tab.
 */
public class PinchFaceActivity extends BaseActivity {

    private static final String TAG = "SearchDiskActivity2";

    private TabLayout tabLayout;
    private ViewPager mViewPager;
    private LoadingPopupView mLoadingPopupView;
    /**
     * One adapter per tab. AdapterN backs the page at pager position N-1, and onPageSelected
     * relies on that mapping when it turns a position back into an adapter.
     */
    private PinchFaceLlistViewAdapter Adapter1,Adapter2,Adapter3,Adapter4,Adapter5,Adapter6,Adapter7,Adapter8,Adapter9,Adapter10;
    /**
     * Each one is assigned inside initRecyclerViewN from the page it inflates, so it stays null
     * until initView has run. The get_DataN callbacks read these fields to end a refresh or
     * load-more.
     */
    private SmartRefreshLayout refreshLayout1,refreshLayout2,refreshLayout3,refreshLayout4,refreshLayout5,refreshLayout6,refreshLayout7,refreshLayout8,refreshLayout9,refreshLayout10;
    /**
     * Holds the next page to request for each tab, starting at 1. Load-more increments the counter
     * before requesting, while pull-to-refresh and getHeadData reset it to 1. For example, two
     * load-mores on tab 2 request pages 2 and 3, and a refresh then sets page2 back to 1 and
     * requests page 1.
     */
    int page1 = 1,page2 = 1,page3 = 1,page4 = 1,page5 = 1,page6 = 1,page7 = 1,page8 = 1,page9 = 1,page10 = 1;
    private String keyword;
    /**
     * Holds the pages in the order the initRecyclerView methods append them, and TabAdapter shows
     * them in that order. Index k here must therefore match the tab label added at position k and
     * case k in onPageSelected.
     */
    private final List<View> viewList = new ArrayList<>();
    List<DataBase> baseList = new ArrayList<>();
    List<DataBase> baseList2 = new ArrayList<>();
    List<DataBase> baseList3 = new ArrayList<>();
    private final HashMap<Integer,String> isLoad = new HashMap<>();
    /**
     * One layout is shared by all ten pages. It is shown while the first requests are pending and
     * whenever the adapter just checked has no items, and hidden otherwise.
     */
    private ViewGroup mSearchEmptylayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinch_face);
        // Must run after setContentView because it looks up views in that layout. It also starts
        // the network requests at its end.
        initView();
        // Status bar icons are dark only when the system is not in dark mode. The toolbar gets
        // status bar padding, and the navigation bar takes the main background color.
        ImmersionBar.with(this)
                .statusBarDarkFont(!DarkThemeUtil.systemIsInDarkMode(this))
                .titleBar(R.id.toolbar).navigationBarColor(R.color.main_bg_color)
                .init();

    }

    /**
     * Builds all ten pages and their click handlers before touching the pager. Because the
     * requests start only at the very end, viewList already holds every page by the time any
     * response can reach initTabLayout.
     */
    public void initView(){

        findViewById(R.id.fanhui).setOnClickListener(view -> finish());
        // Shows a fixed four-step usage hint in a dialog through Utils.showHint; nothing else on
        // the screen depends on it.
        findViewById(R.id.Instructions).setOnClickListener(view -> {
            Utils.showHint(PinchFaceActivity.this,"和平精英捏脸说明",
                    "第一步:点击更换形象\n" +
                            "第二步:点击编辑\n" +
                            "第三步:点击更多\n" +
                            "第四步:输入已复制的代码");
        });
        // Kept in a field because load_gif, isNull and onPageSelected all toggle its visibility.
        mSearchEmptylayout = findViewById(R.id.searchEmpty);

        // The assignment inside the call stores the adapter in Adapter1 before initRecyclerView
        // runs. The click listener, the refresh listeners and get_Data1 therefore all work on this
        // one instance. The application context is passed rather than the activity.
        initRecyclerView(Adapter1 = new PinchFaceLlistViewAdapter(App.getContext()));
        // Tapping a card opens PinchFaceParticularsActivity with the item's name, icon, second
        // icon and id under the keys Pinch1 to Pinch4. The other nine tabs repeat this block with
        // their own adapter, so any change to these keys has to be made in all ten places.
        Adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                // position is the index reported by the adapter that was tapped, so getItem reads
                // the row the user actually touched in this tab.
                intent.putExtra("Pinch1", Adapter1.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter1.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter1.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter1.getItem(position).getId());
                PinchFaceActivity.this.startActivity(intent);
            }
        });

        // Tab 2 follows the same pattern. By the time its listener can fire, Adapter2 has already
        // been assigned by this line.
        initRecyclerView2(Adapter2 = new PinchFaceLlistViewAdapter(App.getContext()));
        Adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter2.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter2.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter2.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter2.getItem(position).getId());
                PinchFaceActivity.this.startActivity(intent);
            }
        });

        initRecyclerView3(Adapter3 = new PinchFaceLlistViewAdapter(App.getContext()));
        Adapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter3.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter3.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter3.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter3.getItem(position).getId());
                PinchFaceActivity.this.startActivity(intent);
            }
        });

        initRecyclerView4(Adapter4 = new PinchFaceLlistViewAdapter(App.getContext()));
        Adapter4.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter4.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter4.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter4.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter4.getItem(position).getId());
                PinchFaceActivity.this.startActivity(intent);
            }
        });
        initRecyclerView5(Adapter5 = new PinchFaceLlistViewAdapter(App.getContext()));
        Adapter5.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter5.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter5.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter5.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter5.getItem(position).getId());
                PinchFaceActivity.this.startActivity(intent);
            }
        });
        initRecyclerView6(Adapter6 = new PinchFaceLlistViewAdapter(App.getContext()));
        Adapter6.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter6.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter6.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter6.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter6.getItem(position).getId());
                PinchFaceActivity.this.startActivity(intent);
            }
        });
        initRecyclerView7(Adapter7 = new PinchFaceLlistViewAdapter(App.getContext()));
        Adapter7.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter7.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter7.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter7.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter7.getItem(position).getId());
                PinchFaceActivity.this.startActivity(intent);
            }
        });
        initRecyclerView8(Adapter8 = new PinchFaceLlistViewAdapter(App.getContext()));
        Adapter8.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter8.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter8.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter8.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter8.getItem(position).getId());
                PinchFaceActivity.this.startActivity(intent);
            }
        });
        initRecyclerView9(Adapter9 = new PinchFaceLlistViewAdapter(App.getContext()));
        Adapter9.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter9.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter9.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter9.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter9.getItem(position).getId());
                PinchFaceActivity.this.startActivity(intent);
            }
        });
        // Tab 10 is the last page built, so it ends up at pager position 9.
        initRecyclerView10(Adapter10 = new PinchFaceLlistViewAdapter(App.getContext()));
        Adapter10.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter10.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter10.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter10.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter10.getItem(position).getId());
                PinchFaceActivity.this.startActivity(intent);
            }
        });

        // Before any data arrives, the pager gets a DynamicFragmentAdapter with a null second
        // argument so the TabLayout has something to link to. initTabLayout later replaces it with
        // a TabAdapter over viewList.
        tabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.viewpager);
        //初始化viewpager的计数
        DynamicFragmentAdapter mAdapter = new DynamicFragmentAdapter(getSupportFragmentManager(), null);
        mViewPager.setAdapter(mAdapter);
        mAdapter.clearTitle();
        mAdapter.notifyDataSetChanged();
        // setupWithViewPager fills tabs from the pager adapter, so it runs before the manual
        // addTab calls below and does not replace them.
        tabLayout.setupWithViewPager(mViewPager);

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5E5959")); //选中的Tab下划线颜色
        tabLayout.setTabTextColors(Color.parseColor("#CCCCCC"), Color.parseColor("#5E5959")); //设置默认/选中颜色
        // Label order must match viewList and the get_DataN tab ids. Position 0 is tab 1, which
        // requests with "@"; position 1 is tab 2, which requests with "动漫"; and so on through
        // position 9.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("二次元"));
        tabLayout.addTab(tabLayout.newTab().setText("古风"));
        tabLayout.addTab(tabLayout.newTab().setText("大叔"));
        tabLayout.addTab(tabLayout.newTab().setText("小鲜肉"));
        tabLayout.addTab(tabLayout.newTab().setText("帅哥"));
        tabLayout.addTab(tabLayout.newTab().setText("御姐"));
        tabLayout.addTab(tabLayout.newTab().setText("恶搞"));
        tabLayout.addTab(tabLayout.newTab().setText("美女"));
        tabLayout.addTab(tabLayout.newTab().setText("萝莉"));

        AppBarLayout appBarLayout = findViewById(R.id.appbar);

        // 布局滚动监听回调
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Logs the offset against the total scroll range each time the app bar moves.
                Log.d("onOffsetChanged",verticalOffset+" appBarLayout: "+appBarLayout.getTotalScrollRange());

                // verticalOffset==0完全展开，verticalOffset==-appBarLayout.getTotalScrollRange()完全折叠
                if (verticalOffset == 0) {
                } else {
                    // 达到折叠高度
                    if (appBarLayout.getTotalScrollRange() == Math.abs(verticalOffset)) {

                    } else {

                    }
                }
            }
        });

        /**
         * 搜索
         */
        getHeadData();

    }

    /**
     * Inflates one search_list page, wires its grid and refresh callbacks for tab 1, and appends
     * the page to viewList. The other nine initRecyclerView methods differ only in field suffix
     * and tab id string. Each must be called exactly once and in tab order; a second call would
     * append a duplicate page and shift every later position.
     */
    private void initRecyclerView(PinchFaceLlistViewAdapter adapter) {
        // Inflated with no parent and not attached here; the page reaches the screen only through
        // viewList and the pager adapter.
        LinearLayout linearLayout= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list,null,false);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.recycler_view);
        // Two columns, so the cards are laid out in pairs per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // Keeps up to 999 off-screen item views without rebinding them. This trades memory for
        // smooth scrolling back through pages that are already loaded.
        recyclerView.setItemViewCacheSize(999); //设置缓存
        // Looked up inside this page rather than the activity, because every page has its own
        // refreshLayout with the same id.
        refreshLayout1 = linearLayout.findViewById(R.id.refreshLayout);
        refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves before the request, so the call asks for the next unseen page.
                // With page1 at 1, the first load-more requests page 2.
                page1 = page1+1;
                get_Data1("@",page1);
            }
        });
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets the counter and clears the list before requesting; otherwise the new page
                // 1 rows would be appended after the rows already shown. Because page1 is 1 again
                // when the response arrives, get_Data1 also rebuilds the pager adapter.
                page1 = 1;
                // adapter is the same instance as Adapter1, passed in from initView.
                adapter.clear();
                get_Data1("@",page1);
            }
        });
        // The index in viewList becomes this page's pager position, here 0.
        viewList.add(linearLayout);
    }

    private void initRecyclerView2(PinchFaceLlistViewAdapter adapter) {
        LinearLayout linearLayout= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list,null,false);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(999); //设置缓存
        refreshLayout2 = linearLayout.findViewById(R.id.refreshLayout);
        refreshLayout2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Same paging rule as tab 1. The tab id string "动漫" must match the one getHeadData
                // uses for tab 2, or a refresh and a reload would show different content.
                page2 = page2+1;
                get_Data2("动漫",page2);
            }
        });
        refreshLayout2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page2 = 1;
                Adapter2.clear();
                get_Data2("动漫",page2);
            }
        });
        viewList.add(linearLayout);
    }

    /**
     * Tab 3 page, ending up at position 2; its tab id string "古风" matches the tab label text.
     */
    private void initRecyclerView3(PinchFaceLlistViewAdapter adapter) {
        LinearLayout linearLayout= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list,null,false);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(999); //设置缓存
        refreshLayout3 = linearLayout.findViewById(R.id.refreshLayout);
        refreshLayout3.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page3 = page3+1;
                get_Data3("古风",page3);
            }
        });
        refreshLayout3.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page3 = 1;
                Adapter3.clear();
                get_Data3("古风",page3);
            }
        });
        viewList.add(linearLayout);
    }

    /**
     * Tab 4 page, at position 3 with tab id "大叔".
     */
    private void initRecyclerView4(PinchFaceLlistViewAdapter adapter) {
        LinearLayout linearLayout= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list,null,false);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(999); //设置缓存
        refreshLayout4 = linearLayout.findViewById(R.id.refreshLayout);
        refreshLayout4.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page4 = page4+1;
                get_Data4("大叔",page4);
            }
        });
        refreshLayout4.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page4 = 1;
                Adapter4.clear();
                get_Data4("大叔",page4);
            }
        });
        viewList.add(linearLayout);
    }

    /**
     * Tab 5 page, at position 4 with tab id "小鲜肉".
     */
    private void initRecyclerView5(PinchFaceLlistViewAdapter adapter) {
        LinearLayout linearLayout= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list,null,false);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(999); //设置缓存
        refreshLayout5 = linearLayout.findViewById(R.id.refreshLayout);
        refreshLayout5.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page5 = page5+1;
                get_Data5("小鲜肉",page5);
            }
        });
        refreshLayout5.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page5 = 1;
                Adapter5.clear();
                get_Data5("小鲜肉",page5);
            }
        });
        viewList.add(linearLayout);
    }

    /**
     * Tab 6 page, at position 5 with tab id "帅哥".
     */
    private void initRecyclerView6(PinchFaceLlistViewAdapter adapter) {
        LinearLayout linearLayout= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list,null,false);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(999); //设置缓存
        refreshLayout6 = linearLayout.findViewById(R.id.refreshLayout);
        refreshLayout6.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page6 = page6+1;
                get_Data6("帅哥",page6);
            }
        });
        refreshLayout6.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page6 = 1;
                Adapter6.clear();
                get_Data6("帅哥",page6);
            }
        });
        viewList.add(linearLayout);
    }

    /**
     * Tab 7 page, at position 6 with tab id "御姐".
     */
    private void initRecyclerView7(PinchFaceLlistViewAdapter adapter) {
        LinearLayout linearLayout= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list,null,false);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(999); //设置缓存
        refreshLayout7 = linearLayout.findViewById(R.id.refreshLayout);
        refreshLayout7.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page7 = page7+1;
                get_Data7("御姐",page7);
            }
        });
        refreshLayout7.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page7 = 1;
                Adapter7.clear();
                get_Data7("御姐",page7);
            }
        });
        viewList.add(linearLayout);
    }

    /**
     * Tab 8 page, at position 7 with tab id "恶搞".
     */
    private void initRecyclerView8(PinchFaceLlistViewAdapter adapter) {
        LinearLayout linearLayout= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list,null,false);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(999); //设置缓存
        refreshLayout8 = linearLayout.findViewById(R.id.refreshLayout);
        refreshLayout8.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page8 = page8+1;
                get_Data8("恶搞",page8);
            }
        });
        refreshLayout8.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page8 = 1;
                Adapter8.clear();
                get_Data8("恶搞",page8);
            }
        });
        viewList.add(linearLayout);
    }

    /**
     * Tab 9 page, at position 8 with tab id "美女".
     */
    private void initRecyclerView9(PinchFaceLlistViewAdapter adapter) {
        LinearLayout linearLayout= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list,null,false);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(999); //设置缓存
        refreshLayout9 = linearLayout.findViewById(R.id.refreshLayout);
        refreshLayout9.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page9 = page9+1;
                get_Data9("美女",page9);
            }
        });
        refreshLayout9.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page9 = 1;
                Adapter9.clear();
                get_Data9("美女",page9);
            }
        });
        viewList.add(linearLayout);
    }

    /**
     * Last page added, so it sits at position 9, which matches case 9 in onPageSelected and the
     * last tab label.
     */
    private void initRecyclerView10(PinchFaceLlistViewAdapter adapter) {
        LinearLayout linearLayout= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list,null,false);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(999); //设置缓存
        refreshLayout10 = linearLayout.findViewById(R.id.refreshLayout);
        refreshLayout10.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page10 = page10+1;
                get_Data10("萝莉",page10);
            }
        });
        refreshLayout10.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page10 = 1;
                Adapter10.clear();
                get_Data10("萝莉",page10);
            }
        });
        viewList.add(linearLayout);
    }


    /**
     * Full reload: shows the shared layout, resets all ten counters to 1, empties every adapter
     * and requests page 1 for each tab. Nothing here waits between requests; each callback updates
     * the shared layout when it runs.
     */
    public void getHeadData() {
        // Shows mSearchEmptylayout until a callback's isNull finds items and hides it.
        load_gif(true);
        page1 = 1;page2 = 1;page3 = 1;page4 = 1;page5 = 1;page6 = 1;page7 = 1;page8 = 1;page9 = 1;page10 = 1;
        // Clearing before the requests stops a reload from appending the new first pages after old
        // rows.
        Adapter1.clear();Adapter2.clear();Adapter3.clear();Adapter4.clear();Adapter5.clear();
        Adapter6.clear();Adapter7.clear();Adapter8.clear();Adapter9.clear();Adapter10.clear();
        get_Data1("@",page1);
        get_Data2("动漫",page2);
        get_Data3("古风",page3);
        get_Data4("大叔",page4);
        get_Data5("小鲜肉",page5);
        get_Data6("帅哥",page6);
        get_Data7("御姐",page7);
        get_Data8("恶搞",page8);
        get_Data9("美女",page9);
        get_Data10("萝莉",page10);
    }

    /**
     * true shows the shared layout and false hides it. A null Boolean would throw on unboxing.
     */
    private void load_gif(Boolean isShow) {
        if (isShow) {
            mSearchEmptylayout.setVisibility(View.VISIBLE);
        } else {
            mSearchEmptylayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * Requests one page for tabid and appends the result to Adapter1 on the UI thread. Unlike the
     * other nine get_Data methods, a response handled while page1 is 1 also calls initTabLayout.
     * Every initial load and every pull-to-refresh of tab 1 therefore rebuilds the pager adapter
     * and its tabs.
     */
    private void get_Data1(String tabid,int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, tabid, new HttpData() {
            @Override
            public void data(List<DataBase> dataBpseList) {
                // Adapter and view changes are posted with runOnUiThread, so they happen on the UI
                // thread whichever thread delivers the callback.
                PinchFaceActivity.this.runOnUiThread(() -> {
                    // Each row becomes a PinchFaceModel built from url, imageSize, title and info,
                    // and addData appends it after the existing items. An empty list adds nothing
                    // and leaves the decision to isNull.
                    for (DataBase dataBase : dataBpseList) {
                        Adapter1.addData(new PinchFaceModel(dataBase.url, dataBase.imageSize, dataBase.title, dataBase.info));
                        Log.d("runOnUiThread", dataBase.url);
                    }
                    // Ends only an active refresh or load-more. The initial getHeadData load
                    // starts neither, so it passes through untouched. The end of a refresh is
                    // delayed by 1000 ms.
                    if (refreshLayout1.isRefreshing())
                        refreshLayout1.finishRefresh(1000);
                    if (refreshLayout1.isLoading())
                        refreshLayout1.finishLoadMore();
                    // Reads the field, not the page argument, so the test uses the counter's value
                    // at the moment the response is handled.
                    if (page1 == 1){
                        initTabLayout();
                    }
                    // Updates the shared layout from this tab's item count, whichever page is
                    // currently on screen.
                    isNull(Adapter1);
                });
            }
        });
    }
    /**
     * Tab 2 counterpart of get_Data1, without the initTabLayout step.
     */
    private void get_Data2(String tabid,int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, tabid, new HttpData() {
            @Override
            public void data(List<DataBase> dataBpseList) {
                PinchFaceActivity.this.runOnUiThread(() -> {
                    for (DataBase dataBase : dataBpseList) {
                        Adapter2.addData(new PinchFaceModel(dataBase.url, dataBase.imageSize, dataBase.title, dataBase.info));
                        Log.d("runOnUiThread", dataBase.url);
                    }
                    if (refreshLayout2.isRefreshing())
                        refreshLayout2.finishRefresh(1000);
                    if (refreshLayout2.isLoading())
                        refreshLayout2.finishLoadMore();
                    isNull(Adapter2);
                });
            }
        });
    }
    /**
     * Tab 3 counterpart; its results go only to Adapter3 and refreshLayout3.
     */
    private void get_Data3(String tabid,int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, tabid, new HttpData() {
            @Override
            public void data(List<DataBase> dataBpseList) {
                PinchFaceActivity.this.runOnUiThread(() -> {
                    for (DataBase dataBase : dataBpseList) {
                        Adapter3.addData(new PinchFaceModel(dataBase.url, dataBase.imageSize, dataBase.title, dataBase.info));
                        Log.d("runOnUiThread", dataBase.url);
                    }
                    if (refreshLayout3.isRefreshing())
                        refreshLayout3.finishRefresh(1000);
                    if (refreshLayout3.isLoading())
                        refreshLayout3.finishLoadMore();
                    isNull(Adapter3);
                });
            }
        });
    }
    /**
     * Tab 4 counterpart. A load-more response appends after the rows already in Adapter4.
     */
    private void get_Data4(String tabid,int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, tabid, new HttpData() {
            @Override
            public void data(List<DataBase> dataBpseList) {
                PinchFaceActivity.this.runOnUiThread(() -> {
                    for (DataBase dataBase : dataBpseList) {
                        Adapter4.addData(new PinchFaceModel(dataBase.url, dataBase.imageSize, dataBase.title, dataBase.info));
                        Log.d("runOnUiThread", dataBase.url);
                    }
                    if (refreshLayout4.isRefreshing())
                        refreshLayout4.finishRefresh(1000);
                    if (refreshLayout4.isLoading())
                        refreshLayout4.finishLoadMore();
                    isNull(Adapter4);
                });
            }
        });
    }
    /**
     * Tab 5 counterpart, paired with Adapter5 and refreshLayout5.
     */
    private void get_Data5(String tabid,int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, tabid, new HttpData() {
            @Override
            public void data(List<DataBase> dataBpseList) {
                PinchFaceActivity.this.runOnUiThread(() -> {
                    for (DataBase dataBase : dataBpseList) {
                        Adapter5.addData(new PinchFaceModel(dataBase.url, dataBase.imageSize, dataBase.title, dataBase.info));
                        Log.d("runOnUiThread", dataBase.url);
                    }
                    if (refreshLayout5.isRefreshing())
                        refreshLayout5.finishRefresh(1000);
                    if (refreshLayout5.isLoading())
                        refreshLayout5.finishLoadMore();
                    isNull(Adapter5);
                });
            }
        });
    }
    /**
     * Tab 6 counterpart, paired with Adapter6 and refreshLayout6.
     */
    private void get_Data6(String tabid,int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, tabid, new HttpData() {
            @Override
            public void data(List<DataBase> dataBpseList) {
                PinchFaceActivity.this.runOnUiThread(() -> {
                    for (DataBase dataBase : dataBpseList) {
                        Adapter6.addData(new PinchFaceModel(dataBase.url, dataBase.imageSize, dataBase.title, dataBase.info));
                        Log.d("runOnUiThread", dataBase.url);
                    }
                    if (refreshLayout6.isRefreshing())
                        refreshLayout6.finishRefresh(1000);
                    if (refreshLayout6.isLoading())
                        refreshLayout6.finishLoadMore();
                    isNull(Adapter6);
                });
            }
        });
    }
    /**
     * Tab 7 counterpart, paired with Adapter7 and refreshLayout7.
     */
    private void get_Data7(String tabid,int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, tabid, new HttpData() {
            @Override
            public void data(List<DataBase> dataBpseList) {
                PinchFaceActivity.this.runOnUiThread(() -> {
                    for (DataBase dataBase : dataBpseList) {
                        Adapter7.addData(new PinchFaceModel(dataBase.url, dataBase.imageSize, dataBase.title, dataBase.info));
                        Log.d("runOnUiThread", dataBase.url);
                    }
                    if (refreshLayout7.isRefreshing())
                        refreshLayout7.finishRefresh(1000);
                    if (refreshLayout7.isLoading())
                        refreshLayout7.finishLoadMore();
                    isNull(Adapter7);
                });
            }
        });
    }
    /**
     * Tab 8 counterpart, paired with Adapter8 and refreshLayout8.
     */
    private void get_Data8(String tabid,int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, tabid, new HttpData() {
            @Override
            public void data(List<DataBase> dataBpseList) {
                PinchFaceActivity.this.runOnUiThread(() -> {
                    for (DataBase dataBase : dataBpseList) {
                        Adapter8.addData(new PinchFaceModel(dataBase.url, dataBase.imageSize, dataBase.title, dataBase.info));
                        Log.d("runOnUiThread", dataBase.url);
                    }
                    if (refreshLayout8.isRefreshing())
                        refreshLayout8.finishRefresh(1000);
                    if (refreshLayout8.isLoading())
                        refreshLayout8.finishLoadMore();
                    isNull(Adapter8);
                });
            }
        });
    }
    /**
     * Tab 9 counterpart, paired with Adapter9 and refreshLayout9.
     */
    private void get_Data9(String tabid,int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, tabid, new HttpData() {
            @Override
            public void data(List<DataBase> dataBpseList) {
                PinchFaceActivity.this.runOnUiThread(() -> {
                    for (DataBase dataBase : dataBpseList) {
                        Adapter9.addData(new PinchFaceModel(dataBase.url, dataBase.imageSize, dataBase.title, dataBase.info));
                        Log.d("runOnUiThread", dataBase.url);
                    }
                    if (refreshLayout9.isRefreshing())
                        refreshLayout9.finishRefresh(1000);
                    if (refreshLayout9.isLoading())
                        refreshLayout9.finishLoadMore();
                    isNull(Adapter9);
                });
            }
        });
    }
    /**
     * Tab 10 counterpart and the last of the ten request methods; it feeds the page at position 9.
     */
    private void get_Data10(String tabid,int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, tabid, new HttpData() {
            @Override
            public void data(List<DataBase> dataBpseList) {
                PinchFaceActivity.this.runOnUiThread(() -> {
                    for (DataBase dataBase : dataBpseList) {
                        Adapter10.addData(new PinchFaceModel(dataBase.url, dataBase.imageSize, dataBase.title, dataBase.info));
                        Log.d("runOnUiThread", dataBase.url);
                    }
                    if (refreshLayout10.isRefreshing())
                        refreshLayout10.finishRefresh(1000);
                    if (refreshLayout10.isLoading())
                        refreshLayout10.finishLoadMore();
                    isNull(Adapter10);
                });
            }
        });
    }

    /**
     * 初始化viewpager的计数
     */
    private void initTabLayout() {
        // Wraps the ten inflated pages. This runs only from get_Data1, so the pager keeps the
        // placeholder adapter until tab 1's first page arrives, even if other tabs have already
        // finished.
        TabAdapter mAdapter = new TabAdapter(viewList);
        mViewPager.setAdapter(mAdapter);
        // setOnPageChangeListener holds a single listener, so calling this again on each tab 1
        // refresh replaces the old listener rather than stacking a new one.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Position k maps to Adapter(k+1). Selecting a page shows the shared layout when
                // that tab's list is empty and hides it when the list has items. For example,
                // selecting position 3 checks Adapter4.
                switch (position){
                    case 0: if (Adapter1.getItemCount() != 0){
                                mSearchEmptylayout.setVisibility(View.GONE);
                            }else {
                                mSearchEmptylayout.setVisibility(View.VISIBLE);
                            }
                            break;
                    case 1: if (Adapter2.getItemCount() != 0){
                        mSearchEmptylayout.setVisibility(View.GONE);
                    }else {
                        mSearchEmptylayout.setVisibility(View.VISIBLE);
                    }
                        break;
                    case 2: if (Adapter3.getItemCount() != 0){
                        mSearchEmptylayout.setVisibility(View.GONE);
                    }else {
                        mSearchEmptylayout.setVisibility(View.VISIBLE);
                    }
                        break;
                    case 3: if (Adapter4.getItemCount() != 0){
                        mSearchEmptylayout.setVisibility(View.GONE);
                    }else {
                        mSearchEmptylayout.setVisibility(View.VISIBLE);
                    }
                        break;
                    case 4: if (Adapter5.getItemCount() != 0){
                        mSearchEmptylayout.setVisibility(View.GONE);
                    }else {
                        mSearchEmptylayout.setVisibility(View.VISIBLE);
                    }
                        break;
                    case 5: if (Adapter6.getItemCount() != 0){
                        mSearchEmptylayout.setVisibility(View.GONE);
                    }else {
                        mSearchEmptylayout.setVisibility(View.VISIBLE);
                    }
                        break;
                    case 6: if (Adapter7.getItemCount() != 0){
                        mSearchEmptylayout.setVisibility(View.GONE);
                    }else {
                        mSearchEmptylayout.setVisibility(View.VISIBLE);
                    }
                        break;
                    case 7: if (Adapter8.getItemCount() != 0){
                        mSearchEmptylayout.setVisibility(View.GONE);
                    }else {
                        mSearchEmptylayout.setVisibility(View.VISIBLE);
                    }
                        break;
                    case 8: if (Adapter9.getItemCount() != 0){
                        mSearchEmptylayout.setVisibility(View.GONE);
                    }else {
                        mSearchEmptylayout.setVisibility(View.VISIBLE);
                    }
                        break;
                    case 9: if (Adapter10.getItemCount() != 0){
                        mSearchEmptylayout.setVisibility(View.GONE);
                    }else {
                        mSearchEmptylayout.setVisibility(View.VISIBLE);
                    }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Linking again makes the TabLayout rebuild its tabs from TabAdapter, so the fixed labels
        // are removed and re-added below.
        tabLayout.setupWithViewPager(mViewPager);

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5E5959")); //选中的Tab下划线颜色
        tabLayout.setTabTextColors(Color.parseColor("#CCCCCC"), Color.parseColor("#5E5959")); //设置默认/选中颜色
        // Without this, the tabs created by setupWithViewPager would stay next to the ten added
        // below.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("二次元"));
        tabLayout.addTab(tabLayout.newTab().setText("古风"));
        tabLayout.addTab(tabLayout.newTab().setText("大叔"));
        tabLayout.addTab(tabLayout.newTab().setText("小鲜肉"));
        tabLayout.addTab(tabLayout.newTab().setText("帅哥"));
        tabLayout.addTab(tabLayout.newTab().setText("御姐"));
        tabLayout.addTab(tabLayout.newTab().setText("恶搞"));
        tabLayout.addTab(tabLayout.newTab().setText("美女"));
        tabLayout.addTab(tabLayout.newTab().setText("萝莉"));
    }
    /**
     * Shows the shared layout when the given adapter has no items and hides it when it has at
     * least one. For example, a tab whose first page came back empty leaves the layout visible.
     */
    public void isNull(PinchFaceLlistViewAdapter Adapter){
        //为空判断
        if (Adapter.getItemCount() != 0){
            mSearchEmptylayout.setVisibility(View.GONE);
        }else {
            mSearchEmptylayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false, so the menu click is reported as unhandled; this activity reacts to no
        // menu items.
        return false;
    }
}
