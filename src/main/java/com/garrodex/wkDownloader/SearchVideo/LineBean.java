/*
 * Holds one play line's numeric id and display name, the values a LineCallback receives in a list.
 */
package com.garrodex.wkDownloader.SearchVideo;

/** A WaiJuDi play line. */
public class LineBean {
    private int vod_line_id;
    private String name;

    public int getVod_line_id() {
        return vod_line_id;
    }

    public void setVod_line_id(int vod_line_id) {
        this.vod_line_id = vod_line_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
