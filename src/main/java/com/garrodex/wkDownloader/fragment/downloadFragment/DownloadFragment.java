/*
 * Hosts the download screen: a three-page pager of image tasks, downloading tasks and finished
 * tasks, a free-storage label and a menu of bulk task actions. onCreateView inflates the layout
 * into root, and initView then builds everything from it. mPosition tracks the selected page
 * shifted down by one. isSelecting and onKeyDown use it to forward queries and key presses to the
 * downloading or finished list, and fall back to defaults on the image page. Menu actions that
 * delete data ask for confirmation first, then go to DownloadTaskManager or the image fragment.
 */
package com.garrodex.wkDownloader.fragment.downloadFragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SDCardUtils;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.adapter.DialoguePagerAdapter;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.dialog.HomeDrawerPopupView;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.fragment.BaseFragment;
import com.garrodex.wkDownloader.fragment.callback.OnSelectIsShowListener;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.FileUtils;

public class DownloadFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    OnSelectIsShowListener mOnSelectIsShowListener;
    public DownloadingFragment downloadingFragment;
    public DownloadFinishFragment downloadFinishFragment;
    private ViewPager mViewPager;
    private TabLayout mTablayout;
    private DownloadImgFragment mDownloadImgFragment;
    private ViewPager2 mViewPager2;
    private View root;
    private TextView mDownloadSize;
    /**
     * Selected pager page minus one: -1 for images, 0 for downloading, 1 for finished.
     */
    private int mPosition;

    private HomeDrawerPopupView mPopupView;

    public static DownloadFragment newInstance(String param1, String param2) {
        DownloadFragment fragment = new DownloadFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The same color is applied again in onHiddenChanged each time the fragment is shown.
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.main_bg_home_color));
        // root must be assigned before initView, which looks up every view through it.
        root = inflater.inflate(R.layout.fragment_download, container, false);
        initView();
        return root;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible: the layout is requested again and the status bar color from
        // onCreateView is reapplied.
        if (!hidden) {

            //重新请求布局
            requireView().requestLayout();

            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.main_bg_home_color));
        }
    }

    public void setOnSelectIsShowListener(OnSelectIsShowListener mOnSelectIsShowListener) {
        this.mOnSelectIsShowListener = mOnSelectIsShowListener;
    }

    private void initView() {
        downloadingFragment = new DownloadingFragment();
        mDownloadImgFragment = new DownloadImgFragment();
        downloadFinishFragment = new DownloadFinishFragment();
        // The page order here defines the mPosition mapping: images 0, downloading 1, finished 2.
        DialoguePagerAdapter adapter = new DialoguePagerAdapter(getChildFragmentManager());
        adapter.addFragment(mDownloadImgFragment, "普通任务");
        adapter.addFragment(downloadingFragment, "下载中");
        adapter.addFragment(downloadFinishFragment, "已完成");
        mViewPager = root.findViewById(R.id.viewPager);
        mTablayout = root.findViewById(R.id.tablayout);
        mViewPager.setAdapter(adapter);
        // The pager starts on page 0, so mPosition begins at -1 and isSelecting returns false
        // until another tab is chosen. Picking the finished tab (page 2) sets it to 1.
        mPosition = mViewPager.getCurrentItem() - 1;
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position - 1;
            }
        });
        mTablayout.setupWithViewPager(mViewPager);
        mDownloadSize = root.findViewById(R.id.download_size);
        // Any failure reading or formatting the external storage size is caught and printed,
        // leaving the label's text as inflated.
        try {
            String size = FileUtils.getFormatSize(SDCardUtils.getExternalAvailableSize());
            mDownloadSize.setText("本机剩余可用" + size);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        ImageButton btnPopup = root.findViewById(R.id.ivMore);
        btnPopup.setOnClickListener(view -> new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(requireContext()))
                .isClickThrough(true)
                .atView(view).asAttachList(new String[]{"全部开始", "全部暂停", "清空磁力任务", "清空普通任务"},
                        null,
                        (position, text) -> {
                            // position is the index into the four menu strings, so cases 0 to 3
                            // follow their order.
                            switch (position) {
                                case 0:
                                    //开始全部任务
                                    DownloadTaskManager.startAllTask();
                                    break;
                                case 1:
                                    //暂停全部任务
                                    DownloadTaskManager.pauseAllTask();
                                    break;
                                case 2:
                                    //清空任务
                                    MyDialog.showDialog("是否清空所有任务?(包括下载完成的)。此操作不可恢复请三思", requireActivity(), which -> {
                                        // Deletion runs only when the dialog reports choice 0.
                                        // Every DownloadTask row returned by the DAO query is
                                        // passed, with true as the second argument.
                                        if (which == 0) {
                                            DownloadTaskManager.deleteTasks(App.getDaoSession().getDownloadTaskDao().queryBuilder().list(), true);
                                        }
                                    });
                                    break;
                                case 3:
                                    MyDialog.showDialog("是否清空所有图片任务?。此操作不可恢复", requireActivity(), which -> {
                                        if (which == 0) {
                                            mDownloadImgFragment.DeleteAll();
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        }, 0, 0).show());

        //第一次加载数据
        if (downloadingFragment.isAdded()) {
            downloadingFragment.loadDataBase();
        }
        if (downloadFinishFragment.isAdded()) {
            downloadFinishFragment.loadDataBase();
        }
    }


    /**
     * 当前是否是选中模式
     *
     * @return false:不是
     */
    public boolean isSelecting() {
        // mPosition is the page index minus one, as the adapter puts the images page first, so 0
        // maps to the downloading list and 1 to the finished list. Any other value means not
        // selecting.
        switch (mPosition) {
            case 0:
                return downloadingFragment.isSelecting();
            case 1:
                return downloadFinishFragment.isSelecting();
            default:
                break;
        }
        return false;
    }

    /**
     * 判断底部弹窗是否显示？
     */
    public boolean HomeDrawerPopupViewIsShow() {
        // Returns false when no popup has been set, so callers never touch a null view.
        if (mPopupView == null)
            return false;
        return mPopupView.isShow();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断底部弹窗如果显示则将底部弹窗关闭
        if (mPopupView != null && mPopupView.isShow()) {
            mPopupView.dismiss();
            return false;
        }
        // Uses the same page mapping as isSelecting. On the image page (-1) or any other value,
        // the press goes to the base class.
        switch (mPosition) {
            case 0:
                return downloadingFragment.onKeyDown(keyCode, event);

            case 1:
                return downloadFinishFragment.onKeyDown(keyCode, event);
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
