package com.garrodex.wkDownloader.searchDisk;

/** What one disk source found: whether it answered, then each result it kept. */
public interface DiskDataApiCallback {
    void call(DiskListViewAdapter.ListData listData);

    /**
     * The flag is boxed, so a caller may pass null besides true and false.
     */
    void isSuccessful(Boolean isSuccess);
}
