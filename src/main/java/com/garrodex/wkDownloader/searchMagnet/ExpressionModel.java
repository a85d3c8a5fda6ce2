/*
 * Holds one site's XPath expressions, filled from JSON by Gson through the SerializedName keys. In
 * DisposeManager, group picks each result row of a search page, and title, date, size, url and
 * magnet are evaluated with that row as context. magnet is also run against a whole detail page
 * when a result carries only a url. An expression left null or empty yields an empty field there.
 */
package com.garrodex.wkDownloader.searchMagnet;

import com.google.gson.annotations.SerializedName;

public class ExpressionModel {

    @SerializedName("group")
    private String group;
    @SerializedName("title")
    private String title;
    @SerializedName("date")
    private String date;
    @SerializedName("size")
    private String size;
    @SerializedName("url")
    private String url;
    @SerializedName("magnet")
    private String magnet;

    public ExpressionModel() {
        super();
    }

    /**
     * Leaves magnet null, so DisposeManager reads no magnet from a list row and fails to find one
     * on a detail page.
     */
    public ExpressionModel(String group, String title, String date, String size, String url) {
        this.group = group;
        this.title = title;
        this.date = date;
        this.size = size;
        this.url = url;
    }

    public ExpressionModel(String group, String title, String date, String size, String url, String magnet) {
        this.group = group;
        this.title = title;
        this.date = date;
        this.size = size;
        this.url = url;
        this.magnet = magnet;
    }

    public String getGroup() {
        return group;
    }

    /**
     * Setters return this so that several can be chained when a model is built in code.
     */
    public ExpressionModel setGroup(String group) {
        this.group = group;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ExpressionModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDate() {
        return date;
    }

    public ExpressionModel setDate(String date) {
        this.date = date;
        return this;
    }

    public String getSize() {
        return size;
    }

    public ExpressionModel setSize(String size) {
        this.size = size;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ExpressionModel setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getMagnet() {
        return magnet;
    }

    public ExpressionModel setMagnet(String magnet) {
        this.magnet = magnet;
        return this;
    }

    @Override
    public String toString() {
        return "ExpressionModel{" +
                "group='" + group + '\'' +
                ", title='" + title + '\'' +
                ", date='" + date + '\'' +
                ", size='" + size + '\'' +
                ", url='" + url + '\'' +
                ", magnet='" + magnet + '\'' +
                '}';
    }
}
