package com.garrodex.wkDownloader.SearchVideo;

/** An episode read from an XPath site's play list. */
public class PlayMovieModel {
    private String title;
    private String playUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The link as the play list gave it; it may be a page to sniff rather than a video.
     */
    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
