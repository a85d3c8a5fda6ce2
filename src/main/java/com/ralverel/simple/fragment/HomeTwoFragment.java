/*
 * Builds the tool-category list for a home screen and shows it in a vertical RecyclerView.
 * onInitView fills a static list with eight category maps and hands that list to HomeTwoAdapter.
 * Each map holds a title, a subtitle, a drawable icon and a '|'-joined string of tool names.
 * Because the list is static, getAllFun gives other code the same instance the adapter received.
 * The same pass creates download folders when storage permission is granted, and the status bar
 * colour is set again whenever the fragment is shown.
 */
package com.ralverel.simple.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralverel.simple.R;
import com.ralverel.simple.SimpleHelperBridge;
import com.ralverel.simple.activity.SearchActivity;
import com.ralverel.simple.adapter.HomeTwoAdapter;
import com.ralverel.simple.base.BaseFragment;
import com.ralverel.simple.databinding.FragmentHomeTwoBinding;
import com.ralverel.simple.utils.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeTwoFragment extends BaseFragment<FragmentHomeTwoBinding> {

    /**
     * Shared by every instance of this fragment and by callers of getAllFun, it holds whatever the
     * latest onInitView built.
     */
    private static final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so it is empty until onInitView has run at least once and
     * it changes if onInitView runs again.
     */
    public static ArrayList<HashMap<String, Object>> getAllFun() {
        return listmap;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentHomeTwoBinding binding, FragmentActivity activity) {

        // Emptying the list first keeps it at eight entries when the view is built again; without
        // this a second onInitView would append another eight and show 16 categories.
        listmap.clear();
        // The status bar takes the home background colour here, and onHiddenChanged repeats this
        // when the fragment becomes visible again.
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.main_bg_home_color));

        // Each category map uses the same four keys: title, subtitle, icon and name. The name
        // packs the tool labels into one string with '|' as separator, for example fourteen labels
        // in this first entry.
        HashMap<String, Object> dailyTools = new HashMap<>();
        dailyTools.put("title", "生活日常");
        dailyTools.put("subtitle", "EveryDay Tool");
        dailyTools.put("icon", ContextCompat.getDrawable(context, R.drawable.twotone_wb_sunny_24));
        dailyTools.put("name", "刻度尺|指南针|水平仪|量角器|分贝仪|简易画板|每日早报|历史上的今天|跑马灯字幕|打字板|在线翻译|每日一文|随机美女视频|蓝奏云软件库");
        listmap.add(dailyTools);

        HashMap<String, Object> gameTools = new HashMap<>();
        gameTools.put("title", "游戏娱乐");
        gameTools.put("subtitle", "Game Entertainment");
        gameTools.put("icon", ContextCompat.getDrawable(context, R.drawable.baseline_gamepad_24));
        gameTools.put("name", "王者战力查询|王者故事站|王者荣耀图集|王者一图识英雄|和平精英捏脸|小霸王游戏|GIF表情包大全|Emoji表情包大全");
        listmap.add(gameTools);

        // The order of add calls decides the display order: daily, game, system, picture, search,
        // extract, text, other.
        HashMap<String, Object> systemTools = new HashMap<>();
        systemTools.put("title", "系统操作");
        systemTools.put("subtitle", "System Tool");
        systemTools.put("icon", ContextCompat.getDrawable(context, R.drawable.twotone_security_24));
        systemTools.put("name", "软件管理|系统字体大小调节|设备信息|系统界面调节|提取手机壁纸|屏幕坏点检测|透明桌面");
        listmap.add(systemTools);

        HashMap<String, Object> pictureTools = new HashMap<>();
        pictureTools.put("title", "图片相关");
        pictureTools.put("subtitle", "Picture Tool");
        pictureTools.put("icon", ContextCompat.getDrawable(context, R.drawable.twotone_image_24));
        pictureTools.put("name", "壁纸大全|头像大全|图片转链接|图片取色|隐藏图制作|纯色图制作|王者荣耀图集|以图搜图|王者一图识英雄|九宫格切图|图片加水印|图片转素描|买家福利秀|图片黑白化|图片文字化|Bing每日一图|小人举牌生成|图片清晰度提升|头像加壳|图片压缩");
        listmap.add(pictureTools);

        HashMap<String, Object> searchTools = new HashMap<>();
        searchTools.put("title", "查询搜索");
        searchTools.put("subtitle", "Search Tool");
        searchTools.put("icon", ContextCompat.getDrawable(context, R.drawable.twotone_screen_search_desktop_24));
        searchTools.put("name", "Q绑查询|软件搜索|网盘搜索|影视搜索|音乐搜索器|图标库搜索|表情包搜索|壁纸搜索|拼音缩写查询|垃圾分类查询");
        listmap.add(searchTools);

        HashMap<String, Object> extractTools = new HashMap<>();
        extractTools.put("title", "资源提取");
        extractTools.put("subtitle", "Extract Tool");
        extractTools.put("icon", ContextCompat.getDrawable(context, R.drawable.twotone_unarchive_24));
        extractTools.put("name", "资源嗅探|快手作品解析|视频图集解析|视频提取音频|蓝奏云直链提取|影视解析");
        listmap.add(extractTools);

        HashMap<String, Object> textTools = new HashMap<>();
        textTools.put("title", "文字相关");
        textTools.put("subtitle", "Character Tool");
        textTools.put("icon", ContextCompat.getDrawable(context, R.drawable.twotone_article_24));
        textTools.put("name", "网页获源|舔狗日记|我在人间凑数的日子|神回复|文本替换|迷你英文生成|摩斯电码|RC4加解密|Base64加解密|疯狂星期四|脑筋急转弯|长度单位换算|体积单位换算");
        listmap.add(textTools);

        HashMap<String, Object> otherTools = new HashMap<>();
        otherTools.put("title", "其它工具");
        otherTools.put("subtitle", "Character Tool");
        otherTools.put("icon", ContextCompat.getDrawable(context, R.drawable.twotone_pending_24));
        otherTools.put("name", "QQ临时会话|QQ单项好友管理|搜索隐藏QQ|搜索隐藏Q群|亲戚称呼计算|电子琴|做决定(转盘)|随机数生成|APK.1安装器");
        listmap.add(otherTools);

        // The adapter receives the binding along with the list built above.
        HomeTwoAdapter adapter = new HomeTwoAdapter(binding, listmap);
        List<String> Titles = new ArrayList<>();
        Titles.add("日常");
        Titles.add("系统");
        Titles.add("图片");
        Titles.add("查询");
        Titles.add("提取");
        Titles.add("文字");
        Titles.add("其它");
        // A cache size of 999 is far above the eight rows, so rows scrolled off screen are kept in
        // the view cache and not rebound when they return.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rv.setLayoutManager(manager);
        // With permission, four folders for pictures, video, audio and software are created under
        // an app-named folder in Downloads. Without permission, this method only makes a request
        // and does not create the folders.
        if (SimpleHelperBridge.checkPermission(context)) {
            FileUtil.makeDir(FileUtil.getExternalStorageDownloadDir() + "/" + getString(R.string.app_name) + "/图片/");
            FileUtil.makeDir(FileUtil.getExternalStorageDownloadDir() + "/" + getString(R.string.app_name) + "/视频/");
            FileUtil.makeDir(FileUtil.getExternalStorageDownloadDir() + "/" + getString(R.string.app_name) + "/音频/");
            FileUtil.makeDir(FileUtil.getExternalStorageDownloadDir() + "/" + getString(R.string.app_name) + "/软件/");
        } else {
            SimpleHelperBridge.getPermission(context);
        }

        // requireActivity throws if the fragment is no longer attached when the search icon is
        // tapped.
        binding.ivSearch.setOnClickListener(v -> SearchActivity.start(requireActivity()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible recolours the bar; hiding the fragment leaves the colour to
        // whichever screen is shown next.
        if (!hidden) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.main_bg_home_color));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
