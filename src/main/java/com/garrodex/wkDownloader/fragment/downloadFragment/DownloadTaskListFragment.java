/*
 * Lists download tasks from the DownloadTask table, newest first, limited by the subclass's
 * finished() to status 2 or to every other status. The fragment registers with DownloadTaskManager
 * while its view exists and answers each task event by posting a reload to the main thread. The
 * floating button adds a task through AddTaskDialog or, while the adapter is selecting, deletes
 * the checked tasks after confirmation; an adapter observer swaps its icon between the two. Back,
 * handed on by the host through onKeyDown, leaves selecting mode first.
 */
package com.garrodex.wkDownloader.fragment.downloadFragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.dao.DownloadTaskDao;
import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.magertdownload.service.DownloadStateUpDateListener;
import com.garrodex.magertdownload.service.DownloadTaskManager;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.adapter.DownloadAdapter;
import com.garrodex.wkDownloader.dialog.AddTaskDialog;
import com.garrodex.wkDownloader.dialog.MyDialog;
import com.garrodex.wkDownloader.fragment.BaseFragment;
import com.garrodex.wkDownloader.widget.TouchRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the download manager's tasks (the unfinished ones or the finished ones), newest first, kept up to date
 * from its listener. The button adds a link; while rows are being selected (long press) it deletes them instead.
 */
abstract class DownloadTaskListFragment extends BaseFragment implements DownloadStateUpDateListener {
    /**
     * Task events are posted through this handler so the adapter and views are touched only on the
     * main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private DownloadAdapter adapter;
    private View noData;
    private FloatingActionButton fab;

    /** Whether this list shows finished tasks. */
    abstract boolean finished();

    /** The page's binding (a list, its empty view and the add button). */
    abstract ViewBinding inflate(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflate(inflater, container).getRoot();
        TouchRecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        noData = root.findViewById(R.id.llNoData);
        fab = root.findViewById(R.id.fabAdd);
        adapter = new DownloadAdapter(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only full data changes reach onChanged; there the icon follows isSelecting: delete
            // while selecting, add otherwise.
            @Override
            public void onChanged() {
                fab.setImageResource(adapter.isSelecting() ? R.drawable.ic_delete : R.drawable.ic_add);
            }
        });
        fab.setOnClickListener(v -> {
            if (adapter.isSelecting()) {
                deleteSelected();
            } else {
                new AddTaskDialog(requireContext()).showDialog();
            }
        });
        // Registered here and removed in onDestroyView, so events reach the fragment only while it
        // has its view.
        DownloadTaskManager.addDownloadListener(this);
        loadDataBase();
        return root;
    }

    @Override
    public void onDestroyView() {
        DownloadTaskManager.removeDownloadListener(this);
        super.onDestroyView();
    }

    public void loadDataBase() {
        // Does nothing before onCreateView has made the adapter, or while no database session
        // exists.
        if (adapter == null || BaseApp.getDaoSession() == null) return;
        DownloadTaskDao dao = BaseApp.getDaoSession().getDownloadTaskDao();
        // Status 2 is the finished state: the finished page takes only status 2, the other page
        // everything else.
        List<DownloadTask> list = dao.queryBuilder()
                .where(finished() ? DownloadTaskDao.Properties.Status.eq(2) : DownloadTaskDao.Properties.Status.notEq(2))
                .orderDesc(DownloadTaskDao.Properties.Time)
                .list();
        adapter.addAll(list);
        noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public boolean isSelecting() {
        return adapter != null && adapter.isSelecting();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isSelecting()) {
            adapter.cancelSelecting();
            return true;
        }
        return false;
    }

    private void deleteSelected() {
        List<DownloadTask> selected = new ArrayList<>();
        // Checked positions index the adapter's current list; the tasks are collected before the
        // prompt, so the set to delete is fixed when it is confirmed.
        for (int position : adapter.getCheckedPositions()) selected.add(adapter.getList().get(position));
        // With nothing checked, the button just leaves selecting mode without asking.
        if (selected.isEmpty()) {
            adapter.cancelSelecting();
            return;
        }
        // The prompt names the count, e.g. 3 for three checked rows; only confirm (0) deletes,
        // then leaves selecting mode and reloads.
        MyDialog.showDialog("是否删除选中的" + selected.size() + "个任务及其文件?", requireActivity(), which -> {
            if (which == 0) {
                DownloadTaskManager.deleteTasks(selected, true);
                adapter.cancelSelecting();
                loadDataBase();
            }
        });
    }

    private void reload() {
        main.post(() -> {
            // The view may be destroyed between post and run, so the reload is skipped once it is
            // gone.
            if (getView() != null) loadDataBase();
        });
    }

    @Override
    public void onAddTask(DownloadTask task) {
        reload();
    }

    @Override
    public void onRemoveTask(DownloadTask task) {
        reload();
    }

    @Override
    public void onDownloadFinish(DownloadTask task) {
        reload();
    }

    @Override
    public void onUpDate(List<DownloadTask> tasks) {
        // Progress updates reload only the unfinished page; the finished page changes through
        // onDownloadFinish and the add and remove events.
        if (!finished()) reload();
    }
}
