/*
 * Collects what a playing result carries: display fields, its origin as a SearchResultEntity or an
 * OkModel, and two values that can be read back, sourceId and parse. Everything else is write-only
 * here, so readers can branch only on the source id and on whether episode links must be sniffed.
 */
package com.garrodex.wkDownloader.SearchVideo;

/** What the player keeps of the result it plays: which source, and whether its episode links need sniffing. */
public class PlayerData {
    private String title;
    private String image;
    private String link;
    private String site;
    /**
     * 0 until setSourceId is called.
     */
    private int sourceId;
    /**
     * False, meaning no sniffing, until setParse(true) is called.
     */
    private boolean parse;
    private String object;
    private SearchResultEntity searchResultEntity;
    private OkModel okModel;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public boolean isParse() {
        return parse;
    }

    public void setParse(boolean parse) {
        this.parse = parse;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setSearchResultEntity(SearchResultEntity searchResultEntity) {
        this.searchResultEntity = searchResultEntity;
    }

    public void setOkModel(OkModel okModel) {
        this.okModel = okModel;
    }
}
