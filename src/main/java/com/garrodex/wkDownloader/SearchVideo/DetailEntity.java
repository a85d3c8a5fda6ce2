/*
 * Holds one video's detail as DetailEntityCreateHelper fills it; the episode list starts empty
 * rather than null, though setPlayerData can replace it with any list, null included.
 */
package com.garrodex.wkDownloader.SearchVideo;

import java.util.ArrayList;
import java.util.List;

/** A video's detail: poster, synopsis and episodes. */
public class DetailEntity {
    private String image;
    private String info;
    private List<VideoEpsodeEntity> playerData = new ArrayList<>();

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * The live list is returned, so callers can add episodes to it in place.
     */
    public List<VideoEpsodeEntity> getPlayerData() {
        return playerData;
    }

    public void setPlayerData(List<VideoEpsodeEntity> playerData) {
        this.playerData = playerData;
    }
}
