/*
 * Builds a home screen of four app lists, each filled by one page-1 search from
 * HttpHelper.searchApp, whose item taps all go through the login and VIP gate in unpackWeb before
 * a link opens. initView wires the four category tags to post an AppEvent with a keyword on the
 * default EventBus, and the four more icons to start MoreActivity with a keyword and a title. It
 * then calls the four list builders, each of which creates a fresh adapter, attaches it to its
 * RecyclerView and starts its own request. Two of the lists keep at most five results.
 * Pull-to-refresh clears the current adapters and runs all four builders again.
 */
package com.garrodex.wkDownloader.searchLanzy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SnackbarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.callback.Callback;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.dialog.MyVipDialog;
import com.garrodex.wkDownloader.fragment.BaseFragment;
import com.garrodex.wkDownloader.helper.HttpHelper;
import com.garrodex.wkDownloader.model.SearchAppData;
import com.garrodex.wkDownloader.searchLanzy.AppEvent;
import com.garrodex.wkDownloader.searchLanzy.activity.MoreActivity;
import com.garrodex.wkDownloader.searchLanzy.adapter.LanzyAdapter;
import com.garrodex.wkDownloader.searchLanzy.adapter.LanzyAdapter2;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity;
import com.garrodex.wkDownloader.vip.helper.UserHelper;
import com.garrodex.wkDownloader.vip2.activity.LogInActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Views and adapters exist only after onCreateView has run initView, so no list method can be
 * called before that.
 */
public class SelectedFragment extends BaseFragment {

    private View root;
    private RecyclerView mList_today;
    private RecyclerView mList_recommend;
    private RecyclerView mList_hot;
    private RecyclerView mList_advert;
    /**
     * The four adapter fields are reassigned each time their builder runs, so after a refresh they
     * point at the new instances that are attached to the lists.
     */
    private LanzyAdapter mLanzyAdapter;
    private LanzyAdapter2 mLanzyAdapter2;
    private LanzyAdapter mLanzyAdapter3;
    private LanzyAdapter2 mLanzyAdapter4;
    private TextView mTag_news;
    private TextView mTag_hot;
    private TextView mTag_adverts;
    private TextView mTag_recommend;
    /**
     * Both grid managers are rebuilt on every refresh together with their adapters.
     */
    private GridLayoutManager mGridLayoutManager;//今日更新列表布局管理器
    private GridLayoutManager mGridLayoutManager2;//热门apk列表布局管理器
    private ImageView mMore1;
    private ImageView mMore2;
    private ImageView mMore3;
    private ImageView mMore4;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_selected, container, false);

        initView();


        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    private void initView() {
        // A tag click only posts an AppEvent carrying its keyword; this fragment does not change
        // any of its own lists in response.
        root.findViewById(R.id.tag_news).setOnClickListener(v -> {
            AppEvent appEvent = new AppEvent();
            appEvent.key = "游戏";
            EventBus.getDefault().post(appEvent);
        });
        root.findViewById(R.id.tag_hot).setOnClickListener(v -> {
            AppEvent appEvent = new AppEvent();
            appEvent.key = "热门";
            EventBus.getDefault().post(appEvent);
        });
        root.findViewById(R.id.tag_adverts).setOnClickListener(v -> {
            AppEvent appEvent = new AppEvent();
            appEvent.key = "解锁";
            EventBus.getDefault().post(appEvent);
        });
        root.findViewById(R.id.tag_recommend).setOnClickListener(v -> {
            AppEvent appEvent = new AppEvent();
            appEvent.key = "无广告";
            EventBus.getDefault().post(appEvent);
        });
        // Each more icon passes a search keyword under the extra key "more" and a heading under
        // "title", so the receiving activity must read these same key names.
        root.findViewById(R.id.more1).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MoreActivity.class);
            intent.putExtra("more","游戏");
            intent.putExtra("title","新软驾到");
            startActivity(intent);
        });
        root.findViewById(R.id.more2).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MoreActivity.class);
            intent.putExtra("more","破解");
            intent.putExtra("title","推荐下载");
            startActivity(intent);
        });
        root.findViewById(R.id.more3).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MoreActivity.class);
            intent.putExtra("more","绿色");
            intent.putExtra("title","精品软件");
            startActivity(intent);
        });
        root.findViewById(R.id.more4).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MoreActivity.class);
            intent.putExtra("more","无广告");
            intent.putExtra("title","纯净无广告");
            startActivity(intent);
        });

        // The four lists must be looked up before the builders run, because each builder attaches
        // its adapter to one of these fields.
        mList_today = root.findViewById(R.id.list_today);
        mList_recommend = root.findViewById(R.id.list_recommend);
        mList_hot = root.findViewById(R.id.list_hot);
        mList_advert = root.findViewById(R.id.list_advert);

        newApp();//新软上架
        recommendApp();//推荐apk
        // premiumApp fills the horizontal list_hot and pureApp the vertical list_advert; each
        // builder starts its own request and nothing here orders them.
        premiumApp();
        pureApp();



        SwipeRefreshLayout swipe = root.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // clear() runs on the adapters from the previous build; the builders below then
                // replace the fields with new adapters and attach them, so the lists show only the
                // new replies.
                mLanzyAdapter.clear();
                mLanzyAdapter2.clear();
                mLanzyAdapter3.clear();
                mLanzyAdapter4.clear();
                newApp();//新软上架
                recommendApp();//推荐应用
                premiumApp();
                pureApp();
                // The spinner is stopped at once rather than in the request callbacks, so it does
                // not wait for the new data to arrive.
                swipe.setRefreshing(false);
            }
        });
    }

    /**
     * Fills list_advert with at most five results of page 1 for the keyword 无广告, shown through
     * LanzyAdapter2 in a vertical list.
     */
    private void pureApp() {

        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        mLanzyAdapter4 = new LanzyAdapter2();
        mList_advert.setLayoutManager(manager2);
        mList_advert.setAdapter(mLanzyAdapter4);
        // A view cache of 999 keeps off-screen rows built instead of recycled; with at most five
        // rows here every row stays cached.
        mList_advert.setItemViewCacheSize(999);
        mLanzyAdapter4.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Position indexes into this adapter's current data. The item's file URL is what
                // gets passed on to unpackWeb.
                String fileUrl = mLanzyAdapter4.getData().get(position).getFileUrl();

                unpackWeb(fileUrl);

            }
        });



        // The callback writes to this local copy, the adapter made in this call, not to the field,
        // which a later refresh reassigns.
        LanzyAdapter2 adapter = mLanzyAdapter4;
        HttpHelper.searchApp(1,"无广告", new Callback<List<SearchAppData>>() {
            @Override
            public void succeed(List<SearchAppData> apps) {


                // Example: a reply of 12 apps adds apps 0 to 4 one at a time; a reply of 3 adds
                // all 3 in one call; an empty reply adds nothing but still dismisses the loading
                // dialog.
                if (apps.size() >= 5) {
                    //  取前五条
                    for (int i = 0; i < 5; i++) {
                        SearchAppData searchAppData = apps.get(i);

                        adapter.addData(searchAppData);

                    }

                } else {

                    adapter.addData(apps);
                }

                adapter.notifyDataSetChanged();
                Utils.dismissLoadingDialog();
            }

            @Override
            public void failed(String failed) {
                // On failure the list stays empty and only the shared loading dialog is dismissed;
                // no message is shown.
                Utils.dismissLoadingDialog();
            }


        });
    }


    /**
     * Fills list_hot with every result of page 1 for 无广告, with no five-item cut, in a
     * sideways-scrolling row.
     */
    private void premiumApp() {
        // A span count of 1 on a horizontal grid lays all items in a single row that scrolls left
        // and right.
        mGridLayoutManager2 = new GridLayoutManager(getContext(), 1);//网格布局管理器
        mGridLayoutManager2.setOrientation(GridLayoutManager.HORIZONTAL);//水平分布

        mLanzyAdapter3 = new LanzyAdapter();


        mList_hot.setLayoutManager(mGridLayoutManager2);
        mList_hot.setAdapter(mLanzyAdapter3);
        mList_hot.setItemViewCacheSize(999);
        mLanzyAdapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the data of the adapter now in the field, which is the one
                // attached to list_hot after the latest build.
                String fileUrl = mLanzyAdapter3.getData().get(position).getFileUrl();
                unpackWeb(fileUrl);
            }
        });


        LanzyAdapter adapter = mLanzyAdapter3;
        HttpHelper.searchApp(1,"无广告", new Callback<List<SearchAppData>>() {
            @Override
            public void succeed(List<SearchAppData> apps) {

                adapter.addData(apps);
                adapter.notifyDataSetChanged();
                Utils.dismissLoadingDialog();
            }
            @Override
            public void failed(String failed) {
                Utils.dismissLoadingDialog();
            }
        });
    }

    /**
     * Same five-item vertical list as pureApp, but for the keyword 破解 and shown in list_recommend.
     */
    private void recommendApp() {
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mLanzyAdapter2 = new LanzyAdapter2();
        mLanzyAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String fileUrl = mLanzyAdapter2.getData().get(position).getFileUrl();
                unpackWeb(fileUrl);
            }
        });

        mList_recommend.setLayoutManager(manager1);
        mList_recommend.setAdapter(mLanzyAdapter2);
        mList_recommend.setItemViewCacheSize(999);

        LanzyAdapter2 adapter = mLanzyAdapter2;
        HttpHelper.searchApp(1,"破解", new Callback<List<SearchAppData>>() {
            @Override
            public void succeed(List<SearchAppData> apps) {


                // Same cut as in pureApp: a reply of 5 or more keeps only the first five, anything
                // shorter is added whole.
                if (apps.size() >= 5) {
                    //  取前五条
                    for (int i = 0; i < 5; i++) {
                        SearchAppData searchAppData = apps.get(i);

                        adapter.addData(searchAppData);

                    }

                } else {

                    adapter.addData(apps);
                }
                adapter.notifyDataSetChanged();
                Utils.dismissLoadingDialog();
            }

            @Override
            public void failed(String failed) {
                Utils.dismissLoadingDialog();
            }


        });

    }

    /**
     * Fills list_today with every result of page 1 for 游戏 in a single horizontal row.
     */
    private void newApp() {

        mGridLayoutManager = new GridLayoutManager(getContext(), 1);//网格布局管理器
        // GridLayoutManager extends LinearLayoutManager, so the LinearLayoutManager.HORIZONTAL
        // constant is the one this grid expects.
        mGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平分布
        mLanzyAdapter = new LanzyAdapter();

        mLanzyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The URL of the tapped item is read from the adapter's current data, so a tap
                // always matches what the list shows.
                String fileUrl = mLanzyAdapter.getData().get(position).getFileUrl();

                unpackWeb(fileUrl);
            }
        });

        mList_today.setLayoutManager(mGridLayoutManager);
        mList_today.setAdapter(mLanzyAdapter);
        mList_today.setItemViewCacheSize(999);


        LanzyAdapter adapter = mLanzyAdapter;
        HttpHelper.searchApp(1,"游戏", new Callback<List<SearchAppData>>() {
            @Override
            public void succeed(List<SearchAppData> apps) {

                adapter.addData(apps);
                adapter.notifyDataSetChanged();
                Utils.dismissLoadingDialog();
            }

            @Override
            public void failed(String failed) {
                Utils.dismissLoadingDialog();
            }
        });
    }



    /**
     * Plain factory with no arguments; this fragment reads nothing from getArguments.
     */
    public static SelectedFragment newInstance() {
        return new SelectedFragment();
    }

    /**
     * Gates opening a link in three steps: without login a prompt appears whose first button opens
     * LogInActivity, a logged-in user without VIP sees AppConfig.vipHint whose first button opens
     * BuyVipActivity, and only a logged-in VIP reaches the browser choice. Each failed gate
     * returns early, so the url is never opened from those dialogs.
     */
    public void unpackWeb(String url) {
        if (!UserHelper.isLogin()) {
            MyDialog.showDialog("请先登录哦", getContext(), new MyDialog.OnClickCallBack() {
                @Override
                public void OnClick(int position) {
                    if (position == 0) {
                        // Only button 0 starts an activity; any other position does nothing here.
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
                    // p is the index in the two-entry list: 0 opens the url in the in-app
                    // BrowserActivity, 1 hands it to Utils.openUrl for an outside browser; no
                    // other index exists.
                    switch (p) {
                        case 0:
                            BrowserActivity.openUrl(getContext(), url);
                            break;
                        case 1:
                            Utils.openUrl(getContext(), url);
                            break;
                    }
                    // Any Snackbar shown through SnackbarUtils is dismissed after either choice.
                    SnackbarUtils.dismiss();
                })
                .show();
    }
}
