/*
 * Shows ten paged grids of face presets, one per category key, each filled page by page through
 * DataCorrection.PinchFace and opening a detail screen when an item is tapped. initView builds the
 * ten adapters and page views in a fixed order, so viewList index n, tab n and Adapter(n+1) all
 * refer to the same category. It ends by calling getHeadData, which rewinds every page counter,
 * empties every adapter and sends the ten first-page requests. Each get_DataN callback moves to
 * the UI thread, appends models, ends any running refresh or load-more animation and updates the
 * one shared empty view. Only list 1's callback, and only while page1 is 1, installs the
 * TabAdapter over viewList and rebuilds the tab strip, so the grids appear in the pager only after
 * that reply.
 */
package com.ralverel.simple.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.ralverel.simple.R;
import com.garrodex.wkDownloader.adapter.DynamicFragmentAdapter;
import com.ralverel.simple.adapter.PinchFaceLlistViewAdapter;
import com.ralverel.simple.adapter.TabAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityPinchFaceBinding;
import com.ralverel.simple.helper.HttpData;
import com.ralverel.simple.model.DataBase;
import com.ralverel.simple.model.PinchFaceModel;
import com.ralverel.simple.utils.DataCorrection;
import com.ralverel.simple.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uses ActivityPinchFaceBinding as BaseActivity's type argument, while the code in this class
 * reaches its views through findViewById.
 */
public class PinchFaceActivity extends BaseActivity<ActivityPinchFaceBinding> {
    private static final String TAG = "SearchDiskActivity2";
    private LoadingPopupView mLoadingPopupView;

    /**
     * Override of BaseActivity's setup hook. Dark status-bar text and dark navigation icons are
     * chosen whenever the whole uiMode value differs from 33. The toolbar is registered as
     * ImmersionBar's title bar so that it can be offset below the status bar.
     */
    @Override
    protected void initActivity(Bundle bundle) {

        //设置状态栏样式
        ImmersionBar.with(this)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .titleBar(R.id.toolbar)
                .init();
        // initView both creates the ten adapters and ends with getHeadData, which dereferences all
        // of them, so that call has to stay last inside initView.
        initView();
    }

    /**
     * Order matters here. Each AdapterN field is assigned inside the argument of its
     * initRecyclerViewN call, so the field is already set when that method's refresh lambda is
     * built. The ten calls also append page views to viewList in tab order, from index 0 to 9.
     */
    public void initView() {
        //返回键逻辑
        this.findViewById(R.id.fanhui).setOnClickListener(view -> finish());

        // Shows a fixed four-step usage text through Utils.showHint. It does not depend on any
        // list or on the loaded data.
        this.findViewById(R.id.Instructions).setOnClickListener(v -> Utils.showHint(this, "和平精英扭脸说明", "第一步:点击更换形象\n第二步:点击编辑\n第三步:点击更多\n第四步:输入已复制的代码"));

        //初始化列表操作
        mSearchEmptylayout = findViewById(R.id.searchEmpty);

        // Adapter1 backs viewList index 0 and the first tab (全部). It is the only list queried with
        // the key "@".
        initRecyclerView(Adapter1 = new PinchFaceLlistViewAdapter(this));

        // Every list's click handler sends the same four extras from the tapped item: Pinch1 is
        // the name, Pinch2 the icon, Pinch3 icon2 and Pinch4 the id. The keys are plain strings,
        // so the receiving screen has to read them with exactly these spellings.
        Adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The handler uses the Adapter1 field rather than the adapter argument, but both
                // are the same object. Each of the four getItem(position) calls returns the same
                // model.
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter1.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter1.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter1.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter1.getItem(position).getId());
                startActivity(intent);
            }
        });

        // Adapter2 fills viewList index 1, which is shown under the tab labelled 二次元 but queried
        // with the key 动漫.
        initRecyclerView2(Adapter2 = new PinchFaceLlistViewAdapter(this));

        // Same extras as list 1's handler; only the source adapter differs.
        Adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter2.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter2.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter2.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter2.getItem(position).getId());
                startActivity(intent);
            }
        });

        // Adapter3 fills index 2; its tab label and its query key are both 古风.
        initRecyclerView3(Adapter3 = new PinchFaceLlistViewAdapter(this));

        Adapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter3.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter3.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter3.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter3.getItem(position).getId());
                startActivity(intent);
            }
        });

        // Adapter4 fills index 3 and is keyed by 大叔, the same word as its tab.
        initRecyclerView4(Adapter4 = new PinchFaceLlistViewAdapter(this));

        Adapter4.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter4.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter4.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter4.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter4.getItem(position).getId());
                startActivity(intent);
            }
        });

        // Adapter5 fills index 4 and is keyed by 小鲜肉.
        initRecyclerView5(Adapter5 = new PinchFaceLlistViewAdapter(this));

        Adapter5.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter5.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter5.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter5.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter5.getItem(position).getId());
                startActivity(intent);
            }
        });

        // Adapter6 fills index 5 and is keyed by 帅哥.
        initRecyclerView6(Adapter6 = new PinchFaceLlistViewAdapter(this));

        Adapter6.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter6.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter6.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter6.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter6.getItem(position).getId());
                startActivity(intent);
            }
        });

        // Adapter7 fills index 6 and is keyed by 御姐.
        initRecyclerView7(Adapter7 = new PinchFaceLlistViewAdapter(this));

        Adapter7.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter7.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter7.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter7.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter7.getItem(position).getId());
                startActivity(intent);
            }
        });

        // Adapter8 fills index 7 and is keyed by 恶搞.
        initRecyclerView8(Adapter8 = new PinchFaceLlistViewAdapter(this));

        Adapter8.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter8.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter8.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter8.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter8.getItem(position).getId());
                startActivity(intent);
            }
        });

        // Adapter9 fills index 8 and is keyed by 美女.
        initRecyclerView9(Adapter9 = new PinchFaceLlistViewAdapter(this));

        Adapter9.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter9.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter9.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter9.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter9.getItem(position).getId());
                startActivity(intent);
            }
        });

        // Adapter10 fills the last index, 9, and is keyed by 萝莉. Adding an eleventh list would
        // also need a new tab here and in initTabLayout, and a new case in onPageSelected.
        initRecyclerView10(Adapter10 = new PinchFaceLlistViewAdapter(this));

        Adapter10.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(PinchFaceActivity.this, PinchFaceParticularsActivity.class);
                intent.putExtra("Pinch1", Adapter10.getItem(position).getName());
                intent.putExtra("Pinch2", Adapter10.getItem(position).getIcon());
                intent.putExtra("Pinch3", Adapter10.getItem(position).getIcon2());
                intent.putExtra("Pinch4", Adapter10.getItem(position).getId());
                startActivity(intent);
            }
        });


        // initTabLayout reads these two fields from inside a network callback, so they must be
        // assigned here, before getHeadData sends any request.
        tabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.viewpager);

        // A DynamicFragmentAdapter is installed first. initTabLayout later replaces it with a
        // TabAdapter over viewList once list 1's first page arrives.
        DynamicFragmentAdapter adapter = new DynamicFragmentAdapter(getSupportFragmentManager(), null);
        mViewPager.setAdapter(adapter);
        adapter.clearTitle();
        adapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5E5959"));//设置tab选中下划线颜色
        tabLayout.setTabTextColors(Color.parseColor("#CCCCCC"), Color.parseColor("#5E5959"));//设置tab文字选中与不选中的颜色

        // These ten labels match the list in initTabLayout. Keep the same order in both places,
        // because tab n pairs with viewList index n and with the onPageSelected case n.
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
        // AppBarLayout reports offset 0 when fully expanded and negative values as it collapses.
        // The log pairs that offset with the total scroll range.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Log.d("onOffsetChanged", i + " appBarLayout: " + appBarLayout.getTotalScrollRange());
                if (i != 0) {
                    int range = appBarLayout.getTotalScrollRange();
                    // Math.abs turns the negative collapse offset into a distance; for example, an
                    // offset of -120 gives 120.
                    int abs = Math.abs(i);
                }
            }
        });

        // Starts loading all ten lists. It comes after the adapters are built because it clears
        // each of them.
        getHeadData();
    }

    /**
     * One SmartRefreshLayout per list, each taken from that list's inflated page. The matching
     * get_DataN callback uses it to end the refresh or load-more state the user started.
     */
    private SmartRefreshLayout refreshLayout1;
    private SmartRefreshLayout refreshLayout2;
    private SmartRefreshLayout refreshLayout3;
    private SmartRefreshLayout refreshLayout4;
    private SmartRefreshLayout refreshLayout5;
    private SmartRefreshLayout refreshLayout6;
    private SmartRefreshLayout refreshLayout7;
    private SmartRefreshLayout refreshLayout8;
    private SmartRefreshLayout refreshLayout9;
    private SmartRefreshLayout refreshLayout10;

    /**
     * Builds page 0. It inflates a detached search_list layout, shows the adapter in a two-column
     * grid, and wires pull-to-refresh and load-more to page1 and the key "@". Finally it appends
     * the page to viewList.
     */
    private void initRecyclerView(PinchFaceLlistViewAdapter adapter) {
        // Inflated with a null root and without attaching, so the view has no parent yet and can
        // be added to a container later.
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView list = pageView.findViewById(R.id.recycler_view);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);//两个一行
        list.setLayoutManager(gridLayoutManager2);
        list.setAdapter(adapter);
        // Keeps up to 999 off-screen item views bound, so scrolling back does not rebind them.
        list.setItemViewCacheSize(999);

        refreshLayout1 = pageView.findViewById(R.id.refreshLayout);
        // Load-more advances page1 before requesting, so the request asks for the next page. For
        // example, after the first load page1 goes from 1 to 2, and that reply is appended after
        // the existing items.
        refreshLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page1++;
                get_Data1("@", page1);
            }
        });

        // Refresh rewinds page1 to 1 and empties the adapter before fetching, so the first page is
        // not appended twice. Because page1 is then 1, the reply also reruns initTabLayout.
        refreshLayout1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page1 = 1;
                adapter.clear();
                get_Data1("@", page1);
            }
        });

        // Appended to viewList; initView calls this method first, so the page lands at index 0.
        viewList.add(pageView);
    }

    /**
     * Same layout and wiring as initRecyclerView, but for index 1, using page2 and the key 动漫. Its
     * refresh handler clears the Adapter2 field, which is the same object as the adapter
     * parameter.
     */
    private void initRecyclerView2(PinchFaceLlistViewAdapter adapter) {
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView list = pageView.findViewById(R.id.recycler_view);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);//两个一行
        list.setLayoutManager(gridLayoutManager2);
        list.setAdapter(adapter);
        list.setItemViewCacheSize(999);

        refreshLayout2 = pageView.findViewById(R.id.refreshLayout);
        refreshLayout2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment happens before the call, so the request carries the new page
                // number, not the one already shown.
                page2++;
                get_Data2("动漫",page2);
            }
        });

        refreshLayout2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page2 = 1;
                // Cleared before the fetch so that the reply replaces the list instead of
                // extending it.
                Adapter2.clear();
                get_Data2("动漫",page2);
            }
        });

        viewList.add(pageView);
    }

    /**
     * Page at index 2, driven by page3 and the key 古风.
     */
    private void initRecyclerView3(PinchFaceLlistViewAdapter adapter) {
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView list = pageView.findViewById(R.id.recycler_view);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);//两个一行
        list.setLayoutManager(gridLayoutManager2);
        list.setAdapter(adapter);
        list.setItemViewCacheSize(999);

        // refreshLayout3 is assigned only here, so each refresh field belongs to exactly one page.
        refreshLayout3 = pageView.findViewById(R.id.refreshLayout);
        refreshLayout3.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page3++;
                get_Data3("古风",page3);
            }
        });

        refreshLayout3.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page3 = 1;
                Adapter3.clear();
                get_Data3("古风",page3);
            }
        });

        viewList.add(pageView);
    }

    /**
     * Page at index 3, driven by page4 and the key 大叔.
     */
    private void initRecyclerView4(PinchFaceLlistViewAdapter adapter) {
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView list = pageView.findViewById(R.id.recycler_view);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);//两个一行
        list.setLayoutManager(gridLayoutManager2);
        list.setAdapter(adapter);
        list.setItemViewCacheSize(999);

        refreshLayout4 = pageView.findViewById(R.id.refreshLayout);
        refreshLayout4.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page4++;
                get_Data4("大叔",page4);
            }
        });

        refreshLayout4.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page4 = 1;
                Adapter4.clear();
                get_Data4("大叔",page4);
            }
        });

        viewList.add(pageView);
    }

    /**
     * Page at index 4, driven by page5 and the key 小鲜肉.
     */
    private void initRecyclerView5(PinchFaceLlistViewAdapter adapter) {
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView list = pageView.findViewById(R.id.recycler_view);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);//两个一行
        list.setLayoutManager(gridLayoutManager2);
        list.setAdapter(adapter);
        list.setItemViewCacheSize(999);

        refreshLayout5 = pageView.findViewById(R.id.refreshLayout);
        refreshLayout5.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page5++;
                get_Data5("小鲜肉",page5);
            }
        });

        refreshLayout5.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page5 = 1;
                Adapter5.clear();
                get_Data5("小鲜肉",page5);
            }
        });

        viewList.add(pageView);
    }

    /**
     * Page at index 5, driven by page6 and the key 帅哥.
     */
    private void initRecyclerView6(PinchFaceLlistViewAdapter adapter) {
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView list = pageView.findViewById(R.id.recycler_view);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);//两个一行
        list.setLayoutManager(gridLayoutManager2);
        list.setAdapter(adapter);
        list.setItemViewCacheSize(999);

        refreshLayout6 = pageView.findViewById(R.id.refreshLayout);
        refreshLayout6.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page6++;
                get_Data6("帅哥",page6);
            }
        });

        refreshLayout6.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page6 = 1;
                Adapter6.clear();
                get_Data6("帅哥",page6);
            }
        });

        viewList.add(pageView);
    }

    /**
     * Page at index 6, driven by page7 and the key 御姐.
     */
    private void initRecyclerView7(PinchFaceLlistViewAdapter adapter) {
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView list = pageView.findViewById(R.id.recycler_view);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);//两个一行
        list.setLayoutManager(gridLayoutManager2);
        list.setAdapter(adapter);
        list.setItemViewCacheSize(999);

        refreshLayout7 = pageView.findViewById(R.id.refreshLayout);
        refreshLayout7.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page7++;
                get_Data7("御姐",page7);
            }
        });

        refreshLayout7.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page7 = 1;
                Adapter7.clear();
                get_Data7("御姐",page7);
            }
        });

        viewList.add(pageView);
    }

    /**
     * Page at index 7, driven by page8 and the key 恶搞.
     */
    private void initRecyclerView8(PinchFaceLlistViewAdapter adapter) {
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView list = pageView.findViewById(R.id.recycler_view);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);//两个一行
        list.setLayoutManager(gridLayoutManager2);
        list.setAdapter(adapter);
        list.setItemViewCacheSize(999);

        refreshLayout8 = pageView.findViewById(R.id.refreshLayout);
        refreshLayout8.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page8++;
                get_Data8("恶搞",page8);
            }
        });

        refreshLayout8.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page8 = 1;
                Adapter8.clear();
                get_Data8("恶搞",page8);
            }
        });

        viewList.add(pageView);
    }

    /**
     * Page at index 8, driven by page9 and the key 美女.
     */
    private void initRecyclerView9(PinchFaceLlistViewAdapter adapter) {
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView list = pageView.findViewById(R.id.recycler_view);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);//两个一行
        list.setLayoutManager(gridLayoutManager2);
        list.setAdapter(adapter);
        list.setItemViewCacheSize(999);

        refreshLayout9 = pageView.findViewById(R.id.refreshLayout);
        refreshLayout9.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page9++;
                get_Data9("美女",page9);
            }
        });

        refreshLayout9.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page9 = 1;
                Adapter9.clear();
                get_Data9("美女",page9);
            }
        });

        viewList.add(pageView);
    }

    /**
     * Page at index 9, driven by page10 and the key 萝莉. Its refresh and load-more both go through
     * get_Data10.
     */
    private void initRecyclerView10(PinchFaceLlistViewAdapter adapter) {
        LinearLayout pageView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_list, null, false);
        RecyclerView list = pageView.findViewById(R.id.recycler_view);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);//两个一行
        list.setLayoutManager(gridLayoutManager2);
        list.setAdapter(adapter);
        list.setItemViewCacheSize(999);

        refreshLayout10 = pageView.findViewById(R.id.refreshLayout);
        refreshLayout10.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page10++;
                get_Data10("萝莉",page10);
            }
        });

        refreshLayout10.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page10 = 1;
                Adapter10.clear();
                get_Data10("萝莉",page10);
            }
        });

        viewList.add(pageView);
    }

    /**
     * One page counter per list, each starting at 1. Load-more increments it, while refresh and
     * getHeadData set it back to 1; get_Data1 compares page1 with 1 to decide whether to rebuild
     * the tabs.
     */
    int page1 = 1;
    int page2 = 1;
    int page3 = 1;
    int page4 = 1;
    int page5 = 1;
    int page6 = 1;
    int page7 = 1;
    int page8 = 1;
    int page9 = 1;
    int page10 = 1;
    /**
     * Page views in creation order. TabAdapter receives this list, so its order decides which grid
     * each pager position shows.
     */
    private final List<View> viewList = new ArrayList<>();
    private String keyword;
    /**
     * A single empty view shared by all ten lists; isNull and onPageSelected toggle it.
     */
    private ViewGroup mSearchEmptylayout;
    private ViewPager mViewPager;
    /**
     * AdapterN holds the items of list N. Each one is assigned in initView and must exist before
     * getHeadData or any refresh handler runs.
     */
    private PinchFaceLlistViewAdapter Adapter1,Adapter2,Adapter3,Adapter4,Adapter5,Adapter6,Adapter7,Adapter8,Adapter9,Adapter10;
    List<DataBase> baseList = new ArrayList<DataBase>();
    List<DataBase> baseList2 = new ArrayList<DataBase>();
    List<DataBase> baseList3 = new ArrayList<DataBase>();
    private final HashMap<Integer, String> isLoad = new HashMap<>();
    private TabLayout tabLayout;

    /**
     * Full reload. It shows the empty view, rewinds all ten page counters, clears all ten
     * adapters, then sends one first-page request per category. Nothing here orders the ten
     * callbacks relative to one another.
     */
    public void getHeadData() {
        // The empty view starts out visible, and each reply's isNull call hides it once that
        // reply's adapter holds items.
        showEmptyLayout(true);
        //避免刷新数据导致数据重复
        page1 = 1;
        page2 = 1;
        page3 = 1;
        page4 = 1;
        page5 = 1;
        page6 = 1;
        page7 = 1;
        page8 = 1;
        page9 = 1;
        page10 = 1;
        // Clearing before fetching keeps old items from mixing with the new first pages.
        Adapter1.clear();
        Adapter2.clear();
        Adapter3.clear();
        Adapter4.clear();
        Adapter5.clear();
        Adapter6.clear();
        Adapter7.clear();
        Adapter8.clear();
        Adapter9.clear();
        Adapter10.clear();

        // Keys pair with lists in tab order: "@" for list 1, then one category word for each of
        // the other nine.
        get_Data1("@", page1);
        get_Data2("动漫", page2);
        get_Data3("古风", page3);
        get_Data4("大叔", page4);
        get_Data5("小鲜肉", page5);
        get_Data6("帅哥", page6);
        get_Data7("御姐", page7);
        get_Data8("恶搞", page8);
        get_Data9("美女", page9);
        get_Data10("萝莉", page10);
    }

    /**
     * 显示或隐藏空布局
     */
    private void showEmptyLayout(Boolean show) {
        // The Boolean is unboxed here, so passing null would throw NullPointerException; the only
        // caller in this class passes true.
        if (show) {
            mSearchEmptylayout.setVisibility(View.VISIBLE);
        } else {
            mSearchEmptylayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks DataCorrection.PinchFace for the given page of the list matching key and receives the
     * rows through an HttpData callback. Every view change is posted with runOnUiThread.
     */
    private void get_Data1(@NonNull final String key, final int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, key, new HttpData() {
            @Override
            public void data(final List<DataBase> baseList) {
                // Posting to the UI thread keeps adapter and refresh-layout changes on the main
                // thread, whichever thread delivers the reply.
                runOnUiThread(() -> {
                    for (DataBase base : baseList) {
                        // Each DataBase row becomes one PinchFaceModel built from its url,
                        // imageSize, title and info fields and is appended to the end. An empty
                        // reply adds nothing.
                        Adapter1.addData(new PinchFaceModel(base.url, base.imageSize, base.title, base.info));
                        Log.d("runOnUiThread", base.url);
                    }
                    // Only the active state is finished: a pull-to-refresh closes after a 1000 ms
                    // delay, and a load-more closes at once.
                    if (refreshLayout1.isRefreshing()) {
                        refreshLayout1.finishRefresh(1000);
                    }
                    if (refreshLayout1.isLoading()) {
                        refreshLayout1.finishLoadMore();
                    }
                    // Reads the page1 field, not the page argument. It is 1 after getHeadData or a
                    // refresh, so the pager and tabs are rebuilt then; load-more replies, where
                    // page1 is 2 or more, skip this step.
                    if (page1 == 1)
                        initTabLayout();
                    // Sets the shared empty view from list 1's count alone.
                    isNull(Adapter1);
                });
            }
        });
    }

    /**
     * Same flow as get_Data1 for list 2, but without the initTabLayout step, so this reply never
     * installs the pager adapter.
     */
    private void get_Data2(@NonNull final String key, final int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, key, new HttpData() {
            @Override
            public void data(final List<DataBase> baseList) {
                runOnUiThread(() -> {
                    for (DataBase base : baseList) {
                        Adapter2.addData(new PinchFaceModel(base.url, base.imageSize, base.title, base.info));
                        Log.d("runOnUiThread", base.url);
                    }
                    if (refreshLayout2.isRefreshing()) {
                        refreshLayout2.finishRefresh(1000);
                    }
                    if (refreshLayout2.isLoading()) {
                        refreshLayout2.finishLoadMore();
                    }
                    // Updates the shared empty view from list 2's count, even if a different page
                    // is on screen; onPageSelected recomputes it when the user switches pages.
                    isNull(Adapter2);
                });
            }
        });
    }

    /**
     * Version for list 3. Like every get_DataN except the first, it only fills its adapter, ends
     * its refresh states and updates the empty view.
     */
    private void get_Data3(@NonNull final String key, final int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, key, new HttpData() {
            @Override
            public void data(final List<DataBase> baseList) {
                runOnUiThread(() -> {
                    for (DataBase base : baseList) {
                        Adapter3.addData(new PinchFaceModel(base.url, base.imageSize, base.title, base.info));
                        Log.d("runOnUiThread", base.url);
                    }
                    if (refreshLayout3.isRefreshing()) {
                        refreshLayout3.finishRefresh(1000);
                    }
                    if (refreshLayout3.isLoading()) {
                        refreshLayout3.finishLoadMore();
                    }
                    isNull(Adapter3);
                });
            }
        });
    }

    /**
     * Version for list 4, using Adapter4 and refreshLayout4.
     */
    private void get_Data4(@NonNull final String key, final int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, key, new HttpData() {
            @Override
            public void data(final List<DataBase> baseList) {
                runOnUiThread(() -> {
                    for (DataBase base : baseList) {
                        Adapter4.addData(new PinchFaceModel(base.url, base.imageSize, base.title, base.info));
                        Log.d("runOnUiThread", base.url);
                    }
                    // refreshLayout4 is the layout built in initRecyclerView4, so only list 4's
                    // animation is stopped here.
                    if (refreshLayout4.isRefreshing()) {
                        refreshLayout4.finishRefresh(1000);
                    }
                    if (refreshLayout4.isLoading()) {
                        refreshLayout4.finishLoadMore();
                    }
                    isNull(Adapter4);
                });
            }
        });
    }

    /**
     * Version for list 5, using Adapter5 and refreshLayout5.
     */
    private void get_Data5(@NonNull final String key, final int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, key, new HttpData() {
            @Override
            public void data(final List<DataBase> baseList) {
                runOnUiThread(() -> {
                    for (DataBase base : baseList) {
                        Adapter5.addData(new PinchFaceModel(base.url, base.imageSize, base.title, base.info));
                        Log.d("runOnUiThread", base.url);
                    }
                    if (refreshLayout5.isRefreshing()) {
                        refreshLayout5.finishRefresh(1000);
                    }
                    if (refreshLayout5.isLoading()) {
                        refreshLayout5.finishLoadMore();
                    }
                    isNull(Adapter5);
                });
            }
        });
    }

    /**
     * Version for list 6, using Adapter6 and refreshLayout6.
     */
    private void get_Data6(@NonNull final String key, final int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, key, new HttpData() {
            @Override
            public void data(final List<DataBase> baseList) {
                runOnUiThread(() -> {
                    for (DataBase base : baseList) {
                        Adapter6.addData(new PinchFaceModel(base.url, base.imageSize, base.title, base.info));
                        Log.d("runOnUiThread", base.url);
                    }
                    if (refreshLayout6.isRefreshing()) {
                        refreshLayout6.finishRefresh(1000);
                    }
                    if (refreshLayout6.isLoading()) {
                        refreshLayout6.finishLoadMore();
                    }
                    isNull(Adapter6);
                });
            }
        });
    }

    /**
     * Version for list 7, using Adapter7 and refreshLayout7.
     */
    private void get_Data7(@NonNull final String key, final int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, key, new HttpData() {
            @Override
            public void data(final List<DataBase> baseList) {
                runOnUiThread(() -> {
                    for (DataBase base : baseList) {
                        Adapter7.addData(new PinchFaceModel(base.url, base.imageSize, base.title, base.info));
                        Log.d("runOnUiThread", base.url);
                    }
                    if (refreshLayout7.isRefreshing()) {
                        refreshLayout7.finishRefresh(1000);
                    }
                    if (refreshLayout7.isLoading()) {
                        refreshLayout7.finishLoadMore();
                    }
                    isNull(Adapter7);
                });
            }
        });
    }

    /**
     * Version for list 8, using Adapter8 and refreshLayout8.
     */
    private void get_Data8(@NonNull final String key, final int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, key, new HttpData() {
            @Override
            public void data(final List<DataBase> baseList) {
                runOnUiThread(() -> {
                    for (DataBase base : baseList) {
                        Adapter8.addData(new PinchFaceModel(base.url, base.imageSize, base.title, base.info));
                        Log.d("runOnUiThread", base.url);
                    }
                    if (refreshLayout8.isRefreshing()) {
                        refreshLayout8.finishRefresh(1000);
                    }
                    if (refreshLayout8.isLoading()) {
                        refreshLayout8.finishLoadMore();
                    }
                    isNull(Adapter8);
                });
            }
        });
    }

    /**
     * Version for list 9, using Adapter9 and refreshLayout9.
     */
    private void get_Data9(@NonNull final String key, final int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, key, new HttpData() {
            @Override
            public void data(final List<DataBase> baseList) {
                runOnUiThread(() -> {
                    for (DataBase base : baseList) {
                        Adapter9.addData(new PinchFaceModel(base.url, base.imageSize, base.title, base.info));
                        Log.d("runOnUiThread", base.url);
                    }
                    if (refreshLayout9.isRefreshing()) {
                        refreshLayout9.finishRefresh(1000);
                    }
                    if (refreshLayout9.isLoading()) {
                        refreshLayout9.finishLoadMore();
                    }
                    isNull(Adapter9);
                });
            }
        });
    }

    /**
     * Version for list 10, using Adapter10 and refreshLayout10.
     */
    private void get_Data10(@NonNull final String key, final int page) {
        DataCorrection.PinchFace("https://c.gp.qq.com/gp/api/php/getfacelist.php", page, key, new HttpData() {
            @Override
            public void data(final List<DataBase> baseList) {
                runOnUiThread(() -> {
                    for (DataBase base : baseList) {
                        Adapter10.addData(new PinchFaceModel(base.url, base.imageSize, base.title, base.info));
                        Log.d("runOnUiThread", base.url);
                    }
                    if (refreshLayout10.isRefreshing()) {
                        refreshLayout10.finishRefresh(1000);
                    }
                    if (refreshLayout10.isLoading()) {
                        refreshLayout10.finishLoadMore();
                    }
                    isNull(Adapter10);
                });
            }
        });
    }

    /**
     * Replaces the pager's adapter with a TabAdapter over viewList, then installs a page listener
     * that recomputes the empty view for the selected list. After that it reattaches the tab strip
     * and rebuilds the ten labelled tabs. It runs on every page-1 reply for list 1, so each
     * refresh of that list repeats all of these steps.
     */
    private void initTabLayout() {
        //给ViewPager设置适配器
        TabAdapter mTabAdapter = new TabAdapter(viewList);
        // A new TabAdapter is made on each call, but over the same viewList, so the same ten page
        // views are shown again.
        mViewPager.setAdapter(mTabAdapter);

        // setOnPageChangeListener keeps a single listener, so repeated calls replace the earlier
        // one instead of stacking up.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //滑动中回调
            }

            @Override
            public void onPageSelected(int position) {
                //页面选中回调
                switch (position) {
                    // Position n is viewList index n, which is list n+1. Each case applies the
                    // isNull test to that list's adapter; for example, selecting position 3 checks
                    // Adapter4.
                    case 0:
                        if (Adapter1.getItemCount() != 0)
                            mSearchEmptylayout.setVisibility(View.GONE);
                        else
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        if (Adapter2.getItemCount() != 0)
                            mSearchEmptylayout.setVisibility(View.GONE);
                        else
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        if (Adapter3.getItemCount() != 0)
                            mSearchEmptylayout.setVisibility(View.GONE);
                        else
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        if (Adapter4.getItemCount() != 0)
                            mSearchEmptylayout.setVisibility(View.GONE);
                        else
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        if (Adapter5.getItemCount() != 0)
                            mSearchEmptylayout.setVisibility(View.GONE);
                        else
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        if (Adapter6.getItemCount() != 0)
                            mSearchEmptylayout.setVisibility(View.GONE);
                        else
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        if (Adapter7.getItemCount() != 0)
                            mSearchEmptylayout.setVisibility(View.GONE);
                        else
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        if (Adapter8.getItemCount() != 0)
                            mSearchEmptylayout.setVisibility(View.GONE);
                        else
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        if (Adapter9.getItemCount() != 0)
                            mSearchEmptylayout.setVisibility(View.GONE);
                        else
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        if (Adapter10.getItemCount() != 0)
                            mSearchEmptylayout.setVisibility(View.GONE);
                        else
                            mSearchEmptylayout.setVisibility(View.VISIBLE);
                        break;
                    // Any other position leaves the empty view as it is.
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //滑动状态改变回调
            }
        });
        //tabLayout的设置
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5E5959"));//设置tab选中下划线颜色
        tabLayout.setTabTextColors(Color.parseColor("#CCCCCC"), Color.parseColor("#5E5959"));//设置tab文字选中与不选中的颜色

        // setupWithViewPager fills the strip from the adapter's page titles. Clearing it here and
        // adding the ten labels leaves exactly ten tabs in the fixed order, whatever those titles
        // are.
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
     * 如果View没有数据显示空视图
     */
    public void isNull(PinchFaceLlistViewAdapter Adapter) {
        // Hides the empty view when the given adapter has any item and shows it otherwise. For
        // example, a reply of 0 rows into a freshly cleared adapter leaves the count at 0, so the
        // empty view is shown.
        if (Adapter.getItemCount() != 0)
            mSearchEmptylayout.setVisibility(View.GONE);
        else
            mSearchEmptylayout.setVisibility(View.VISIBLE);
    }
}
