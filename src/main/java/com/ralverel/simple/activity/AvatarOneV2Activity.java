/*
 * Shows a search box above two tabs of image grids, and queues a picked image for download. Each
 * tab's fragment fetches pages of image URLs as JSON from a remote endpoint. initActivity builds
 * the status bar, toolbar, fragments, pager and search listeners in that order. performSearch
 * URL-encodes the typed text and passes it to the visible tab's refreshSearch, which leads to
 * loadData; loadData's callback parses the reply into listmap and updates the grid. The two
 * fragment subclasses differ only in the endpoint URL they return.
 */
package com.ralverel.simple.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import com.arialyy.aria.core.Aria;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.ralverel.simple.R;
import com.ralverel.simple.adapter.AvatarOneAdapter;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityAvatarOneV2Binding;
import com.ralverel.simple.databinding.FragmentAvatarBinding;
import com.ralverel.simple.utils.FileUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class AvatarOneV2Activity extends BaseActivity<ActivityAvatarOneV2Binding> {
    private static final String API_ID = "YOUR_API_ID";
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String API_URL_BAIDU = "https://cn.apihz.cn/api/img/apihzbqbbaidu.php";
    private static final String API_URL_SOUGOU = "https://cn.apihz.cn/api/img/apihzbqbsougou.php";
    /**
     * Already percent-encoded, since loadData appends the keyword to the query string unchanged;
     * handleResponse also compares against it to pick the item name prefix.
     */
    private static final String DEFAULT_SEARCH_KEYWORD = "%E7%94%84%E5%AD%90%E4%B8%B9";
    /**
     * Sent as the limit parameter, so each request asks for at most this many images.
     */
    private static final int LIMIT_PER_PAGE = 60;

    /**
     * The list order fixes tab positions: getItem serves index 0 with sougouFragment and index 1
     * with baiduFragment, and getCount uses this list's size.
     */
    private final List<String> tabTitles = Arrays.asList("全网表情", "内置表情");
    private SougouFragment sougouFragment;
    private BaiduFragment baiduFragment;
    /**
     * Holds the last encoded search term and starts as the default until a search runs.
     */
    private String currentKeyword = DEFAULT_SEARCH_KEYWORD;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        setupStatusBar();
        setupToolbar();
        // Must run before setupViewPager, because the adapter's getItem returns these fields.
        setupFragments();
        setupViewPager();
        setupSearchFunction();
        Toast.makeText(this, "请输入关键词进行搜索", Toast.LENGTH_SHORT).show();
    }

    private void setupStatusBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES))
                .init();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setupFragments() {
        sougouFragment = new SougouFragment();
        baiduFragment = new BaiduFragment();
    }

    private void setupViewPager() {
        binding.viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewpager);
    }

    private void setupSearchFunction() {
        // 点击搜索按钮
        binding.searchButton.setOnClickListener(v -> performSearch());
        
        // 软键盘搜索按钮
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; returning false leaves other IME actions to
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                return true;
            }
            return false;
        });
    }

    private void performSearch() {
        String inputKeyword = binding.searchEditText.getText().toString().trim();
        // Empty or whitespace-only input stops here, so the previous results and title stay as
        // they are.
        if (inputKeyword.isEmpty()) {
            Toast.makeText(this, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Encoding keeps spaces and non-ASCII text valid in the query string built by
            // loadData; for example "a b" becomes "a+b". If encoding throws, the raw text is used
            // instead.
            currentKeyword = URLEncoder.encode(inputKeyword, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            currentKeyword = inputKeyword;
        }

        // 刷新当前显示的Fragment
        int currentItem = binding.viewpager.getCurrentItem();
        // Only the visible tab reloads; the other tab keeps its old keyword until a search is made
        // while it is shown. The null checks cover the fields before the pager has created them.
        if (currentItem == 0 && sougouFragment != null) {
            sougouFragment.refreshSearch(currentKeyword);
        } else if (currentItem == 1 && baiduFragment != null) {
            baiduFragment.refreshSearch(currentKeyword);
        }

        // 设置标题显示输入的关键词
        binding.toolbar.setTitle(inputKeyword);
        
        // 隐藏键盘
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus returns null when no view has focus, and then there is no window token
        // to hide the keyboard from.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending OkHttpUtils requests registered under this activity as their tag.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    // ViewPager适配器
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible tab is resumed. The fields are pointed at the
            // instances the pager actually uses in instantiateItem, so refreshSearch reaches the
            // fragment the user sees.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment the FragmentManager already holds for this
            // position, or calls getItem when there is none. The casts rely on position 0 always
            // holding a SougouFragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                sougouFragment = (SougouFragment) fragment;
            } else {
                baiduFragment = (BaiduFragment) fragment;
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Reached only when the FragmentManager has no fragment for the position yet.
            return position == 0 ? sougouFragment : baiduFragment;
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    // 基础图片加载 Fragment
    public abstract static class BaseImageFragment extends Fragment {
        protected FragmentAvatarBinding binding;
        /**
         * Collects rows across pages; each map holds an "img" URL and a "name" label. The adapter
         * is built over this same list, so notifyDataSetChanged shows the appended rows.
         */
        protected ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
        /**
         * One-based page index sent as the page parameter.
         */
        protected int currentPage = 1;
        protected String keyword = DEFAULT_SEARCH_KEYWORD;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_avatar, container, false);
            binding = FragmentAvatarBinding.bind(view);
            return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Lays the results out in a grid of three columns.
            binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            setupRefreshListeners();
        }

        protected void setupRefreshListeners() {
            // 设置下拉刷新
            binding.srl.setOnRefreshListener(refreshLayout -> {
                // Pull-to-refresh restarts at page one and drops old rows before the request. The
                // indicator is closed at once rather than when the reply arrives; updateUI and
                // handleError close it again.
                currentPage = 1;
                listmap.clear();
                loadData(currentPage, keyword);
                refreshLayout.finishRefresh();
            });

            // 设置上拉加载
            binding.srl.setOnLoadMoreListener(refreshLayout -> {
                // Advances the page before the request, so each load-more asks for the next page
                // after the last one requested.
                currentPage++;
                loadData(currentPage, keyword);
                refreshLayout.finishLoadMore();
            });
        }

        /**
         * Stores the term and resets paging. When the view exists, autoRefresh triggers the
         * refresh listener, which loads page one; otherwise the page is fetched directly.
         */
        public void refreshSearch(String newKeyword) {
            this.keyword = newKeyword;
            currentPage = 1;
            listmap.clear();
            
            // 检查 binding 是否存在
            if (binding != null && binding.srl != null) {
                binding.srl.autoRefresh();
            } else {
                // 如果 binding 不存在，直接加载数据
                loadData(currentPage, keyword);
            }
        }

        protected void loadData(int page, String searchKeyword) {
            // The keyword is appended as given, so callers pass encoded text; for page 2 the tail
            // reads "&limit=60&page=2&words=" followed by the keyword.
            String url = getApiUrl() + "?id=" + API_ID + "&key=" + API_KEY + "&limit=" + LIMIT_PER_PAGE + "&page=" + page + "&words=" + searchKeyword;

            OkHttpUtils.get()
                    .url(url)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            handleError(e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            handleResponse(response);
                        }
                    });
        }

        protected void handleError(Exception e) {
            e.printStackTrace();
            // binding is null after onDestroyView, and a callback can arrive after the view is
            // gone.
            if (binding != null && binding.srl != null) {
                binding.srl.finishRefresh();
                binding.srl.finishLoadMore();
            }
            if (getContext() != null) {
                Toast.makeText(getContext(), "加载失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        protected void handleResponse(String response) {
            try {
                JsonObject jo = JsonParser.parseString(response).getAsJsonObject();
                // getAsJsonArray returns null when "res" is missing. Bad JSON, or a "res" that is
                // not an array, throws and ends in handleError.
                JsonArray ja = jo.getAsJsonArray("res");

                // An empty page leaves existing rows in place, so a load-more past the last page
                // only shows the toast.
                if (ja == null || ja.size() == 0) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "没有找到相关图片", Toast.LENGTH_SHORT).show();
                    }
                    if (binding != null && binding.srl != null) {
                        binding.srl.finishRefresh();
                        binding.srl.finishLoadMore();
                    }
                    return;
                }

                // 处理数据
                for (int i = 0; i < ja.size(); i++) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("img", ja.get(i).getAsString());

                    // 根据当前搜索词决定名字
                    String name;
                    // The label prefix depends on whether the fragment still uses the default
                    // keyword.
                    if (keyword.equals(DEFAULT_SEARCH_KEYWORD)) {
                        name = "甄子丹" + (listmap.size() + i + 1);
                    } else {
                        name = "图片" + (listmap.size() + i + 1);
                    }

                    map.put("name", name);
                    listmap.add(map);
                }

                updateUI();
            } catch (Exception e) {
                handleError(e);
            }
        }

        protected void updateUI() {
            // If the fragment is detached or its view destroyed, nothing is drawn; the rows stay
            // in listmap and appear once a later updateUI builds the adapter for the new view.
            if (getActivity() != null && binding != null) {
                // The adapter is built once per view over the accumulated list and is notified
                // of changes on later loads.
                if (binding.rv.getAdapter() != null) {
                    binding.rv.getAdapter().notifyDataSetChanged();
                } else {
                    AvatarOneAdapter adapter = new AvatarOneAdapter(listmap);
                    // Tapping a cell queues that row's image for download.
                    adapter.setOnItemClickListener((view, map, position) -> downloadImage(map));
                    binding.rv.setAdapter(adapter);
                }

                // 刷新完成
                if (binding.srl != null) {
                    binding.srl.finishRefresh();
                    binding.srl.finishLoadMore();
                }
            }
        }

        protected void downloadImage(HashMap<String, Object> map) {
            // A detached fragment has no context for Aria or a toast, so the tap is ignored.
            if (getContext() == null) return;

            String url = String.valueOf(map.get("img"));
            // The file name has millisecond resolution, so downloads started close together
            // get different paths.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.getDefault());
            String date = formatter.format(new Date());
            String fileName = "Image-" + date + ".png";
            // Files go to a fixed folder under the directory FileUtil reports for external
            // storage, which is created here when missing.
            String path = FileUtil.getExternalStorageDir() + "/资源大师/图片/";
            String fullPath = path + fileName;

            // 创建目录
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            // 开始下载
            Aria.download(getContext())
                    .load(url)
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(url)
                    .setFilePath(fullPath)
                    .create();

            // 通知媒体库
            if (getActivity() != null) {
                EasyPhotos.notifyMedia(getActivity(), fullPath);
                // The toast confirms that the download was queued, not that it finished.
                Toast.makeText(getActivity(), "已添加到下载列表", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Cleared so that late network callbacks see null and skip view work; listmap,
            // currentPage and keyword stay on the fragment instance.
            binding = null;
        }

        // 子类需要实现这个方法提供不同的API地址
        protected abstract String getApiUrl();
    }

    // 百度图片加载 Fragment
    public static class BaiduFragment extends BaseImageFragment {
        @Override
        protected String getApiUrl() {
            // Choosing the endpoint is the only behaviour this subclass adds.
            return API_URL_BAIDU;
        }
    }

    // 搜狗图片加载 Fragment
    public static class SougouFragment extends BaseImageFragment {
        @Override
        protected String getApiUrl() {
            return API_URL_SOUGOU;
        }
    }
}
