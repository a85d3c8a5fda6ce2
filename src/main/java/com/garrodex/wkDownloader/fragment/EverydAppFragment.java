/*
 * Shows a paged list of apps fetched through HttpHelper.everydayApp, with a notice above it and a
 * search button that opens SearchLanzyActivity. Page 1 loads when the view is built, and each
 * later page loads when the list is scrolled to its bottom. The shared flags mLoading and mEnd
 * keep requests from overlapping and stop paging after an empty page. Tapping an item passes its
 * file URL through a login check, then a VIP check, and only then to a sheet that opens it in the
 * in-app browser or an external one.
 */
package com.garrodex.wkDownloader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SnackbarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.adapter.SearchAppAdapter;
import com.garrodex.wkDownloader.callback.Callback;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.dialog.MyVipDialog;
import com.garrodex.wkDownloader.helper.HttpHelper;
import com.garrodex.wkDownloader.model.SearchAppData;
import com.garrodex.wkDownloader.searchLanzy.activity.SearchLanzyActivity;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip2.activity.LogInActivity;

import java.util.List;

public class EverydAppFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private SearchAppAdapter mAdapter;

    private View root;

    /**
     * Page number sent with the next request; it is raised before a scroll-triggered load and
     * lowered again if that load fails.
     */
    int mPage = 1;
    private boolean mLoading, mEnd;

    /**
     * The two strings travel in the arguments bundle so the fragment can be recreated by the
     * system; onCreate reads them back.
     */
    public static EverydAppFragment newInstance(String param1, String param2){
        EverydAppFragment fragment = new EverydAppFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field because initView finds all its child views through
        // it.
        root = inflater.inflate(R.layout.activity_everyday_app2, container, false);
        initView();
        return root;
    }

    private void initView(){

        TextView tv = root.findViewById(R.id.subtitle);
        String html = "本功能均由本地程序自动抓取网上公开数据，<font color='#FCAAF9'>无法保证每个应用、数据都能正常使用。如遇打开失败，请更换其他资源再尝试。</font>";
        tv.setText(Html.fromHtml(html));
        RecyclerView rv = root.findViewById(R.id.rv);
        // A cache this large keeps item views that scroll off screen instead of handing them back
        // for reuse.
        rv.setItemViewCacheSize(9999);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // reached the bottom: load the next page (unless one is loading or the last came back empty)
                if(!mLoading && !mEnd && !rv.canScrollVertically(1)){
                    // load reads mPage, so it must be raised before the call.
                    mPage++;
                    load();
                }
                rv.canScrollVertically(-1);
            }
        });
        // The adapter starts empty and each successful load appends one page to it.
        mAdapter = new SearchAppAdapter(R.layout.item_search_apk);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position){
                // The position indexes the adapter's current data, which holds every page loaded
                // so far in order.
                String url = mAdapter.getData().get(position).getFileUrl();
                unpackWeb(url);
            }
        });
        rv.setAdapter(mAdapter);
        // First request, for page 1.
        load();

        root.findViewById(R.id.search).setOnClickListener(view -> {
            openNewActivity();
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
    }

    public void openNewActivity(){
        //打开新的activity
        Intent intent = new Intent(getActivity(), SearchLanzyActivity.class);
        startActivity(intent);
    }

    /**
     * The checks run in a fixed order: a user who is not logged in gets the login dialog and stops
     * there, and a logged-in user without VIP gets the VIP dialog and stops there. In both dialogs
     * button 0 leads on, to LogInActivity or to BuyVipActivity.
     */
    public void unpackWeb(String url){
        if(!UserHelper.isLogin()){
            MyDialog.showDialog("请先登录哦", getContext(), new MyDialog.OnClickCallBack() {
                @Override
                public void OnClick(int whichButton){
                    if(whichButton == 0){
                        getActivity().startActivity(new Intent(getActivity(),LogInActivity.class));
                    }
                }
            });
            return;
        }

        if(!UserHelper.isVip()){
            MyVipDialog.showDialog(AppConfig.vipHint, getContext(), new MyVipDialog.OnClickCallBack() {
                @Override
                public void OnClick(int whichButton){
                    if(whichButton == 0){
                        BuyVipActivity.startSelf(getActivity());
                    }
                }
            });
            return;
        }

        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(requireContext()))
                .asBottomList("请选择操作", new String[]{"内部打开浏览器", "外部打开浏览器"},
                        (position, text) -> {
                            // Entry 0 opens the URL in BrowserActivity and entry 1 hands it to
                            // Utils.openUrl. Any other position opens nothing, and the snackbar is
                            // dismissed either way.
                            switch (position) {
                                case 0:
                                    BrowserActivity.openUrl(requireContext(), url);
                                    break;
                                case 1:
                                    Utils.openUrl(requireContext(), url);
                                    break;
                            }
                            SnackbarUtils.dismiss();
                        })
                .show();

    }

    /**
     * Shows a loading popup and sets mLoading before the request. Both callbacks clear mLoading
     * and close the popup, so the scroll listener can ask for another page once this one has
     * finished.
     */
    private void load(){
        LoadingPopupView loadingPopupView = new XPopup.Builder(requireContext())
                .asLoading("正在加载中...");
        loadingPopupView.show();
        mLoading = true;
        HttpHelper.everydayApp(mPage, new Callback<List<SearchAppData>>() {
            @Override
            public void succeed(List<SearchAppData> list){
                mLoading = false;
                // An empty page ends paging. For example, if page 4 returns an empty list, mEnd
                // becomes true and further scrolls to the bottom no longer raise mPage.
                mEnd = list.isEmpty();
                mAdapter.addData(list);
                mAdapter.notifyDataSetChanged();
                Utils.dismissLoadingDialog();
                loadingPopupView.dismiss();
            }

            @Override
            public void failed(String reason){
                mLoading = false;
                // Rolls the page back so it is requested again. For example, if page 3 fails,
                // mPage goes from 3 to 2, and the next scroll to the bottom asks for page 3 once
                // more.
                mPage--;
                Toast(":加载失败，失败原因："+reason);
                Utils.dismissLoadingDialog();
                loadingPopupView.dismiss();
            }
        });
    }

}
