/*
 * Lists saved magnet parse history records from the greenDAO MagnetParseHistoryDao, newest first
 * by their Time property. The list is reloaded from the database in four cases: on a
 * pull-to-refresh, when the hidden fragment is shown again, when MagnetParseHistoryCheckActivity
 * calls the listener registered here, and at first build. The shared dao field stays null until
 * the app's DaoSession and its DAO both exist, and every reload path depends on it. Tapping a row
 * opens MagnetParseListActivity with either the saved torrent file or the link. Each row's menu
 * copies the link, shares it, or deletes the record.
 */
package com.garrodex.wkDownloader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;
import com.garrodex.magertdownload.dao.MagnetParseHistoryDao;
import com.garrodex.magertdownload.entity.MagnetParseHistory;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.MagnetParseHistoryCheckActivity;
import com.garrodex.wkDownloader.activity.MagnetParseListActivity;
import com.garrodex.wkDownloader.adapter.MagnetParseHistoryAdapter;
import com.garrodex.wkDownloader.app.App;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;
import com.garrodex.wkDownloader.utils.FileUtils;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.garrodex.wkDownloader.utils.Utils;

import java.io.File;

public class MagnetParseHistoryFragment extends BaseFragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private View root;

    /**
     * The two strings travel in the arguments bundle so the fragment can be recreated by the
     * system; onCreate reads them back.
     */
    public static MagnetParseHistoryFragment newInstance(String param1, String param2){
        MagnetParseHistoryFragment fragment = new MagnetParseHistoryFragment();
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

    /**
     * Placeholder image shown in place of an empty list.
     */
    private ImageView ivNoData;

    /**
     * Shows the placeholder when the adapter holds zero records and hides it otherwise. It is
     * called after the loads in initView, onRefresh and onHiddenChanged.
     */
    private void setIvNoDataIsShow() {
        if (adapter.getData().size() == 0) {
            ivNoData.setVisibility(View.VISIBLE);
        } else {
            ivNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        root = inflater.inflate(R.layout.fragment_magnet_parse_history, container, false);
        // Logs the current value of a boolean setting, read with false as its default.
        Log.d("开启新年皮肤", SettingUtils.getBooleanSetting("开启新年皮肤", false)+"");
        initView();
        return root;
    }

    private MagnetParseHistoryAdapter adapter;
    /**
     * Null while App.getDaoSession() or its MagnetParseHistoryDao is unavailable. Code that reads
     * from the database checks it or fetches it first.
     */
    private MagnetParseHistoryDao dao;
    private void initView(){
        titleBar(root.findViewById(R.id.toolbar));
        ivNoData = root.findViewById(R.id.ivNoData);
        // The back button closes the whole host activity, not only this fragment.
        root.findViewById(R.id.fanhui).setOnClickListener(v->{requireActivity().finish();});
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setAdapter(adapter = new MagnetParseHistoryAdapter());
        rv.setLayoutManager(manager);
        // The toolbar button opens the check activity only when both the session and the DAO
        // exist. Otherwise it shows the same storage-permission message for either missing piece.
        root.findViewById(R.id.ivMore).setOnClickListener(v->{
            if (App.getDaoSession() == null) {
                Toast("请赋予存储权限,否则数据库无法初始化");
                return;
            }
            if (App.getDaoSession().getMagnetParseHistoryDao() == null) {
                Toast("请赋予存储权限,否则数据库无法初始化");
                return;
            }
            startActivity(new Intent(requireActivity(), MagnetParseHistoryCheckActivity.class));
        });
        // The first fill happens only when the database is ready. If it is not, dao stays null,
        // the list starts empty, and later refreshes return without loading.
        if (App.getDaoSession() == null) {
            Toast("请赋予存储权限,否则数据库无法初始化");
        } else {
            if (App.getDaoSession().getMagnetParseHistoryDao() == null) {
                Toast("请赋予存储权限,否则数据库无法初始化");
            } else {
                dao = App.getDaoSession().getMagnetParseHistoryDao();
                // Sorting by Time in descending order puts the newest record first.
                adapter.addData(dao.queryBuilder().orderDesc(MagnetParseHistoryDao.Properties.Time).list());
            }
        }
        // Registered through a static setter on the check activity, so that activity can make this
        // list replace its contents with a fresh newest-first query. The DAO is fetched here if it
        // was unavailable when the view was built.
        MagnetParseHistoryCheckActivity.setListener(()->{
            if (dao == null) {
                dao = App.getDaoSession().getMagnetParseHistoryDao();
            }
            adapter.clear();
            adapter.addData(dao.queryBuilder().orderDesc(MagnetParseHistoryDao.Properties.Time).list());
        });
        setIvNoDataIsShow();
        // A long press on any row also opens the check activity. Returning false reports the press
        // as not consumed.
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(requireActivity(), MagnetParseHistoryCheckActivity.class));
                return false;
            }
        });
        // The row's ivMore must be registered here, or its clicks would not reach
        // onItemChildClick.
        adapter.addChildClickViewIds(R.id.ivMore);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivMore) {
                    // The menu is anchored to the tapped ivMore view. Menu position 0 copies the
                    // link, 1 shares, and 2 deletes, while the outer position still names the row.
                    new XPopup.Builder(getContext())
                            .hasShadowBg(false)
                            .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(requireContext()))
                            .isClickThrough(true)
                            .atView(view)
                            .asAttachList(new String[]{"复制磁链", "分享种子", "删除"}, null, (pos, text) -> {
                                switch (pos) {

                                    case 0: {
                                        String url = MagnetParseHistoryFragment.this.adapter.getData().get(position).getUrl();
                                        // a bare info hash gets the magnet prefix
                                        if (url.startsWith("http") || url.startsWith("ed2k") || url.startsWith("ftp") || url.startsWith("thunder") || url.startsWith("magnet")) {
                                            Utils.putTextIntoClip(requireActivity(), url);
                                        } else {
                                            // For example, a stored value of ABCDEF is copied as
                                            // magnet:?xt=urn:btih:ABCDEF.
                                            url = "magnet:?xt=urn:btih:" + url;
                                            Utils.putTextIntoClip(requireActivity(), url);
                                        }
                                        Toast2("已复制磁链");
                                        break;
                                    }

                                    case 1: {
                                        // The torrent file is shared when it still exists at its
                                        // saved path. Otherwise the link is shared as text, using
                                        // the same magnet-prefix rule as copying.
                                        if (new File(MagnetParseHistoryFragment.this.adapter.getData().get(position).getTorrentFilePath()).exists()) {
                                            FileUtils.shareFile(MagnetParseHistoryFragment.this.adapter.getData().get(position).getTorrentFilePath(), requireActivity());
                                        } else {
                                            String url = MagnetParseHistoryFragment.this.adapter.getData().get(position).getUrl();
                                            if (url.startsWith("http") || url.startsWith("ed2k") || url.startsWith("ftp") || url.startsWith("thunder") || url.startsWith("magnet")) {
                                                Utils.shareMsg(getActivity(), "", "磁力链", url, "");
                                            } else {
                                                url = "magnet:?xt=urn:btih:" + url;
                                                Utils.shareMsg(getActivity(), "", "磁力链", url, "");
                                            }
                                        }
                                        break;
                                    }

                                    case 2: {
                                        // The record is removed only when button 0 is chosen.
                                        MyDialog.showDialog("是否删除记录?", requireActivity(), new MyDialog.OnClickCallBack() {
                                            @Override
                                            public void OnClick(int whichButton) {
                                                if (whichButton == 0) {
                                                    // The record is deleted from the database before it
                                                    // leaves the adapter list, so getItem(position)
                                                    // still returns the same record. The adapter is then
                                                    // told which single row went away.
                                                    App.getDaoSession().getMagnetParseHistoryDao().delete(MagnetParseHistoryFragment.this.adapter.getItem(position));
                                                    MagnetParseHistoryFragment.this.adapter.getData().remove(position);
                                                    Toast2("已删除");
                                                    MagnetParseHistoryFragment.this.adapter.notifyItemRemoved(position);
                                                }
                                            }
                                        });
                                        break;
                                    }
                                }
                            }, 0, 0)
                            .show();
                }
            }
        });

        SwipeRefreshLayout swipeRefreshLayout = root.findViewById(R.id.swipe);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String url = MagnetParseHistoryFragment.this.adapter.getData().get(position).getUrl();
                // Only ed2k, ftp, http and https urls go straight to the parse list. Thunder and
                // magnet urls fall to the else branch, where a missing torrent file makes them go
                // to the parse list as is.
                if (url.startsWith("ed2k://") || url.startsWith("ftp://") || url.startsWith("http://") || url.startsWith("https://")) {
                    // The link is passed under the same extra key used for torrent file paths.
                    Intent intent = new Intent(getActivity(), MagnetParseListActivity.class);
                    intent.putExtra("torrentFilePath_Key", url);
                    getActivity().startActivity(intent);
                } else {
                    // A saved torrent file that still exists is opened through openTorrentFile
                    // instead of the link.
                    if (new File(MagnetParseHistoryFragment.this.adapter.getData().get(position).getTorrentFilePath()).exists()) {
                        MagnetParseListActivity.openTorrentFile(getActivity(), MagnetParseHistoryFragment.this.adapter.getData().get(position).getTorrentFilePath());
                    } else {
                        if (!url.startsWith("thunder") && !url.startsWith("magnet")) {
                            // For example, a stored value of ABCDEF is sent on as
                            // magnet:?xt=urn:btih:ABCDEF, while thunder and magnet links are
                            // passed unchanged.
                            url = "magnet:?xt=urn:btih:" + url;
                        }
                        Intent intent = new Intent(getActivity(), MagnetParseListActivity.class);
                        intent.putExtra("torrentFilePath_Key", url);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(){
                // The list is cleared and refilled newest first, then the spinner is stopped and
                // the placeholder updated.
                swipeRefreshLayout.setRefreshing(true);
                if (dao == null) {
                    return;
                }
                adapter.clear();
                adapter.addData(dao.queryBuilder().orderDesc(MagnetParseHistoryDao.Properties.Time).list());
                swipeRefreshLayout.setRefreshing(false);
                setIvNoDataIsShow();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (dao == null) {
                Toast("数据库未初始化完成");
                return;
            }
            adapter.clear();
            adapter.addData(dao.queryBuilder().orderDesc(MagnetParseHistoryDao.Properties.Time).list());
            setIvNoDataIsShow();
        }
    }

}
