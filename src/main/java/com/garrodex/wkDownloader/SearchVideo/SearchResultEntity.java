/*
 * Holds one SearchMethod result as a bean filled field by field by a source's parser, such as
 * createWaiJuDi, and read by PlayerUtils, which passes it to SearchMethod.startDetail. It keeps
 * the Search that produced it, so isParse follows that source's mode instead of a stored flag.
 */
package com.garrodex.wkDownloader.SearchVideo;

/** A video found by a SearchMethod source: its detail link, title, tag, summary, poster, source and synopsis. */
public class SearchResultEntity implements ISearchResult {
    private String link;
    private String title;
    private String tag;
    private String content;
    private String image;
    private String source;
    private int sourceId;
    /**
     * Null until setSearchEntity is called, and isParse then answers false.
     */
    private Search searchEntity;
    /**
     * Separate from content: content is a short summary, e.g. createWaiJuDi's category, actors and
     * update lines, while info holds a synopsis set on its own.
     */
    private String info;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /** The title as the site gave it. */
    public String getRealTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public Search getSearchEntity() {
        return searchEntity;
    }

    public void setSearchEntity(Search searchEntity) {
        this.searchEntity = searchEntity;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /** Whether its episode links are pages to sniff (a MODE_PARSE source). */
    public boolean isParse() {
        // A Search with mode MODE_PARSE (1) gives true; MODE_LINK (0) gives false.
        return searchEntity != null && searchEntity.getMode() == Search.MODE_PARSE;
    }
}
