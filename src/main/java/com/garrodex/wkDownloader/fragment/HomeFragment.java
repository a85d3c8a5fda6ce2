/*
 * Builds the home screen: it inflates the layout, fills a fixed two-column grid of entry tiles,
 * wires the header buttons, and starts two HTTP requests, one for a remote list and one for a
 * one-line quote. Five more card lists (features, mini games, entries read from a bundled asset,
 * entertainment and AI tools) are filled three seconds after the view is created, on the main
 * looper. Tapping a tile in most lists routes by its display name through ItemOnClick2.item, so
 * each model's label text is also its dispatch key. Game tiles instead append a path to
 * AppConfig.小游戏_url, and asset entries open BeautifulVideoActivity. The methods share the root
 * view field, which every layout-filling method reads, so onCreateView must have run before any of
 * them or Move.
 */
package com.garrodex.wkDownloader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garrodex.magertdownload.dao.MagnetParseHistoryDao;
import com.garrodex.wkDownloader.MainActivity;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BeautifulVideoActivity;
import com.garrodex.wkDownloader.activity.BrowserActivity;
import com.garrodex.wkDownloader.activity.LookBelleActivity;
import com.garrodex.wkDownloader.adapter.HomeListAdapter01;
import com.garrodex.wkDownloader.adapter.ImageTextAdapter;
import com.garrodex.wkDownloader.adapter.ImageTextAdapter02;
import com.garrodex.wkDownloader.adapter.MagnetParseHistoryAdapter;
import com.garrodex.wkDownloader.click.ItemOnClick2;
import com.garrodex.wkDownloader.config.AppConfig;
import com.garrodex.wkDownloader.dialog.HomeDrawerPopupView;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.dialog.NoticeDialog;
import com.garrodex.wkDownloader.dialog.NoticeSelectDialog;
import com.garrodex.wkDownloader.dialog.PuTianXiePopup;
import com.garrodex.wkDownloader.model.HomeListModel;
import com.garrodex.wkDownloader.model.ImagTextModel;
import com.garrodex.wkDownloader.utils.JsonUtil.Json;
import com.garrodex.wkDownloader.utils.OkHttpUtil;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.garrodex.wkDownloader.utils.ThemeUtils;
import com.garrodex.wkDownloader.utils.Utils;
import com.garrodex.wkDownloader.widget.ClearIconEditText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
    /**
     * Inflated layout root, assigned in onCreateView; every findViewById in this class runs
     * against it, so it is null until onCreateView has run.
     */
    private View root;
    private MagnetParseHistoryDao dao;
    /**
     * Target of getInWord's callback, and the source the copy button reads from.
     */
    private TextView mInWord;//一句话
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Queried by HomeDrawerPopupViewIsShow, which treats null as not showing.
     */
    private HomeDrawerPopupView mPopupView;
    private MagnetParseHistoryAdapter adapter;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        // The strings go into the arguments Bundle rather than fields, so they survive when the
        // framework recreates the fragment through the empty constructor.
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the bare constructor, and both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tints the status bar with the current theme color each time the view is built;
        // onHiddenChanged repeats this when the fragment is shown again.
        getActivity().getWindow().setStatusBarColor(ThemeUtils.getThemeColor(requireActivity()));
        root = inflater.inflate(R.layout.fragment_resource_home, container, false);
        // initView looks everything up under root, so root must be assigned on the line above
        // first.
        initView();
        initViolation();
        return root;
    }

    /**
     * Fetches a JSON document and walks data → magnet → list through the Json helpers, one level
     * per call, storing the array in the static AppConfig.侵权违禁 for other code to read.
     */
    private void initViolation() {
        new OkHttpUtil().get("http://api.lexicon-service.example/lexicon/", new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String json, int code) {
                // Expected shape is {"data":{"magnet":{"list":[...]}}}; each response replaces
                // whatever array AppConfig.侵权违禁 held before.
                JSONObject jsonObject = Json.newJSONObject(json);
                jsonObject = Json.getObj(jsonObject, "data");
                jsonObject = Json.getObj(jsonObject, "magnet");

                AppConfig.侵权违禁 = Json.getArray(jsonObject, "list");
            }
        });

    }


    /**
     * Builds the top grid synchronously before the view is returned, schedules the remaining card
     * lists, wires every header control, then starts the first quote request.
     */
    public void initView() {
        /**
         * 首页
         * */
        initHomeFunction();
        /**
         * 延迟加载
         * */
        Handler handler = new Handler(Looper.getMainLooper());
        // 延迟3秒执行
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been left or rebuilt (a rotation) within the delay.
                if (!isAdded() || getView() == null) return;
                //初始化特色功能
                initCharacteristicFunction();
                //初始化小游戏
                initMiniGames();
                //初始化美人儿
                initLookBeauty();
                //开心一刻
                initHappyEntertainment();
                //AI工具
                initAiFunction();
            }
        }, 3000);

        // A TextView's marquee only scrolls while the view is selected, hence setSelected(true).
        // The text is the stored updateNotice setting, falling back to AppConfig.updateNotice when
        // none is stored.
        TextView marqueeText = root.findViewById(R.id.marqueeText);
        marqueeText.setSelected(true);
        marqueeText.setText(SettingUtils.getStringSetting("updateNotice", AppConfig.updateNotice));

        //解析下载入口
        root.findViewById(R.id.getMagnet).setOnClickListener(v -> {

            // This entry now only shows a notice dialog. Choosing option index 0 asks the package
            // manager for another app's launch intent; a null intent means that app is not
            // installed, and a web page is opened through Utils.openUrl instead.
            MyDialog.showDialog("为了软件能够长期运营下去，我们决定暂时下线该功能，非常抱歉! \n如需使用类似软件推荐下载，《磁力搜索器》", requireActivity(), new MyDialog.OnClickCallBack() {
                @Override
                public void OnClick(int index) {
                    if (index == 0) {
                        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.superso.magnetic");
                        if (intent != null) {
                            requireActivity().startActivity(intent);
                        } else {
                            Utils.openUrl(requireActivity(), "https://bgg.lanzout.com/b0w868v9a");
                        }
                    }
                }
            });

        });
        /**
         * 磁力解析
         */
        root.findViewById(R.id.magnetAnalyze).setOnClickListener(v -> ItemOnClick2.item(requireActivity(), "磁力解析", v));
        /**
         * 短视频解析
         * */
        root.findViewById(R.id.getFilm).setOnClickListener(v -> ItemOnClick2.item(requireActivity(), "短视频解析", v));
        /**
         * 找音乐
         * */
        root.findViewById(R.id.getMusic).setOnClickListener(v -> ItemOnClick2.item(requireActivity(), "找音乐", v));
        /**
         * 切换按钮
         */
        root.findViewById(R.id.fab_home_refresh).setOnClickListener(v -> {
            // Created lazily once and kept in MainActivity's static field, so repeated taps reuse
            // the same instance instead of stacking new ones.
            if (MainActivity.homeFragmentV2 == null) {
                MainActivity.homeFragmentV2 = new HomeFragmentV2();
            }

            // Records home_fragment_type as 1 before switching, then asks the MainActivity
            // instance to add and show the alternate fragment.
            SettingUtils.putIntSetting("home_fragment_type", 1);
            (MainActivity.getInstance()).startFragmentAdd(MainActivity.homeFragmentV2);
        });
        /**
         * 一句话
         * */
        mInWord = root.findViewById(R.id.inWord);
        ImageView refresh = root.findViewById(R.id.refresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the old quote before requesting a new one; if the response body is empty,
                // getInWord returns early and the view stays blank.
                mInWord.setText("");
                getInWord();
            }
        });
        ImageView copy = root.findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the quote view shows at that moment, which is an empty string
                // while a refresh is still pending.
                Utils.CopyDialog(getContext(), "一句话", mInWord.getText().toString());
            }
        });
        /**
         * 更多游戏
         * */
        ImageView gameMore = root.findViewById(R.id.gameMore);
        gameMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the game site's base address; each game tile in initMiniGames appends its
                // own relative path to this same base.
                BrowserActivity.openUrl(getContext(), AppConfig.小游戏_url);
            }
        });
        /**
         * 找模块
         */
        ImageButton module = root.findViewById(R.id.module);
        module.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the key from AppConfig.QQqunKey to Utils.openQQqun.
                Utils.openQQqun(getContext(), AppConfig.QQqunKey);
            }
        });
        root.findViewById(R.id.search_tool).setOnClickListener(v -> new PuTianXiePopup(getContext()).showDialog());

        ImageButton notification = root.findViewById(R.id.notification);
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notification button and the update notice below each build a fresh dialog on
                // every tap rather than reusing one.
                NoticeSelectDialog dialog = new NoticeSelectDialog(getActivity());
                dialog.showDialog();
            }
        });
        root.findViewById(R.id.updateNotice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeDialog dialog = new NoticeDialog(getActivity());
                dialog.showDialog();
            }
        });
        root.findViewById(R.id.homeTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ImageView homeImage1 = root.findViewById(R.id.homeImage1);

        ImageView homeImage2 = root.findViewById(R.id.homeImage2);


        // Glide ties the load to the fragment's context; if the remote image fails,
        // R.drawable.ic_logo is shown instead. The same fallback applies to the second header
        // image.
        Glide.with(getContext()).load("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01R6K41i22wKRbmULYZ_!!1842647184.png")
                .error(R.drawable.ic_logo)
                .into(homeImage1);

        Glide.with(getContext()).load("https://img.alicdn.com/imgextra/i4/1842647184/O1CN01Zc9wa922wKRakgrxI_!!1842647184.png")
                .error(R.drawable.ic_logo)
                .into(homeImage2);


        ClearIconEditText goalEdit = root.findViewById(R.id.goalEdit);
        TextView ok = root.findViewById(R.id.ok);
        // Hides the keyboard from the tapped view and stores the edit text under smallTarget; the
        // toast is shown before the write happens.
        ok.setOnClickListener(v -> {
            Toast("保存成功");
            Utils.hideKeyboard(v);
            SettingUtils.putStringSetting("smallTarget", goalEdit.getText().toString());
        });
        // Restores the saved goal, or a three-line default when none is stored; this runs on every
        // view creation, so unsaved edits are replaced by the stored value.
        goalEdit.setText(SettingUtils.getStringSetting("smallTarget", "1、今年减肥十斤\n2、暴富暴富\n3、学习进步"));
        // First quote request; later ones come only from the refresh button.
        getInWord();
    }

    /**
     * 首页
     */
    private void initHomeFunction() {
        // Two-column grid filled row by row in add order. Example: the 15 tiles added below give 8
        // rows, the last holding only the 15th tile.
        RecyclerView rv1 = root.findViewById(R.id.rv1);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2); // 2列
        HomeListAdapter01 homeListAdapter01 = new HomeListAdapter01();
        rv1.setAdapter(homeListAdapter01);
        rv1.setLayoutManager(layoutManager);
        homeListAdapter01.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tile's name is the dispatch key for ItemOnClick2.item, so renaming a label
                // changes which action the tile triggers.
                HomeListModel model = homeListAdapter01.getItem(position);
                ItemOnClick2.item(getContext(), model.getName(), view);
            }
        });
        // Each model takes an image address, two label strings, a background drawable, a color
        // resolved from resources, an arrow drawable and a boolean; only the 蓝奏云集合 tile passes
        // true.
        homeListAdapter01.addData(new HomeListModel(
                "https://img.alicdn.com/imgextra/i3/1842647184/O1CN01L3Wu8622wKRaV64it_!!1842647184.png",
                "视频图集解析",
                "短视频图集解析",
                R.drawable.bg_red_button_color,
                getResources().getColor(R.color.bg_red2),
                R.drawable.ic_resource_fanhui,
                false
        ));

        homeListAdapter01.addData(new HomeListModel(
                "https://img.alicdn.com/imgextra/i1/1842647184/O1CN01cpTgsB22wKRaoyOWz_!!1842647184.png",
                "找网盘",
                "搜索各种考研学习资料",
                R.drawable.bg_yellow_button_color,
                getContext().getResources().getColor(R.color.bg_yellow3),
                R.drawable.ic_resource_fanhui,
                false
        ));
        homeListAdapter01.addData(new HomeListModel(
                "https://img.alicdn.com/imgextra/i2/1842647184/O1CN01UFqLU722wKRalkOPE_!!1842647184.png",
                "找蓝奏云",
                "各种软件解锁版",
                R.drawable.bg_blue_button_color,
                getContext().getResources().getColor(R.color.bg_blue2),
                R.drawable.ic_resource_fanhui,
                false
        ));
        homeListAdapter01.addData(new HomeListModel(
                "https://img.alicdn.com/imgextra/i1/1842647184/O1CN01Hikoxl22wKRaajhNs_!!1842647184.png",
                "找网站",
                "各种实用网站集合",
                R.drawable.bg_green_button_color,
                getContext().getResources().getColor(R.color.bg_green2),
                R.drawable.ic_resource_fanhui,
                false
        ));
        homeListAdapter01.addData(new HomeListModel(
                "https://img.alicdn.com/imgextra/i2/1842647184/O1CN01H7xeLe22wKRbStOVP_!!1842647184.png",
                "找软件",
                "各类去广告应用集合",
                R.drawable.bg_green_button_color,
                getContext().getResources().getColor(R.color.bg_green2),
                R.drawable.ic_resource_fanhui,
                false
        ));
        homeListAdapter01.addData(new HomeListModel(
                "https://img.alicdn.com/imgextra/i2/1842647184/O1CN01bHHsUk22wKRaozGb7_!!1842647184.png",
                "蓝奏云集合",
                "包含了大量解锁软件",
                R.drawable.bg_yellow_button_color,
                getContext().getResources().getColor(R.color.bg_orange2),
                R.drawable.ic_resource_fanhui,
                true
        ));
        homeListAdapter01.addData(new HomeListModel(
                "https://img.alicdn.com/imgextra/i2/1842647184/O1CN01LljzTh22wKRaljr9E_!!1842647184.png",
                "每日应用",
                "每日更新解锁应用",
                R.drawable.bg_blue_button_color,
                getContext().getResources().getColor(R.color.bg_blue2),
                R.drawable.ic_resource_fanhui,
                false
        ));
        homeListAdapter01.addData(new HomeListModel(
                "https://img.alicdn.com/imgextra/i2/1842647184/O1CN019Eogdk22wKRaxstcO_!!1842647184.png",
                "找壁纸",
                "各类精美壁纸",
                R.drawable.bg_violet_button_color,
                getContext().getResources().getColor(R.color.bg_purple2),
                R.drawable.ic_resource_fanhui,
                false
        ));
        homeListAdapter01.addData(new HomeListModel(
                "https://img.alicdn.com/imgextra/i4/1842647184/O1CN01Z6k4rI22wKRaovJFh_!!1842647184.png",
                "找图片",
                "壁纸、插画、设计图片",
                R.drawable.bg_blue_button_color,
                getContext().getResources().getColor(R.color.bg_blue2),
                R.drawable.ic_resource_fanhui,
                false
        ));
        homeListAdapter01.addData(new HomeListModel(
                "https://img.alicdn.com/imgextra/i2/1842647184/O1CN01C6cGWm22wKRZlzQSZ_!!1842647184.png",
                "找文档",
                "海量文档作品",
                R.drawable.bg_blue_button_color,
                getContext().getResources().getColor(R.color.bg_blue2),
                R.drawable.ic_resource_fanhui,
                false
        ));
        homeListAdapter01.addData(new HomeListModel(
                "https://img.alicdn.com/imgextra/i1/1842647184/O1CN01G1p2Ms22wKRaafk1M_!!1842647184.png",
                "找作文",
                "海量作文作品",
                R.drawable.bg_blue_button_color,
                getContext().getResources().getColor(R.color.bg_blue2),
                R.drawable.ic_resource_fanhui,
                false
        ));
        homeListAdapter01.addData(new HomeListModel(
                "https://img.alicdn.com/imgextra/i3/1842647184/O1CN01v4hnWH22wKRaoxSKX_!!1842647184.png",
                "生成PPT",
                "一键生成PPT",
                R.drawable.bg_green_button_color,
                getContext().getResources().getColor(R.color.bg_green2),
                R.drawable.ic_resource_fanhui,
                false
        ));
        homeListAdapter01.addData(new HomeListModel(
                "https://img.alicdn.com/imgextra/i4/1842647184/O1CN01VjD4t722wKRaox7Xf_!!1842647184.png",
                "微应用",
                "99+常用小工具",
                R.drawable.bg_violet_button_color,
                getContext().getResources().getColor(R.color.bg_purple2),
                R.drawable.ic_resource_fanhui,
                false
        ));
        homeListAdapter01.addData(new HomeListModel(
                "https://img.alicdn.com/imgextra/i2/1842647184/O1CN01tNnBV722wKRbnXCVR_!!1842647184.png",
                "智能体",
                "数百种角色对答",
                R.drawable.bg_green_button_color,
                getContext().getResources().getColor(R.color.bg_green2),
                R.drawable.ic_resource_fanhui,
                false
        ));
        homeListAdapter01.addData(new HomeListModel(
                "android.resource://" + getContext().getPackageName() + "/" + R.drawable.icon_78,
                "找影视",
                "搜索各大平台影视资源",
                R.drawable.bg_red_button_color,
                getContext().getResources().getColor(R.color.bg_red2),
                R.drawable.ic_resource_fanhui,
                false
        ));
    }

    /**
     * 小游戏
     */
    private void initMiniGames() {


        /**
         * 小游戏RecyclerView
         * */
        RecyclerView gameRecyclerView = root.findViewById(R.id.gameRecyclerView);
        // Two-column grid: the six game tiles below form three rows.
        gameRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        ImageTextAdapter02 imageTextAdapter02 = new ImageTextAdapter02();
        imageTextAdapter02.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ImagTextModel imagTextModel = imageTextAdapter02.getItem(position);
                // The click URL is the base plus the tile's relative path, e.g. base +
                // "play?id=4137" for the first tile. Two tiles share the label 魂斗罗 but stay
                // distinct because routing uses the path, not the name.
                BrowserActivity.openUrl(getContext(), AppConfig.小游戏_url + imagTextModel.getUrl());
            }
        });
        imageTextAdapter02.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i1/1842647184/O1CN01e9esAt22wKRVSfclC_!!1842647184.png",
                "魂斗罗",
                "play?id=4137"

        ));
        imageTextAdapter02.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01hAEkbC22wKRaoXsTs_!!1842647184.png",
                "超级马里奥",
                "play?id=3501"
        ));
        imageTextAdapter02.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN0134Hiz522wKRb55uLo_!!1842647184.png",
                "雪人兄弟",
                "play?id=4511"
        ));
        imageTextAdapter02.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i4/1842647184/O1CN01NcKQ2m22wKRb9p98j_!!1842647184.png",
                "魂斗罗",
                "play?id=4141"
        ));
        imageTextAdapter02.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i1/1842647184/O1CN01M7wkhm22wKRaaLCFM_!!1842647184.png",
                "坦克大战",
                "play?id=4275"
        ));

        imageTextAdapter02.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01LjEpge22wKRZlXhar_!!1842647184.png",
                "冒险岛",
                "play?id=3175"
        ));

        gameRecyclerView.setAdapter(imageTextAdapter02);
    }

    /**
     * Vertical list of four AI tool entries, each routed by its name through ItemOnClick2.item.
     */
    private void initAiFunction() {
        /**
         * AI分类
         */
        RecyclerView AiRecyclerView = root.findViewById(R.id.AiRecyclerView);
        AiRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ImageTextAdapter imageTextAdapter = new ImageTextAdapter();
        imageTextAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ImagTextModel imagTextModel = imageTextAdapter.getItem(position);
                ItemOnClick2.item(getContext(), imagTextModel.getName(), view);
            }
        });
        // The two-argument ImagTextModel takes an image address and a name, with no path; the name
        // is what the click listener dispatches on.
        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01op173w22wKRVSdwpU_!!1842647184.png",
                "智能抠图"
        ));
        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i4/1842647184/O1CN01y9dBBH22wKRapmUMY_!!1842647184.png",
                "AI智能在线抠图2.0"
        ));
        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i4/1842647184/O1CN01esmzc022wKRaaLrnR_!!1842647184.png",
                "AI擦除水印"
        ));


        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01L4ttgb22wKRVSfQGu_!!1842647184.png",
                "AI图像无损放大"
        ));

        AiRecyclerView.setAdapter(imageTextAdapter);


    }

    /**
     * 开心一刻
     */
    private void initHappyEntertainment() {
        // Same pattern as initAiFunction, applied to RecyclerView3 with four entertainment
        // entries.
        RecyclerView happyRecyclerView = root.findViewById(R.id.RecyclerView3);
        happyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ImageTextAdapter imageTextAdapter = new ImageTextAdapter();
        imageTextAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ImagTextModel imagTextModel = imageTextAdapter.getItem(position);
                ItemOnClick2.item(getContext(), imagTextModel.getName(), view);
            }
        });
        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01UPdfTe22wKRaoWT93_!!1842647184.png",
                "舔狗日记"
        ));
        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN012w0erc22wKRaUkOAl_!!1842647184.png",
                "我在人间凑数的日子"
        ));
        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01OISrSe22wKRa6T0ur_!!1842647184.png",
                "神回复"
        ));
        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01nRUk7n22wKRbnCSHs_!!1842647184.png",
                "疯狂星期四"
        ));
        happyRecyclerView.setAdapter(imageTextAdapter);
    }

    /**
     * Reads bundled bellData.json, takes the first four entries under data.list, and pairs each
     * entry's title and url with a fixed icon by index. Tapping one opens BeautifulVideoActivity
     * with that entry's url; see_more opens LookBelleActivity.
     */
    private void initLookBeauty() {


        RecyclerView belleRecyclerView = root.findViewById(R.id.belleRecyclerView);
        belleRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ImageTextAdapter imageTextBellAdapter = new ImageTextAdapter();
        imageTextBellAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ImagTextModel imagTextModel = imageTextBellAdapter.getItem(position);
                BeautifulVideoActivity.Companion.startActivity(
                        getActivity(), imagTextModel.getUrl());
            }
        });
        // Stays empty only if the asset file itself is empty, because a read failure throws below
        // instead of falling through.
        String assetText = "";
        try {
            InputStream inputStream = requireContext().getAssets().open("bellData.json");

            // 读取输入流中的数据
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            assetText = stringBuilder.toString();
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown as an unchecked RuntimeException, and
            // nothing in this class catches it.
            throw new RuntimeException(e);
        }
        String data = assetText;
        // On an empty asset the method returns before the adapter is attached and before see_more
        // gets its listener, since both are set further down.
        if (data.isEmpty()) {
            return;
        }
        JSONObject jsonObject = Json.newJSONObject(data);
        jsonObject = Json.getObj(jsonObject, "data");
        JSONArray array = Json.getArray(jsonObject, "list");


        // Icons come from this fixed array by position rather than from each JSON entry.
        String[] images = {
                "https://img.alicdn.com/imgextra/i3/1842647184/O1CN016I0aHT22wKRZlazML_!!1842647184.png",
                "https://img.alicdn.com/imgextra/i2/1842647184/O1CN01OBmzl522wKRZlYdo4_!!1842647184.png",
                "https://img.alicdn.com/imgextra/i1/1842647184/O1CN01ozoyZH22wKRVScChh_!!1842647184.png",
                "https://img.alicdn.com/imgextra/i3/1842647184/O1CN01cnsRX722wKRbSZBb9_!!1842647184.png"
        };
        // The bound of 4 matches images.length. Example: i = 2 pairs data.list[2]'s title and url
        // with images[2]; the asset list needs at least four entries to fill every slot.
        for (int i = 0; i < 4; i++) {
            JSONObject entry = Json.getArrayObj(array, i);
            String title = Json.getString(entry, "title");
            String url = Json.getString(entry, "url");
            String image = Json.getString(entry, "image");
            // The third argument, the entry's url, is what the click listener above hands to
            // BeautifulVideoActivity.
            imageTextBellAdapter.addData(new ImagTextModel(images[i], title, url));
        }


        belleRecyclerView.setAdapter(imageTextBellAdapter);

        root.findViewById(R.id.see_more).setOnClickListener(v -> startActivity(new Intent(requireActivity(), LookBelleActivity.class)));

    }

    /**
     * Vertical list of ten feature entries, each routed by its name through ItemOnClick2.item,
     * like the AI and entertainment lists.
     */
    private void initCharacteristicFunction() {
        /**
         * 特色功能
         * */
        RecyclerView funRecyclerView = root.findViewById(R.id.funRecyclerView);
        funRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ImageTextAdapter imageTextAdapter = new ImageTextAdapter();
        imageTextAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ImagTextModel imagTextModel = imageTextAdapter.getItem(position);
                ItemOnClick2.item(getContext(), imagTextModel.getName(), view);
            }
        });
        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01C4Xnwp22wKRZlWpVi_!!1842647184.png",
                "王者战力查询"
        ));
        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01enw5AJ22wKRaxWXNi_!!1842647184.png",
                "王者荣耀图集"
        ));
        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i4/1842647184/O1CN01IKAA1o22wKRapohY1_!!1842647184.png",
                "王者故事站"
        ));
        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01CHLjAF22wKRapodOX_!!1842647184.png",
                "王者一图识英雄"
        ));
        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN01tiMbgr22wKRbDvZwa_!!1842647184.png",
                "和平精英捏脸"
        ));
        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i4/1842647184/O1CN01ULXOh622wKRb9ooKc_!!1842647184.png",
                "表情包大全"
        ));

        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN012MwiD822wKRZlWQYy_!!1842647184.png",
                "GIF表情包"
        ));

        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i1/1842647184/O1CN01LkAToy22wKRb9mrlC_!!1842647184.png",
                "Emoji表情包"
        ));

        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i2/1842647184/O1CN015zjyCy22wKRZlXETb_!!1842647184.png",
                "买家福利秀"
        ));
        imageTextAdapter.addData(new ImagTextModel("https://img.alicdn.com/imgextra/i3/1842647184/O1CN01gydOAC22wKRaUlzx2_!!1842647184.png",
                "图标库搜索"
        ));
        funRecyclerView.setAdapter(imageTextAdapter);


    }


    /**
     * Fragments toggled by show/hide don't pass through onCreateView again, so the theme color is
     * reapplied here whenever this fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getActivity().getWindow().setStatusBarColor(ThemeUtils.getThemeColor(requireActivity()));
        }
    }

    /**
     * Returns false when no popup exists yet; otherwise it reports the popup's own isShow state.
     */
    public boolean HomeDrawerPopupViewIsShow() {
        if (mPopupView == null) {
            return false;
        }
        return mPopupView.isShow();
    }

    /**
     * Slides homeTop in from the left: X starts at -1 times the view's own width and ends at 0,
     * with Y unchanged, over 1000 ms. Example: a 400 px wide view starts 400 px off its left edge
     * and moves back into place. Needs root, so it must come after onCreateView.
     */
    public void Move() {
        View view = root.findViewById(R.id.homeTop);

        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(1000);
        view.startAnimation(animation);


    }

    /**
     * 一句话
     */
    public void getInWord() {
        // GETs AppConfig.一句话_url, reads the top-level "hitokoto" string and writes it into
        // mInWord; both the initial load and the refresh button go through here.
        new OkHttpUtil().get(AppConfig.一句话_url, new OkHttpUtil.CallBack() {
            @Override
            public void onCallBack(String json, int code) {
                // An empty body returns before parsing, leaving mInWord unchanged, which is blank
                // right after a refresh.
                if (json.isEmpty()) {
                    return;
                }
                JSONObject jsonObject = Json.newJSONObject(json);
                String hitokoto = Json.getString(jsonObject, "hitokoto");
                mInWord.setText(hitokoto);
            }
        });
    }


}
