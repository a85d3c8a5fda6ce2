package com.garrodex.wkDownloader.vip.entity;

/** One VIP right on the buy page: its icon, name and a line under it. */
public class VipRightsData {
    /**
     * icon is a drawable resource id for setImageResource; subTitle "" hides the line under the
     * title.
     */
    private final int icon;
    private final String title;
    private final String subTitle;

    public VipRightsData(int icon, String title, String subTitle) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
