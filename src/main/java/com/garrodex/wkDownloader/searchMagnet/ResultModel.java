/*
 * Plain mutable holder, filled field by field while a result page is read; every field stays null
 * until set. SearchManager.requestMagnet uses magnet when it starts with the btih prefix, and
 * otherwise fetches url.
 */
package com.garrodex.wkDownloader.searchMagnet;

/**
 * One row of a site's result page: its title, size and date, and either its magnet link or the page that holds it.
 */
public class ResultModel {
    private String title;
    private String magnet;
    private String url;
    private String date;
    private String size;
    /**
     * Links the row back to its site; toString leaves it out.
     */
    private SiteModel siteModel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMagnet() {
        return magnet;
    }

    public void setMagnet(String magnet) {
        this.magnet = magnet;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public SiteModel getSiteModel() {
        return siteModel;
    }

    public void setSiteModel(SiteModel siteModel) {
        this.siteModel = siteModel;
    }

    @Override
    public String toString() {
        return "ResultModel{title='" + title + "', magnet='" + magnet + "', url='" + url + "', date='" + date + "', size='" + size + "'}";
    }
}
