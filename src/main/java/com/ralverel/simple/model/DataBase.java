package com.ralverel.simple.model;

/** One result of a picture list: its picture, its second picture (or size), its title and its text. */
public class DataBase {
    public String url;
    public String imageSize;
    public String title;
    public String info;

    /**
     * Arguments are stored as given, null included. All fields stay public and mutable.
     */
    public DataBase(String url, String imageSize, String title, String info) {
        this.url = url;
        this.imageSize = imageSize;
        this.title = title;
        this.info = info;
    }
}
