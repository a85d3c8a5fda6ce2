package com.garrodex.wkDownloader.model;

/**
 * An image with a name and, for entries that open a page, its URL.
 */
public class ImagTextModel {
    private final String img;
    private final String name;
    private final String url;

    /**
     * Entries made this way have a null url.
     */
    public ImagTextModel(String img, String name) {
        this(img, name, null);
    }

    public ImagTextModel(String img, String name, String url) {
        this.img = img;
        this.name = name;
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
