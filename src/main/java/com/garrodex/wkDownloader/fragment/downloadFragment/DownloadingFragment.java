/*
 * Gives the inherited task list this page's layout and answers false to finished(), so the list
 * holds the tasks that have not finished downloading.
 */
package com.garrodex.wkDownloader.fragment.downloadFragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garrodex.wkDownloader.databinding.FragmentDownloadingBinding;

/** The 下载中 page: the tasks not finished yet, with their progress. */
public class DownloadingFragment extends DownloadTaskListFragment {
    @Override
    ViewBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentDownloadingBinding.inflate(inflater, container, false);
    }

    @Override
    boolean finished() {
        return false;
    }
}
