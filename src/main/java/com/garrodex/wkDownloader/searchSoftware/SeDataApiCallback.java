package com.garrodex.wkDownloader.searchSoftware;

/** What one software source found: whether it answered, then each result it kept. */
public abstract class SeDataApiCallback {
    public abstract void call(SeListViewAdapter.ListData listData);

    public abstract void isSuccessful(Boolean isSuccess);
}
