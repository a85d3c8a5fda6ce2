package com.ralverel.simple.helper;

import com.ralverel.simple.model.DataBase;

import java.util.List;

/** Receives a page of results (empty when the request failed), on the network's thread. */
public interface HttpData {
    /**
     * Called off the main thread, so any view update must be posted to it.
     */
    void data(List<DataBase> baseList);
}
