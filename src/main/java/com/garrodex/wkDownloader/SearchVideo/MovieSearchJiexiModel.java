/*
 * Plain data for the XPath site list: the outer object wraps a list of site rules, and each rule
 * is a bean of strings with a nested detail-page rule. Each field has a getter and setter named
 * after the field itself, snake_case names included, so a binder working by property name fills
 * them from keys of the same spelling. As an ISearchSite, every rule exposes a source id and a
 * label through the same interface as the other engine's sources. Nothing here is checked: absent
 * strings stay null, absent ints zero and absent booleans false.
 */
package com.garrodex.wkDownloader.SearchVideo;

import java.util.List;

/**
 * The XPath video sites of AppConfig.getJiexi(): for each, its search address (searchKey stands for the keyword),
 * the rules of a result row (group, then title, href, date, type, cover_url inside it) and of its detail page
 * (playDetails: poster, synopsis, and the play list; movieJiexi: its links are pages to sniff).
 */
public class MovieSearchJiexiModel {
    private List<ZiyuanArrayBean> ziyuan_array;

    /**
     * The list itself is returned, not a copy; it is null until it is set.
     */
    public List<ZiyuanArrayBean> getZiyuan_array() {
        return ziyuan_array;
    }

    public void setZiyuan_array(List<ZiyuanArrayBean> ziyuan_array) {
        this.ziyuan_array = ziyuan_array;
    }

    /**
     * One site's rules; through getSourceId and getSiteName it can appear in the site list next to
     * the other engine's sources.
     */
    public static class ZiyuanArrayBean implements ISearchSite {
        private String searchUrl;
        private String site;
        /**
         * The label the site list shows through ISearchSite; null when absent.
         */
        private String siteName;
        private String mainUrl;
        private String group;
        private String title;
        private String href;
        private String date;
        private String type;
        private String cover_url;
        private PlayDetailsBean playDetails;
        /**
         * The id exposed through ISearchSite; 0 when absent, the default of an int field.
         */
        private int sourceId;

        public String getSearchUrl() {
            return searchUrl;
        }

        public void setSearchUrl(String searchUrl) {
            this.searchUrl = searchUrl;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        @Override
        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getMainUrl() {
            return mainUrl;
        }

        public void setMainUrl(String mainUrl) {
            this.mainUrl = mainUrl;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Named with the underscore so the property name stays cover_url, matching the field.
         */
        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public PlayDetailsBean getPlayDetails() {
            return playDetails;
        }

        public void setPlayDetails(PlayDetailsBean playDetails) {
            this.playDetails = playDetails;
        }

        @Override
        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        /**
         * Rules for the detail page; its group, href and title are separate from the result-row
         * fields of the same names on the enclosing bean.
         */
        public static class PlayDetailsBean {
            /**
             * false when the key is absent.
             */
            private boolean movieJiexi;
            private String img;
            private String jianjie;
            private String playList;
            private String selectXianluList;
            private String group;
            private String href;
            private String title;

            /**
             * The boolean getter uses the is prefix, so the property it exposes is still
             * movieJiexi.
             */
            public boolean isMovieJiexi() {
                return movieJiexi;
            }

            public void setMovieJiexi(boolean movieJiexi) {
                this.movieJiexi = movieJiexi;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getJianjie() {
                return jianjie;
            }

            public void setJianjie(String jianjie) {
                this.jianjie = jianjie;
            }

            public String getPlayList() {
                return playList;
            }

            public void setPlayList(String playList) {
                this.playList = playList;
            }

            public String getSelectXianluList() {
                return selectXianluList;
            }

            public void setSelectXianluList(String selectXianluList) {
                this.selectXianluList = selectXianluList;
            }

            public String getGroup() {
                return group;
            }

            public void setGroup(String group) {
                this.group = group;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
