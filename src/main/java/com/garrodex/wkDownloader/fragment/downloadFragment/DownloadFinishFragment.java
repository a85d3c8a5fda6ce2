/*
 * Fills DownloadTaskListFragment's two hooks for the finished-task page: its own layout binding,
 * and finished() returning true, which limits the list to tasks with status 2.
 */
package com.garrodex.wkDownloader.fragment.downloadFragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garrodex.wkDownloader.databinding.FragmentDownloadFinishBinding;

/** The 已完成 page: the finished tasks. */
public class DownloadFinishFragment extends DownloadTaskListFragment {
    @Override
    ViewBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentDownloadFinishBinding.inflate(inflater, container, false);
    }

    @Override
    boolean finished() {
        return true;
    }
}
