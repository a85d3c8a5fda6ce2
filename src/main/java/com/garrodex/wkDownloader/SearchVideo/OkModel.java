/*
 * Holds one video result from an XPath site as a plain bean: setters fill it while a result page
 * is read, and getters serve it through ISearchResult. PlayerUtils later GETs its href to read the
 * episodes. Its flag and movieJiexi are exposed under the site-name and isParse names that other
 * result types share.
 */
package com.garrodex.wkDownloader.SearchVideo;

/** A video found by a VideoSearch XPath site; flag is the site's name. */
public class OkModel implements ISearchResult {
    private String date;
    private String href;
    private String type;
    private String title;
    /**
     * Backs both getFlag and getSiteName, so setFlag sets the site name too.
     */
    private String flag;
    private String mainUrl;
    /**
     * Read through isParse; false until setMovieJiexi is called.
     */
    private boolean movieJiexi;
    private String img;
    private int sourceId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The page PlayerUtils fetches to read this video's episode list.
     */
    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /** The site's name (set as flag). */
    public String getSiteName() {
        return flag;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public void setMovieJiexi(boolean movieJiexi) {
        this.movieJiexi = movieJiexi;
    }

    /** Whether its episode links are pages to sniff (the site's movieJiexi). */
    public boolean isParse() {
        return movieJiexi;
    }

    public String getImage() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getSourceId() {
        return sourceId;
    }

    @Override
    public String toString() {
        return "OkModel{title='" + title + "', href='" + href + "', flag='" + flag + "', type='" + type + "', date='" + date + "'}";
    }
}
