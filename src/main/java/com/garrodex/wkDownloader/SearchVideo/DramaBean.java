package com.garrodex.wkDownloader.SearchVideo;

/** A WaiJuDi episode: its name and its play id (turned into an address by WaiJuDi.vodDecrypt). */
public class DramaBean {
    private String drama_name;
    private String vod_drama_url;

    public String getDrama_name() {
        return drama_name;
    }

    public void setDrama_name(String drama_name) {
        this.drama_name = drama_name;
    }

    public String getVod_drama_url() {
        return vod_drama_url;
    }

    public void setVod_drama_url(String vod_drama_url) {
        this.vod_drama_url = vod_drama_url;
    }
}
