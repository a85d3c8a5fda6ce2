package com.garrodex.wkDownloader.searchMusic;

/** The song list of one search source. */
public class SearchListAdapter extends MusicSearchAdapter {
}
