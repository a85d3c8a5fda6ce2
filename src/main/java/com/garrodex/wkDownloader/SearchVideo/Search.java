package com.garrodex.wkDownloader.SearchVideo;

/**
 * A source of SearchMethod: its id (which picks its parsing branch), name, home, search address (one %s for the
 * keyword), result regex, detail regexes, episode regex, HTTP method and mode (MODE_LINK: episode links play
 * directly; MODE_PARSE: episode links are pages the video address is sniffed from).
 */
public class Search implements ISearchSite {
    /**
     * Stored in mode and read by SearchResultEntity.isParse; any value but MODE_PARSE counts as
     * direct links.
     */
    public static final int MODE_LINK = 0;
    public static final int MODE_PARSE = 1;

    private int sourceId;
    private String siteName;
    private String hostUrl;
    /**
     * Exactly one %s, filled with the keyword: "search?wd=%s" with "abc" gives "search?wd=abc".
     */
    private String searchUrl;
    private String resultFind;
    private DetailFind detailFind;
    private String playerFind;
    private String method;
    private int level;
    private int mode;

    /**
     * Leaves every field null or 0, so the mode is MODE_LINK.
     */
    public Search() {
    }

    public Search(int sourceId, String siteName, String hostUrl, String searchUrl, String resultFind, DetailFind detailFind,
                  String playerFind, String method, int level, int mode) {
        this.sourceId = sourceId;
        this.siteName = siteName;
        this.hostUrl = hostUrl;
        this.searchUrl = searchUrl;
        this.resultFind = resultFind;
        this.detailFind = detailFind;
        this.playerFind = playerFind;
        this.method = method;
        this.level = level;
        this.mode = mode;
    }

    /** The synopsis and poster regexes of a detail page. */
    public static class DetailFind {
        /**
         * Both regexes are final: a DetailFind cannot change once built.
         */
        private final String infoFind;
        private final String imageFind;

        public DetailFind(String infoFind, String imageFind) {
            this.infoFind = infoFind;
            this.imageFind = imageFind;
        }

        public String getInfoFind() {
            return infoFind;
        }

        public String getImageFind() {
            return imageFind;
        }
    }

    @Override
    public int getSourceId() {
        return sourceId;
    }

    @Override
    public String getSiteName() {
        return siteName;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public String getResultFind() {
        return resultFind;
    }

    public DetailFind getDetailFind() {
        return detailFind;
    }

    public String getPlayerFind() {
        return playerFind;
    }

    public String getMethod() {
        return method;
    }

    public int getMode() {
        return mode;
    }
}
