package com.garrodex.wkDownloader.searchApplet;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.util.List;

/** An applet kept by 收藏: title, link, description, icon and whether it is for VIPs. */
public class AppletFavoriteModel extends LitePalSupport {
    String title;
    String url;
    String info;
    String img;
    boolean vip;

    /**
     * LitePal builds the rows it reads through this no-argument constructor.
     */
    public AppletFavoriteModel() {
    }

    AppletFavoriteModel(String title, String url, String info, String img, boolean vip) {
        this.title = title;
        this.url = url;
        this.info = info;
        this.img = img;
        this.vip = vip;
    }

    /** The kept applets, first kept first. */
    static List<AppletFavoriteModel> all() {
        // Ascending id follows the order the rows were saved.
        return LitePal.order("id").find(AppletFavoriteModel.class);
    }

    static boolean isKept(String url) {
        // The link is the key: any row with this URL counts as kept.
        return !LitePal.where("url = ?", url).find(AppletFavoriteModel.class).isEmpty();
    }

    /** Keeps the applet, or drops it when it is kept; whether it is kept now. */
    static boolean toggle(String title, String url, String info, String img, boolean vip) {
        if (isKept(url)) {
            // Every row with this URL is deleted, duplicates included.
            LitePal.deleteAll(AppletFavoriteModel.class, "url = ?", url);
            return false;
        }
        // Returns save()'s result, so a failed save reports the applet as not kept.
        return new AppletFavoriteModel(title, url, info, img, vip).save();
    }
}
