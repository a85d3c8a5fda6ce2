// Written by hand in the shape greenDAO 3.3.0 generates (its generator does not run under Maven).
package com.garrodex.magertdownload.entity;

/**
 * The columns the browser's tab, favorite and history rows share; each kind has its own table.
 */
public abstract class BrowserRecord {

    /**
     * id is a Long rather than a long so that a record can exist without a key; time defaults to
     * 0.
     */
    private Long id;
    private String title;
    private String url;
    private long time;
    private String iconUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
