package com.ralverel.simple.activity;

/** 音乐搜索器: the app's music search (找音乐), under the name the tools' dispatcher opens. */
public class MusicSearchActivity extends com.garrodex.wkDownloader.searchMusic.MusicSearchActivity {
}
