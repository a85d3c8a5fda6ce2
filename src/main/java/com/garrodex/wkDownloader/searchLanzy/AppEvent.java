package com.garrodex.wkDownloader.searchLanzy;

/** A tag tapped on the 精选 page: SearchLanzyActivity searches its key. */
public class AppEvent {
    public String key;
}
