// Written by hand in the shape greenDAO 3.3.0 generates (its generator does not run under Maven).
package com.garrodex.magertdownload.dao;

import com.garrodex.magertdownload.entity.BrowserFavorite;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BROWSER_FAVORITE"; its createTable/dropTable are BrowserRecordDao's, given TABLENAME.
 */
public class BrowserFavoriteDao extends BrowserRecordDao<BrowserFavorite> {

    public static final String TABLENAME = "BROWSER_FAVORITE";

    /** Properties of entity BrowserFavorite, for QueryBuilder. */
    public static class Properties {
        /**
         * The base's shared constants, so queries name the same columns as the other browser
         * tables.
         */
        public final static Property Id = ID, Title = TITLE, Url = URL, Time = TIME, IconUrl = ICON_URL;
    }

    public BrowserFavoriteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected BrowserFavorite newEntity() {
        // Lets the shared readEntity build a BrowserFavorite.
        return new BrowserFavorite();
    }
}
