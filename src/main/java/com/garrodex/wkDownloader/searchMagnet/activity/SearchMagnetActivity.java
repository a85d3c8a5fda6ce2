/*
 * Runs one keyword search across many sites and shows each site that answers as a header tab with
 * its own result page. Two text fields start a search with the Enter key or a button, and each
 * copies its text into the other. Saved keywords are read from LitePal for the history popups.
 * search() saves the keyword, cancels the previous request, clears all tabs and resets the
 * counters, then asks SearchManager. Its callbacks drop answers for an old keyword, count each
 * finished site, and post addTabItem. That call adds a header child, a TabLayout tab, a title and
 * a fragment, all at the same index. showResult closes the loading popup and shows the empty
 * layout when every site has failed.
 */
package com.garrodex.wkDownloader.searchMagnet.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.view.ShapeButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garrodex.magertdownload.util.UiKit;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BaseActivity;
import com.garrodex.wkDownloader.adapter.DynamicFragmentAdapter;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.searchMagnet.RequestSearchCall;
import com.garrodex.wkDownloader.searchMagnet.ResultModel;
import com.garrodex.wkDownloader.searchMagnet.SearchHistoryModel;
import com.garrodex.wkDownloader.searchMagnet.SearchManager;
import com.garrodex.wkDownloader.searchMagnet.SiteHelper;
import com.garrodex.wkDownloader.searchMagnet.SiteModel;
import com.garrodex.wkDownloader.searchMagnet.fragment.SearchResultListFragment;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 磁力搜索
 */
public class SearchMagnetActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewGroup mTabGruop;
    private ViewGroup mSearchEmptylayout;
    /**
     * Index of the selected tab, shared by the header children and the pager. It is set from a
     * child's tag on click or from onPageSelected on swipe.
     */
    private int currentIndex = 0;
    private HorizontalScrollView mHorizontalScrollView;
    private DynamicFragmentAdapter mPagerAdapter;
    private ViewPager mViewPager;
    private MaterialCardView mCardView;
    private boolean mEnablePivotScroll;
    private String mCurrentKeyword;
    /**
     * These four counters are reset in search() before each request, so every callback counts from
     * zero for the current keyword.
     */
    private int mSearchFisishNum;
    private int mSearchSucceedNum;
    private int mSearchFailedNum;
    private int mSearchResultNum;
    private AppCompatEditText edit;
    private AppCompatEditText magnetEdit;
    private AttachPopupView attachPopupView;
    public LoadingPopupView mLoadingPopupView1;
    /**
     * The tag read here was set in addTabItem to the child count before the view was added. It
     * therefore equals the page index that is passed to setCurrentItem.
     */
    private View.OnClickListener mTabChildListener = view -> {
        currentIndex = (int) view.getTag();
        refreshTab();
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentIndex);
        }
    };
    /**
     * Fraction of the scroll view's width at which a tab's centre is held while swiping; 0.5 keeps
     * it in the middle.
     */
    private float mScrollPivotX = 0.5F;
    private boolean mFollowTouch = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_magnet);
        initView();
        ImmersionBar.with(this)
                .statusBarDarkFont(!DarkThemeUtil.systemIsInDarkMode(this))
                .titleBar(R.id.toolbar)
                .navigationBarColor(R.color.main_bg_color)
                .init();
    }

    public void initView() {
        SiteHelper.getAllSiteList();
        findViewById(R.id.fanhui).setOnClickListener(v -> finish());
        findViewById(R.id.hint).setOnClickListener(v -> Utils.showHint(SearchMagnetActivity.this, "hello,欢迎使用找磁力", "磁力资源所有都来自于互联网，由于检索源网站可能会存在规则更改，或不可抗拒的原因关闭，会导致部分接口的无法使用，但不需要担心，我们收到反馈后会及时修复的。并且为了方便，我还集合了下载功能。利用的是某雷的开源技术，理论能下载都有很多。"));
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
        tabLayout.setTabTextColors(Color.parseColor("#3779BF"), Color.parseColor("#FFFFFF"));
        mTabGruop = findViewById(R.id.tabGruop);


        mSearchEmptylayout = findViewById(R.id.searchEmpty);
        TextView title = mSearchEmptylayout.findViewById(R.id.title);
        TextView subTitle = mSearchEmptylayout.findViewById(R.id.subTitle);
        title.setText("找磁力");
        title.setTextColor(ContextCompat.getColor(App.getContext(),R.color.bg_blue_tint));
        subTitle.setText("精选稳定好用的磁力站");

        mHorizontalScrollView = findViewById(R.id.scrollView);
        mViewPager = findViewById(R.id.viewpager);
        tabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Header children are only added after a site succeeds, so the pager can scroll
                // while the group is empty or shorter than the position.
                if (mHorizontalScrollView == null || mTabGruop.getChildCount() <= 0) {
                    return;
                }
                if (position < 0 || position >= mTabGruop.getChildCount()) {
                    return;
                }

                if (mFollowTouch) {
                    // 按滑动进度在相邻两个标签的中心之间插值滚动
                    int current = Math.min(mTabGruop.getChildCount() - 1, position);
                    int next = Math.min(mTabGruop.getChildCount() - 1, position + 1);
                    View currentChild = mTabGruop.getChildAt(current);
                    View nextChild = mTabGruop.getChildAt(next);
                    int currentPivot = currentChild.getLeft() + currentChild.getWidth() / 2;
                    int nextPivot = nextChild.getLeft() + nextChild.getWidth() / 2;
                    float currentOffset = currentPivot - mHorizontalScrollView.getWidth() * mScrollPivotX;
                    float nextOffset = nextPivot - mHorizontalScrollView.getWidth() * mScrollPivotX;
                    // Example with a width of 400 and a pivot of 0.5, giving 200: tab centres of
                    // 150 and 350 give offsets of -50 and 150. At positionOffset 0.5 this is -50 +
                    // 200 * 0.5 = 50.
                    mHorizontalScrollView.scrollTo((int) (currentOffset + (nextOffset - currentOffset) * positionOffset), 0);
                } else if (mEnablePivotScroll) {

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex in step after a swipe so that refreshTab highlights the page
                // now shown.
                currentIndex = position;
                refreshTab();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts empty of pages; search() clears it and addTabItem fills it with one fragment per
        // successful site.
        mPagerAdapter = new DynamicFragmentAdapter(getSupportFragmentManager(), null);
        mViewPager.setAdapter(mPagerAdapter);
        magnetEdit = findViewById(R.id.edit2);

        magnetEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        magnetEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        magnetEdit.invalidate();
        magnetEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only an Enter key-down is consumed. Key-up events and other keys return false,
                // so the matching key-up does not start a second search and normal typing still
                // works.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//修改回车键功能
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        SynchronousSearch(magnetEdit.getText().toString(), 2);
                        return true;
                    }
                }
                return false;
            }
        });
        edit = findViewById(R.id.edit);
        edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit.setInputType(InputType.TYPE_CLASS_TEXT);
        edit.invalidate();
        edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//修改回车键功能
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        SynchronousSearch(edit.getText().toString(), 1);
                        return true;
                    }
                }
                return false;
            }
        });
        findViewById(R.id.search).setOnClickListener(v -> SynchronousSearch(edit.getText().toString(), 1));
        findViewById(R.id.search2).setOnClickListener(v -> SynchronousSearch(magnetEdit.getText().toString(), 2));

        // Read once while the view is built, newest first through id desc. If the query throws,
        // the list is empty and the popup shows only the clear entry.
        List<SearchHistoryModel> searchHistoryModels;
        try {
            searchHistoryModels = LitePal.order("id desc").find(SearchHistoryModel.class);
        } catch (Exception e) {
            searchHistoryModels = new ArrayList<>();
            e.printStackTrace();
        }
        List<String> list = new ArrayList<>();
        // Entry 0 is the clear action, so saved keywords start at popup position 1.
        list.add("清空记录");
        for (int i = 0; i < searchHistoryModels.size(); i++) {
            list.add(searchHistoryModels.get(i).getKeyword());
        }
        // Built once here, so both popups keep showing the list as it was when the view was
        // created, even after later searches or a clear.
        String[] historys = list.toArray(new String[0]);
        findViewById(R.id.history).setOnClickListener(v -> {
            attachPopupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .isClickThrough(true)
                    .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(this))
                    .atView(v)
                    .asAttachList(historys,
                            null,
                            (position, text) -> {
                                // Position 0 deletes every history row instead of searching.
                                if (position == 0) {
                                    LitePal.deleteAll(SearchHistoryModel.class);
                                    Toast("已清空全部记录");
                                    return;
                                }
                                // The picked keyword is searched and written into the first field
                                // only.
                                search(text);
                                edit.setText(text);
                            }, 0, 0).show();
        });
        findViewById(R.id.history2).setOnClickListener(v -> {
            attachPopupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .isClickThrough(true)
                    .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(this))
                    .atView(v)
                    .asAttachList(historys,
                            null,
                            (position, text) -> {
                                // Same handling as the first popup, except that the picked keyword
                                // goes into the second field.
                                if (position == 0) {
                                    LitePal.deleteAll(SearchHistoryModel.class);
                                    Toast("已清空全部记录");
                                    return;
                                }
                                search(text);
                                magnetEdit.setText(text);
                            }, 0, 0).show();
        });
    }

    /**
     * The keyword is searched and then copied into the other field. source 1 means it came
     * from edit, and any other value means magnetEdit, so both fields end up with the same text.
     */
    public void SynchronousSearch(String keyword, int source) {
        // A null or empty keyword shows a toast and starts no search, so neither field is changed.
        if (TextUtils.isEmpty(keyword)) {
            Toast("搜索内容不能为空");
            return;
        }
        search(keyword);
        if (source == 1) {
            magnetEdit.setText(keyword);
        } else {
            this.edit.setText(keyword);
        }
    }


    /**
     * The header child, the TabLayout tab, the adapter title and the fragment are all appended in
     * this call. Their indices therefore stay aligned: the first site to succeed gets 0
     * everywhere. Any exception is printed and the tab is skipped.
     */
    private void addTabItem(SiteModel model, String keyword, List<ResultModel> data) {
        try {
            View view = View.inflate(App.getContext(), R.layout.layout_tab_child, null);
            // The current child count is the index the new view will get, and passing the model
            // also adds the TabLayout tab and the page title.
            setTabChildView(view, mTabGruop.getChildCount(), model);

            view.setTag(mTabGruop.getChildCount());
            view.setOnClickListener(mTabChildListener);
            mTabGruop.addView(view);

            mPagerAdapter.addFragment(SearchResultListFragment.newInstance(model, keyword, data));

            mPagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes no model, so only colours and indicators change and no tabs or titles are added
     * again.
     */
    private void refreshTab() {
        for (int i = 0; i < mTabGruop.getChildCount(); i++) {
            setTabChildView(mTabGruop.getChildAt(i), i);
        }
    }


    private void setTabChildView(View view, int i) {
        setTabChildView(view, i, null);
    }

    /**
     * A non-null model comes only from addTabItem; refreshTab passes null to restyle an existing
     * child.
     */
    private void setTabChildView(View view, int i, SiteModel model) {
        TextView name = view.findViewById(R.id.name);
        if (model != null) {
            name.setText(model.getName());
            tabLayout.addTab(tabLayout.newTab().setText(model.getName()));
            mPagerAdapter.addTitle(model.getName());
            mPagerAdapter.notifyDataSetChanged();
        }
        ShapeButton indicator = view.findViewById(R.id.indicator);
        // Only the child whose index matches currentIndex gets the accent colour and a visible
        // indicator; every other child is styled as unselected.
        if (currentIndex == i) {
            name.setTextColor(getResources().getColor(R.color.common_accent_color));
            indicator.setVisibility(View.VISIBLE);
            mHorizontalScrollView.post(() -> mHorizontalScrollView.scrollTo(0, view.getLeft()));
        } else {
            name.setTextColor(getResources().getColor(R.color.common_icon_color));
            indicator.setVisibility(View.GONE);
        }
    }


    /**
     * Order matters here. The previous request is cancelled using the old keyword before
     * mCurrentKeyword is replaced. The counters and tabs are then cleared before the new request,
     * so late callbacks from the old search are ignored by the keyword check.
     */
    public void search(String keyword) {
        tabLayout.setVisibility(View.VISIBLE);
        // A new loading popup is built for every search, and showResult dismisses this latest one.
        mLoadingPopupView1 = new XPopup.Builder(this)
                .asLoading("正在加载中...");
        mLoadingPopupView1.show();
        try {
            showLoading();
            cancelSearch(mCurrentKeyword);
            mCurrentKeyword = keyword;
            try {
                // Deleting any rows with the same keyword before saving makes a repeated keyword
                // appear only once, and at the newest id.
                List<SearchHistoryModel> searchHistoryModels = LitePal.where("keyword = ?", keyword).find(SearchHistoryModel.class);
                if (searchHistoryModels.size() > 0) {
                    LitePal.deleteAll(SearchHistoryModel.class, "keyword = ?", keyword);
                }
                new SearchHistoryModel(keyword).save();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mSearchFisishNum = 0;
            mSearchSucceedNum = 0;
            mSearchFailedNum = 0;
            mSearchResultNum = 0;
            mTabGruop.removeAllViews();
            mPagerAdapter.clearFragment();
            mPagerAdapter.notifyDataSetChanged();
            tabLayout.removeAllTabs();
            SearchManager.getInstance().requestSearch(mCurrentKeyword,
                    mCurrentKeyword, new RequestSearchCall() {
                        @Override
                        public void succeed(String keyword, SiteModel site, List<ResultModel> data) {
                            // Answers for a keyword other than the current one are dropped, so
                            // they neither add tabs nor change the counters.
                            if (!keyword.equals(mCurrentKeyword)) {
                                return;
                            }
                            site.setSearchEndTime(System.currentTimeMillis());
                            site.setSucceed(true);
                            mSearchFisishNum++;
                            mSearchSucceedNum++;
                            // Adds this site's row count; with 4 rows from one site and 6 from
                            // another the total is 10.
                            mSearchResultNum += data.size();
                            // Posted through UiKit.post while the counters are updated in the
                            // callback itself, so showResult sees this success before the tab
                            // exists.
                            UiKit.post(() -> addTabItem(site, keyword, data));
                            showResult();

                        }

                        @Override
                        public void failed(String keyword, SiteModel site, String error) {
                            if (!keyword.equals(mCurrentKeyword)) {
                                return;
                            }
                            // A failure adds no tab; it only counts toward the finish total that
                            // showResult compares with siteNumber.
                            Log.d("SearchManager", error);
                            site.setSearchEndTime(System.currentTimeMillis());
                            site.setSucceed(false);
                            mSearchFisishNum++;
                            mSearchFailedNum++;
                            showResult();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The loading popup closes on the first success. The empty layout is shown only once the
     * number of finished sites equals siteNumber and none of those sites succeeded.
     */
    private void showResult() {
        // Example with siteNumber 5: if one site succeeds, the popup closes at that point and the
        // empty layout stays hidden. If all five fail, the fifth failure makes the finish count
        // equal 5, which closes the popup and shows the empty layout.
        if (mSearchSucceedNum > 0) {
            mLoadingPopupView1.dismiss();
        }
        if (SearchManager.getInstance().siteNumber() == mSearchFisishNum) {
            mLoadingPopupView1.dismiss();
            if (mSearchSucceedNum == 0) {
                mSearchEmptylayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the empty layout left from an earlier search that found nothing.
     */
    private void showLoading() {
        mLoadingPopupView1.show();
        mSearchEmptylayout.setVisibility(View.GONE);
    }

    /**
     * Passes the tag straight to SearchManager; search() calls this with the previous keyword,
     * which is null before the first search.
     */
    public void cancelSearch(Object tag) {
        SearchManager.getInstance().cancelSearch(tag);
    }

    /**
     * Returns false for every item, so no menu action is handled here.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

}
