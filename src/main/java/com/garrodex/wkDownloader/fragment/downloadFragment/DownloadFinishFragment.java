package com.garrodex.wkDownloader.fragment.downloadFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrodex.wkDownloader.databinding.FragmentDownloadFinishBinding;

/** The 已完成 page: the finished tasks. */
public class DownloadFinishFragment extends DownloadTaskListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDownloadFinishBinding binding = FragmentDownloadFinishBinding.inflate(inflater, container, false);
        setUp(binding.recyclerView, binding.fabAdd, binding.llNoData.getRoot());
        return binding.getRoot();
    }

    @Override
    boolean finished() {
        return true;
    }
}
