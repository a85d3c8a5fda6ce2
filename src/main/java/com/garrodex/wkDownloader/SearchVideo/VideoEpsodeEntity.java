/*
 * Bean for one episode, passed in lists to TitleView and VideoListEpisodePopup, whose listener
 * receives the picked one.
 */
package com.garrodex.wkDownloader.SearchVideo;

/** One episode: its name and its video (or play page) address. */
public class VideoEpsodeEntity {
    private String videoName;
    /**
     * Both fields stay null after the empty constructor until set.
     */
    private String videoUrl;

    public VideoEpsodeEntity() {
    }

    public VideoEpsodeEntity(String videoName, String videoUrl) {
        this.videoName = videoName;
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
