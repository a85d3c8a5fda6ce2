package com.garrodex.wkDownloader.SearchVideo;

/** Values the video search shares. */
public class Constant {
    /** The keyword strict matching compares titles with. */
    public static String KEYWORD = "";
}
