package com.garrodex.wkDownloader.model;

/** An app of the app lists (每日应用, 找蓝奏云): name, icon, size and date (info) and its share page. */
public class SearchAppData {
    /**
     * Gson fills these fields by name from the service's data, so renaming one leaves it null.
     */
    private String name;
    private String iconUrl;
    private String info;
    private String fileUrl;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
