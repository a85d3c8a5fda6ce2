package com.ralverel.simple.activity;

import com.garrodex.wkDownloader.activity.RandomArticleActivity;

/** 每日一文: the app's random article (随机文章), under the name the tools' dispatcher opens. */
public class DayReadActivity extends RandomArticleActivity {
}
