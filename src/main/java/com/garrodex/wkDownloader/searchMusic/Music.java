package com.garrodex.wkDownloader.searchMusic;

import com.google.gson.annotations.SerializedName;

/** A song found by the music search: its id at the source (the tag), name, singer and cover picture. */
public class Music {
    @SerializedName("id")
    private String tag;
    @SerializedName("name")
    private String songName;
    /**
     * No SerializedName, so the JSON key is "singer".
     */
    private String singer;
    @SerializedName("cover")
    private String coverUrl;

    public String getTag() {
        return tag;
    }

    public String getSongName() {
        return songName;
    }

    public String getSinger() {
        return singer;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
