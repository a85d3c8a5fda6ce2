package com.garrodex.wkDownloader.fragment.downloadFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrodex.wkDownloader.databinding.FragmentDownloadingBinding;

/** The 下载中 page: the tasks not finished yet, with their progress. */
public class DownloadingFragment extends DownloadTaskListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDownloadingBinding binding = FragmentDownloadingBinding.inflate(inflater, container, false);
        setUp(binding.recyclerView, binding.fabAdd, binding.llNoData.getRoot());
        return binding.getRoot();
    }

    @Override
    boolean finished() {
        return false;
    }
}
