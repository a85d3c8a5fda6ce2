package com.garrodex.wkDownloader.model;

/** An app found by the 找蓝奏云 search (helper.HttpHelper.vxatSearchApp). */
public class SearchAppData2 extends SearchAppData {
}
