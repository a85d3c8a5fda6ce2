/*
 * Shows paged results of one keyword search from HttpHelper.vxatSearchApp in a single list, with
 * pull-to-refresh and load-more from a SmartRefreshLayout. A search starts only when
 * onMessageEvent supplies a key, which resets to page 1, clears the list and fetches. index and
 * mKey are shared by all three entry points: refresh resets index to 1, load-more raises it, and
 * the callbacks close whichever spinner is running. Item taps pass through the same login and VIP
 * gate as the home list before a link opens.
 */
package com.garrodex.wkDownloader.searchLanzy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SnackbarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.callback.Callback;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.dialog.MyVipDialog;
import com.garrodex.wkDownloader.fragment.BaseFragment;
import com.garrodex.wkDownloader.helper.HttpHelper;
import com.garrodex.wkDownloader.model.SearchAppData2;
import com.garrodex.wkDownloader.searchLanzy.adapter.LanzyAdapter3;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip2.activity.LogInActivity;

import java.util.List;

public class VxatAppFragment extends BaseFragment {
    private View root;
    private ViewGroup mSearchEmptylayout;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page number sent with each request; starts at 1 and goes up by one for each load-more.
     */
    private int index =1;
    private LanzyAdapter3 mLanzyAdapter;
    /**
     * Search keyword set only by onMessageEvent; it is null until then, and refresh and load-more
     * reuse the last key given.
     */
    private String mKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_lanzy_app, container, false);

        initView();




        return root;
    }

    private void initView() {
        // The empty-state view keeps its layout state until the first successful reply sets it to
        // GONE; nothing here shows it again.
        mSearchEmptylayout = root.findViewById(R.id.searchEmpty);

        TextView title = mSearchEmptylayout.findViewById(R.id.title);
        TextView subTitle = mSearchEmptylayout.findViewById(R.id.subTitle);
        title.setText("找蓝奏云");
        title.setTextColor(ContextCompat.getColor(getContext(),R.color.bg_blue_tint));
        subTitle.setText("各种软件解锁版");




        refreshLayout = root.findViewById(R.id.refreshLayout);

        mRecyclerView = root.findViewById(R.id.recyclerView);

        // Single adapter for the whole life of the view; later pages are appended to it and
        // refresh or a new key clears it.
        mLanzyAdapter = new LanzyAdapter3();

        mRecyclerView.setAdapter(mLanzyAdapter);

        mRecyclerView.setItemViewCacheSize(999);

        mLanzyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

                String fileUrl = mLanzyAdapter.getData().get(i).getFileUrl();

                Log.d("onItemClick", mLanzyAdapter.getData().get(i).getIconUrl().toString());

                unpackWeb(fileUrl);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The page is advanced before the request goes out. A failed load-more steps
                // index back, so the next pull asks for the same page again.
                index = index+1;
                getData(mKey);

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {


                // A refresh always restarts at page 1 and empties the adapter first, so the reply
                // replaces the list instead of extending it.
                index = 1;
                mLanzyAdapter.clear();
                getData(mKey);
            }
        });
    }








    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Must run after onCreateView, because it uses mLanzyAdapter, which initView creates. A new
     * key drops all shown results and loads page 1.
     */
    public void onMessageEvent(String key){
        mKey = key;
        index = 1;
        mLanzyAdapter.clear();
        getData(mKey);
    }


    /**
     * Requests page index for the key and appends the reply; the callers clear the adapter first
     * whenever they ask for page 1.
     */
    private void getData(String key) {

        HttpHelper.vxatSearchApp(index, key, new Callback<List<SearchAppData2>>() {
            @Override
            public void succeed(List<SearchAppData2> apps) {
                mLanzyAdapter.addData(apps);

                mLanzyAdapter.notifyDataSetChanged();

                // Any success hides the empty-state view, even when the page came back empty.
                mSearchEmptylayout.setVisibility(View.GONE);

                // Only the spinner that is actually running is finished, so one callback serves
                // refresh, load-more and onMessageEvent, which starts neither spinner.
                if(refreshLayout.isLoading()){
                    refreshLayout.finishLoadMore();
                }
                if(refreshLayout.isRefreshing()){
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void failed(String failed) {
                Utils.dismissLoadingDialog();
                if(refreshLayout.isLoading()){
                    // Example: at index 3 a load-more sets 4; if that request fails, index returns
                    // to 3. A failed refresh or a failed search from onMessageEvent leaves index
                    // at 1.
                    index = index - 1;
                    refreshLayout.finishLoadMore();
                }
                if(refreshLayout.isRefreshing()){
                    refreshLayout.finishRefresh();
                }
            }




        });
    }
    /**
     * Same login, then VIP, then browser-choice gate as the home list; only a logged-in VIP
     * reaches the two-option sheet.
     */
    public void unpackWeb(String url) {
        if (!UserHelper.isLogin()) {
            MyDialog.showDialog("请先登录哦", getContext(), new MyDialog.OnClickCallBack() {
                @Override
                public void OnClick(int position) {
                    if (position == 0) {
                        getActivity().startActivity(new Intent(getActivity(), LogInActivity.class));
                    }
                }
            });
            return;
        }

        // 检查用户是否是VIP
        if (!UserHelper.isVip()) {
            MyVipDialog.showDialog(AppConfig.vipHint, getContext(), new MyVipDialog.OnClickCallBack() {
                @Override
                public void OnClick(int position) {
                    if (position == 0) {
                        BuyVipActivity.startSelf(getActivity());
                    }
                }
            });
            return;
        }

        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(getContext()))
                .asBottomList("请选择操作", new String[]{"内部打开浏览器", "外部打开浏览器"}, (p, t) -> {
                    switch (p) {
                        case 0:
                            BrowserActivity.openUrl(getContext(), url);
                            break;
                        case 1:
                            Utils.openUrl(getContext(), url);
                            break;
                    }
                    SnackbarUtils.dismiss();
                })
                .show();
    }





    /**
     * Plain factory with no arguments; the keyword arrives later through onMessageEvent.
     */
    public static VxatAppFragment newInstance() {
        return new VxatAppFragment();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
