/*
 * Builds a screen for browsing and searching small web tools: a tabbed pager of nine grid lists, a
 * live title search, and a four-column grid of collected items. onInitView creates the pages and
 * adapters in a fixed order, then wires the search box and the collect list. After that it fills
 * seven tabs from the bundled appData.json asset and two sharing tabs from two signed HTTP GET
 * requests. Entries from six asset sections and from both network lists are also appended to four
 * parallel lists, and search() filters those lists by title. Tapping a search result asks whether
 * to open its link in the in-app browser or an external one.
 */
package com.garrodex.wkDownloader.searchApplet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SnackbarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.one.security.Security;
import com.ralverel.simple.base.BaseFragment;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.databinding.FragmentSearchAppletBinding;
import com.garrodex.wkDownloader.dialog.ThemeDialog;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.JsonUtil.Json;
import com.garrodex.wkDownloader.utils.OkHttpUtil;
import com.garrodex.wkDownloader.utils.TextUtil;
import com.garrodex.wkDownloader.utils.ThemeUtils;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.vip2.adapter.ViewPagerViewAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchAppletFragment extends BaseFragment<FragmentSearchAppletBinding> {
    private static final String TAG = "SearchDiskActivity2";
    /**
     * titleList, urlList, infoList and isVipList are parallel lists, and addList is the only
     * method that appends to them, one element each. Index i therefore describes the same entry in
     * all four, and search() reads urlList with an index found in titleList.
     */
    private final List<String> titleList = new ArrayList<>();
    private final List<String> infoList = new ArrayList<>();
    private final List<String> urlList = new ArrayList<>();
    private final List<Boolean> isVipList = new ArrayList<>();
    /**
     * Holds only the filtered search results shown in binding.recyclerView, not the tab contents.
     */
    private final AppletSearchAdapter searchAdapter = new AppletSearchAdapter();

    /**
     * Pages appear in the order the initRecyclerView calls add them, so tab position equals call
     * order.
     */
    private ViewPagerViewAdapter mPagerAdapter;

    /**
     * Each adapter number equals its tab position: 0 is the first tab (AI功能) and 8 is the last
     * (网友分享). Adapters 0 to 6 are filled from the asset file.
     */
    private AppltaListViewAdapter appletListViewAdapter0;
    private AppltaListViewAdapter appletListViewAdapter1;
    private AppltaListViewAdapter appletListViewAdapter2;
    private AppltaListViewAdapter appletListViewAdapter3;
    private AppltaListViewAdapter appletListViewAdapter4;
    private AppltaListViewAdapter appletListViewAdapter5;
    private AppltaListViewAdapter appletListViewAdapter6;
    /**
     * Adapters 7 and 8 use the second adapter class and are filled only from the two network
     * requests.
     */
    private AppltaListViewAdapter2 appletListViewAdapter7;
    private AppltaListViewAdapter2 appletListViewAdapter8;
    /**
     * One collect adapter is shared by the fragment's grid and by all nine list adapters.
     */
    private AppletCollectAdapter collectAdapter;

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentSearchAppletBinding binding, FragmentActivity activity) {
        // 初始化ViewPager适配器
        mPagerAdapter = new ViewPagerViewAdapter();
        // Tabs take their titles from the pager adapter's pages, which the initRecyclerView calls
        // below supply.
        binding.viewpager.setAdapter(mPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewpager);

        // 确保清空现有的标签和视图
        mPagerAdapter.clear();

        // 设置搜索列表
        binding.recyclerView.setAdapter(searchAdapter);
        // Search results are shown as a single vertical column.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the filtered results, so the URL comes from the matched
                // item and not from any tab.
                AppletSearchAdapter.Item item = searchAdapter.getItem(position);
                unpackWeb(item.getUrl());
            }
        });

        // 初始化推荐内容
        initRecyclerView(appletListViewAdapter0 = new AppltaListViewAdapter(), "AI功能");
        // A separate footer is inflated for every adapter because one View can have only one
        // parent. It is inflated with a null parent so that the adapter attaches it.
        appletListViewAdapter0.setFooterView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_footer_view, null));
        
        // The hot-recommend tab is filled from the asset's "hot" section, whose loop does not call
        // addList.
        initRecyclerView(appletListViewAdapter1 = new AppltaListViewAdapter(), "热门推荐");
        appletListViewAdapter1.setFooterView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_footer_view, null));
        
        initRecyclerView(appletListViewAdapter2 = new AppltaListViewAdapter(), "以图搜图");
        appletListViewAdapter2.setFooterView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_footer_view, null));
        
        initRecyclerView(appletListViewAdapter3 = new AppltaListViewAdapter(), "图片制作");
        appletListViewAdapter3.setFooterView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_footer_view, null));
        
        initRecyclerView(appletListViewAdapter4 = new AppltaListViewAdapter(), "游戏休闲");
        appletListViewAdapter4.setFooterView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_footer_view, null));
        
        initRecyclerView(appletListViewAdapter5 = new AppltaListViewAdapter(), "文本相关");
        appletListViewAdapter5.setFooterView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_footer_view, null));
        
        initRecyclerView(appletListViewAdapter6 = new AppltaListViewAdapter(), "媒体相关");
        appletListViewAdapter6.setFooterView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_footer_view, null));
        
        // The two sharing tabs use the second adapter class and stay empty until their network
        // callbacks add items.
        initRecyclerView2(appletListViewAdapter7 = new AppltaListViewAdapter2(), "热门分享");
        appletListViewAdapter7.setFooterView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_footer_view, null));
        
        initRecyclerView2(appletListViewAdapter8 = new AppltaListViewAdapter2(), "网友分享");
        appletListViewAdapter8.setFooterView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_footer_view, null));

        // Opens the theme picker dialog.
        binding.colour.setOnClickListener(v -> {
            new ThemeDialog(getContext()).showDialog();
        });
        
        // Clearing the text triggers onTextChanged with empty text, which hides the result list.
        binding.ivSearch.setOnClickListener(view -> {
            binding.etSearch.setText("");
        });
        
        // The soft keyboard shows a search action on a single-line text field.
        binding.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        // Redraws the field after its IME and input type change.
        binding.etSearch.invalidate();
        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {// 输入完后按键盘上的搜索键

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter produces both a down and an up event, so checking only ACTION_DOWN runs
                // one search per press. Returning true stops the field from handling the key
                // further.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    SynchronousSearch(view, binding.etSearch.getText().toString(), 2);
                    return true;
                }
                return false;
            }
        });
        
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit refilters the results. Empty text hides the list instead of calling
                // search(), which would show a toast.
                if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
                    binding.recyclerView.setVisibility(View.GONE);
                } else {
                    search(binding.etSearch.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        
        // Opens the favorites screen.
        binding.collect.setOnClickListener(view -> {
            startActivity(new Intent(requireActivity(), AppletFavoriteActivity.class));
        });
        
        // 初始化收藏列表
        collectAdapter = new AppletCollectAdapter();
        // Gives the collect adapter a way back to this fragment, whose refreshAllLists is public.
        collectAdapter.setFragment(this);  // 设置fragment引用
        binding.collectListView.setAdapter(collectAdapter);
        binding.collectListView.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        // Fills the collect grid once at startup, and onResume reloads it afterwards.
        collectAdapter.loadCollects();
        
        // 设置各个列表适配器的收藏适配器引用
        appletListViewAdapter0.setCollectAdapter(collectAdapter);
        // These setCollectAdapter calls must come after collectAdapter is created above. If they
        // ran earlier, every list adapter would receive null.
        appletListViewAdapter1.setCollectAdapter(collectAdapter);
        appletListViewAdapter2.setCollectAdapter(collectAdapter);
        appletListViewAdapter3.setCollectAdapter(collectAdapter);
        appletListViewAdapter4.setCollectAdapter(collectAdapter);
        appletListViewAdapter5.setCollectAdapter(collectAdapter);
        appletListViewAdapter6.setCollectAdapter(collectAdapter);
        appletListViewAdapter7.setCollectAdapter(collectAdapter);
        appletListViewAdapter8.setCollectAdapter(collectAdapter);

        // 加载数据
        get_hot_recommend();
        // The loaders call addData on the adapters, so they must run after all nine adapters
        // exist. The asset tabs fill during this call, while the sharing tabs and their search
        // entries arrive only when their callbacks run.
        get_hot_share();
        get_friend_share();

        // 测试按钮
        binding.ceshi.setOnClickListener(v -> {
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 当Fragment恢复时重新加载收藏列表
        if (collectAdapter != null) {
            collectAdapter.loadCollects();
        }
    }

    @Override
    protected void lazyLoad() {
        // Colors the status bar with the current theme color when the fragment's lazy load runs.
        getActivity().getWindow().setStatusBarColor(ThemeUtils.getThemeColor(requireActivity()));
    }

    /**
     * Shows a toast and stops on empty input; otherwise it hands the query to search().
     */
    public void SynchronousSearch(View view, String query, int n) {
        if (TextUtils.isEmpty(query)) {
            ToastUtils.showToast(requireActivity(), "搜索内容不能为空");
            return;
        }
        search(query);
    }

    /**
     * Clears the previous results, then adds one Item for every index whose title matches. The
     * result list is visible only when at least one item was added.
     */
    public void search(String name) {
        if (name.isEmpty()) {
            ToastUtils.showToast(requireActivity(), "搜索关键字不能为空");
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        // With nothing loaded yet, the loop below adds nothing and the list stays hidden after the
        // toast.
        if (titleList.isEmpty()) {
            ToastUtils.showToast(requireActivity(), "没有找到资源");
            binding.recyclerView.setVisibility(View.GONE);
        }
        List<String> arrays = new ArrayList<>();
        // The adapter's backing list is cleared directly, then the adapter is notified, so old
        // results vanish before new ones are added.
        searchAdapter.getData().clear();
        searchAdapter.notifyDataSetChanged();
        for (int i = 0; i < titleList.size(); i++) {
            // An entry is kept when searchText returns anything but -1. For example, with
            // titleList [A, B] and urlList [u1, u2], a match on B at i = 1 adds Item(B, u2).
            if (TextUtil.searchText(titleList.get(i), name, 0) != -1) {
                if (!arrays.contains(titleList.get(i))) {
                    arrays.add(urlList.get(i));
                    searchAdapter.addData(new AppletSearchAdapter.Item(titleList.get(i), urlList.get(i)));
                }
            }
        }

        // Visibility follows the result count, so a query with no matches hides the list instead
        // of showing an empty one.
        if (searchAdapter.getItemCount() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a bottom sheet with two choices, styled dark when the system is in dark mode.
     */
    public void unpackWeb(String url) {
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(getContext()))
                .asBottomList("请选择操作", new String[]{"内部打开浏览器", "外部打开浏览器"},
                        (p, str) -> {
                            // p is the index of the chosen option: 0 opens BrowserActivity inside
                            // the app, and 1 hands the URL to Utils.openUrl.
                            switch (p) {
                                case 0:
                                    BrowserActivity.openUrl(getContext(), url);
                                    break;
                                case 1:
                                    Utils.openUrl(getContext(), url);
                                    break;
                            }
                            // Runs after either choice.
                            SnackbarUtils.dismiss();
                        })
                .show();
    }

    /**
     * Builds one tab page in code as a four-column grid RecyclerView bound to the given adapter.
     * The page is appended under the given title.
     */
    private void initRecyclerView(AppltaListViewAdapter recyclerViewAdapter, String name) {
        // 创建一个没有AppBar的RecyclerView
        RecyclerView recyclerView = new RecyclerView(requireActivity());
        // canScrollVertically is forced to true, so each page scrolls its own grid.
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        recyclerView.setAdapter(recyclerViewAdapter);
        // Appends the page, so the order of these calls sets the tab order.
        mPagerAdapter.add(name, recyclerView);
    }

    /**
     * Does the same as initRecyclerView, but for the second adapter class, which the other
     * method's parameter type does not accept.
     */
    private void initRecyclerView2(AppltaListViewAdapter2 recyclerViewAdapter, String name) {
        // 创建一个没有AppBar的RecyclerView
        RecyclerView recyclerView = new RecyclerView(requireActivity());
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        recyclerView.setAdapter(recyclerViewAdapter);
        mPagerAdapter.add(name, recyclerView);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the theme color to the status bar each time the fragment becomes visible
        // again.
        if (!hidden) {
            getActivity().getWindow().setStatusBarColor(ThemeUtils.getThemeColor(requireActivity()));
        }
    }

    /**
     * 热门推荐
     */
    private void get_hot_recommend() {
        String json;
        try {
            // Reads the whole asset file into one string. Lines are joined without separators,
            // which JSON parsing tolerates because newlines between tokens are only whitespace.
            InputStream inputStream = requireContext().getAssets().open("appData.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder jsonString = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                jsonString.append(line);
            }
            json = jsonString.toString();
            // The expected shape is data.hot.list. Each element has the fields name, url, info,
            // image and isVip.
            JSONObject jsonObject = Json.newJSONObject(json);
            JSONObject sections = Json.getObj(jsonObject, "data");
            JSONObject data = Json.getObj(sections, "hot");
            JSONArray list = Json.getArray(data, "list");
            for (int i = 0; i < Json.getArrayLength(list); i++) {
                JSONObject item = Json.getArrayObj(list, i);
                String title = Json.getString(item, "name");
                String url = Json.getString(item, "url");
                String info = Json.getString(item, "info");
                String img = Json.getString(item, "image");
                Boolean isVip = Json.getBoolean(item, "isVip");
                AppltaListViewAdapter.ListData listData = new AppltaListViewAdapter.ListData();
                listData.setUrl(url);
                listData.setInfo(info);
                listData.setImg(img);
                listData.setTitle(title);
                listData.setVip(isVip);
                // Hot items go only to the second tab and are not passed to addList, so search()
                // cannot find them through this section.
                appletListViewAdapter1.addData(listData);
            }
            // Each section loader reparses the same string. Their order (AI, image search, image
            // making, game, text, media) is the order in which entries reach the search lists.
            get_hot_recommend0(json);
            get_hot_recommend2(json);
            get_hot_recommend3(json);
            get_hot_recommend4(json);
            get_hot_recommend5(json);
            get_hot_recommend6(json);
        } catch (IOException e) {
            // An unreadable asset becomes an unchecked exception thrown out of onInitView.
            throw new RuntimeException(e);
        }
    }

    /**
     * AI功能
     */
    private void get_hot_recommend0(String json) {
        // Reads data.AIFun.list. Each item is recorded for search through addList and is also
        // shown in the first tab.
        JSONObject jsonObject = Json.newJSONObject(json);
        JSONObject sections = Json.getObj(jsonObject, "data");
        JSONObject data = Json.getObj(sections, "AIFun");
        JSONArray list = Json.getArray(data, "list");
        for (int i = 0; i < Json.getArrayLength(list); i++) {
            JSONObject item = Json.getArrayObj(list, i);
            String title = Json.getString(item, "name");
            String url = Json.getString(item, "url");
            String info = Json.getString(item, "info");
            String img = Json.getString(item, "image");
            Boolean isVip = Json.getBoolean(item, "isVip");
            addList(title, url, info, isVip);
            AppltaListViewAdapter.ListData listData = new AppltaListViewAdapter.ListData();
            listData.setUrl(url);
            listData.setInfo(info);
            listData.setImg(img);
            listData.setTitle(title);
            listData.setVip(isVip);
            appletListViewAdapter0.addData(listData);
        }
    }

    /**
     * 以图搜图
     */
    private void get_hot_recommend2(String json) {
        JSONObject jsonObject = Json.newJSONObject(json);
        JSONObject sections = Json.getObj(jsonObject, "data");
        // The section key must match the asset's key exactly as written here.
        JSONObject data = Json.getObj(sections, "seachImage");
        JSONArray list = Json.getArray(data, "list");
        for (int i = 0; i < Json.getArrayLength(list); i++) {
            JSONObject item = Json.getArrayObj(list, i);
            String title = Json.getString(item, "name");
            String url = Json.getString(item, "url");
            String info = Json.getString(item, "info");
            String img = Json.getString(item, "image");
            Boolean isVip = Json.getBoolean(item, "isVip");
            addList(title, url, info, isVip);
            AppltaListViewAdapter.ListData listData = new AppltaListViewAdapter.ListData();
            listData.setUrl(url);
            listData.setInfo(info);
            listData.setImg(img);
            listData.setTitle(title);
            listData.setVip(isVip);
            appletListViewAdapter2.addData(listData);
        }
    }

    /**
     * 图片制作
     */
    private void get_hot_recommend3(String json) {
        JSONObject jsonObject = Json.newJSONObject(json);
        JSONObject sections = Json.getObj(jsonObject, "data");
        // Reads data.ImageMake.list into the fourth tab and into the search lists.
        JSONObject data = Json.getObj(sections, "ImageMake");
        JSONArray list = Json.getArray(data, "list");
        for (int i = 0; i < Json.getArrayLength(list); i++) {
            JSONObject item = Json.getArrayObj(list, i);
            String title = Json.getString(item, "name");
            String url = Json.getString(item, "url");
            String info = Json.getString(item, "info");
            String img = Json.getString(item, "image");
            Boolean isVip = Json.getBoolean(item, "isVip");
            addList(title, url, info, isVip);
            AppltaListViewAdapter.ListData listData = new AppltaListViewAdapter.ListData();
            listData.setUrl(url);
            listData.setInfo(info);
            listData.setImg(img);
            listData.setTitle(title);
            listData.setVip(isVip);
            appletListViewAdapter3.addData(listData);
        }
    }

    /**
     * 游戏休闲
     */
    private void get_hot_recommend4(String json) {
        JSONObject jsonObject = Json.newJSONObject(json);
        JSONObject sections = Json.getObj(jsonObject, "data");
        // Reads data.game.list into the fifth tab and into the search lists.
        JSONObject data = Json.getObj(sections, "game");
        JSONArray list = Json.getArray(data, "list");
        for (int i = 0; i < Json.getArrayLength(list); i++) {
            JSONObject item = Json.getArrayObj(list, i);
            String title = Json.getString(item, "name");
            String url = Json.getString(item, "url");
            String info = Json.getString(item, "info");
            String img = Json.getString(item, "image");
            Boolean isVip = Json.getBoolean(item, "isVip");
            addList(title, url, info, isVip);
            AppltaListViewAdapter.ListData listData = new AppltaListViewAdapter.ListData();
            listData.setUrl(url);
            listData.setInfo(info);
            listData.setImg(img);
            listData.setTitle(title);
            listData.setVip(isVip);
            appletListViewAdapter4.addData(listData);
        }
    }

    /**
     * 文本相关
     */
    private void get_hot_recommend5(String json) {
        JSONObject jsonObject = Json.newJSONObject(json);
        JSONObject sections = Json.getObj(jsonObject, "data");
        // Reads data.text.list into the sixth tab and into the search lists.
        JSONObject data = Json.getObj(sections, "text");
        JSONArray list = Json.getArray(data, "list");
        for (int i = 0; i < Json.getArrayLength(list); i++) {
            JSONObject item = Json.getArrayObj(list, i);
            String title = Json.getString(item, "name");
            String url = Json.getString(item, "url");
            String info = Json.getString(item, "info");
            String img = Json.getString(item, "image");
            Boolean isVip = Json.getBoolean(item, "isVip");
            addList(title, url, info, isVip);
            AppltaListViewAdapter.ListData listData = new AppltaListViewAdapter.ListData();
            listData.setUrl(url);
            listData.setInfo(info);
            listData.setImg(img);
            listData.setTitle(title);
            listData.setVip(isVip);
            appletListViewAdapter5.addData(listData);
        }
    }

    /**
     * 媒体相关
     */
    private void get_hot_recommend6(String json) {
        JSONObject jsonObject = Json.newJSONObject(json);
        JSONObject sections = Json.getObj(jsonObject, "data");
        // Reads data.media.list into the seventh tab and into the search lists.
        JSONObject data = Json.getObj(sections, "media");
        JSONArray list = Json.getArray(data, "list");
        for (int i = 0; i < Json.getArrayLength(list); i++) {
            JSONObject item = Json.getArrayObj(list, i);
            String title = Json.getString(item, "name");
            String url = Json.getString(item, "url");
            String info = Json.getString(item, "info");
            String img = Json.getString(item, "image");
            Boolean isVip = Json.getBoolean(item, "isVip");
            addList(title, url, info, isVip);
            AppltaListViewAdapter.ListData listData = new AppltaListViewAdapter.ListData();
            listData.setUrl(url);
            listData.setInfo(info);
            listData.setImg(img);
            listData.setTitle(title);
            listData.setVip(isVip);
            appletListViewAdapter6.addData(listData);
        }
    }

    /**
     * 网友分享
     */
    private void get_friend_share() {
        // The request address is stored Base64-encoded and decoded here before the call.
        String url = new String(Base64.decode("aHR0cDovL2NvbXBhbnkuMWZvby5jb20vP3I9dG9vbC9nZXRUb3BTdWJtaXQ=", Base64.DEFAULT));
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        // Whole seconds since the epoch: for example, 1234567 ms becomes 1234.
        long now = System.currentTimeMillis() / 1000;
        HashMap<String, String> header = new HashMap<>();
        header.put("x-time", now + "");
        // x-sign is computed from the same timestamp string sent in x-time, so both headers must
        // use the single value of now.
        String sign = Security.getInstance().getEncrypt().encrypt(now + "");
        header.put("x-sign", sign);
        okHttpUtil.get(url, header, new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String body, int code) {
                // An empty body leaves the last tab empty. The status code is not checked.
                if (body.isEmpty()) return;

                JSONObject jsonObject = Json.newJSONObject(body);
                // The response holds a top-level data array whose elements have the fields title,
                // url, description, image and isVip.
                JSONArray list = Json.getArray(jsonObject, "data");
                for (int i = 0; i < Json.getArrayLength(list); i++) {
                    JSONObject item = Json.getArrayObj(list, i);
                    String title = Json.getString(item, "title");
                    String url = Json.getString(item, "url");
                    String info = Json.getString(item, "description");
                    String img = Json.getString(item, "image");
                    Boolean isVip = Json.getBoolean(item, "isVip");
                    // The search lists record false for VIP here, while the tab item gets the
                    // isVip value from the response.
                    addList(title, url, info, false);
                    AppltaListViewAdapter2.ListData listData = new AppltaListViewAdapter2.ListData();
                    listData.setUrl(url);
                    listData.setInfo(info);
                    listData.setTitle(title);
                    listData.setVip(isVip);
                    appletListViewAdapter8.addData(listData);
                }
            }
        });
    }

    /**
     * 热门分享
     */
    private void get_hot_share() {
        // The request address is stored Base64-encoded, like the one in get_friend_share.
        String url = new String(Base64.decode("aHR0cDovL2NvbXBhbnkuMWZvby5jb20vP3I9dG9vbC9nZXRPdGhlclN1Ym1pdA==", Base64.DEFAULT));
        // The timestamp and signature are built the same way as in get_friend_share.
        long now = System.currentTimeMillis() / 1000;
        HashMap<String, String> header = new HashMap<>();
        header.put("x-time", now + "");
        String sign = Security.getInstance().getEncrypt().encrypt(now + "");
        header.put("x-sign", sign);
        new OkHttpUtil().get(url, header, new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String body, int code) {
                // An empty body leaves the eighth tab empty. Otherwise the body is logged before
                // parsing.
                if (body.isEmpty()) return;
                Log.d("isVip - body", body);
                JSONObject jsonObject = Json.newJSONObject(body);
                // The response shape is the same as in get_friend_share. Items go to the eighth
                // tab, without an image field.
                JSONArray list = Json.getArray(jsonObject, "data");
                for (int i = 0; i < Json.getArrayLength(list); i++) {
                    JSONObject item = Json.getArrayObj(list, i);
                    String title = Json.getString(item, "title");
                    String url = Json.getString(item, "url");
                    String info = Json.getString(item, "description");
                    Boolean isVip = Json.getBoolean(item, "isVip");
                    // As in get_friend_share, the search lists record false for VIP here.
                    addList(title, url, info, false);
                    AppltaListViewAdapter2.ListData listData = new AppltaListViewAdapter2.ListData();
                    listData.setUrl(url);
                    listData.setInfo(info);
                    listData.setTitle(title);
                    listData.setVip(isVip);
                    appletListViewAdapter7.addData(listData);
                }
            }
        });
    }

    /**
     * The only writer of the four parallel lists. Appending all four together keeps their lengths
     * equal.
     */
    private void addList(String title, String url, String info, Boolean isVip) {
        titleList.add(title);
        urlList.add(url);
        infoList.add(info);
        isVipList.add(isVip);
    }
    /**
     * 刷新所有列表的方法
     */
    public void refreshAllLists() {
        // Each adapter is checked for null because this public method may run before onInitView
        // has assigned them.
        if (appletListViewAdapter0 != null) {
            appletListViewAdapter0.notifyDataSetChanged();
        }
        if (appletListViewAdapter1 != null) {
            appletListViewAdapter1.notifyDataSetChanged();
        }
        if (appletListViewAdapter2 != null) {
            appletListViewAdapter2.notifyDataSetChanged();
        }
        if (appletListViewAdapter3 != null) {
            appletListViewAdapter3.notifyDataSetChanged();
        }
        if (appletListViewAdapter4 != null) {
            appletListViewAdapter4.notifyDataSetChanged();
        }
        if (appletListViewAdapter5 != null) {
            appletListViewAdapter5.notifyDataSetChanged();
        }
        if (appletListViewAdapter6 != null) {
            appletListViewAdapter6.notifyDataSetChanged();
        }
        if (appletListViewAdapter7 != null) {
            appletListViewAdapter7.notifyDataSetChanged();
        }
        if (appletListViewAdapter8 != null) {
            appletListViewAdapter8.notifyDataSetChanged();
        }
    }
}
