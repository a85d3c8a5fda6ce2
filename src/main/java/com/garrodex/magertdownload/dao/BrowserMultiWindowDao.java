// Written by hand in the shape greenDAO 3.3.0 generates (its generator does not run under Maven).
package com.garrodex.magertdownload.dao;

import com.garrodex.magertdownload.entity.BrowserMultiWindow;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BROWSER_MULTI_WINDOW"; its createTable/dropTable are BrowserRecordDao's, given TABLENAME.
 */
public class BrowserMultiWindowDao extends BrowserRecordDao<BrowserMultiWindow> {

    public static final String TABLENAME = "BROWSER_MULTI_WINDOW";

    /** Properties of entity BrowserMultiWindow, for QueryBuilder. */
    public static class Properties {
        /**
         * The base's shared constants, so queries name the same columns as the other browser
         * tables.
         */
        public final static Property Id = ID, Title = TITLE, Url = URL, Time = TIME, IconUrl = ICON_URL;
    }

    public BrowserMultiWindowDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected BrowserMultiWindow newEntity() {
        // Lets the shared readEntity build a BrowserMultiWindow.
        return new BrowserMultiWindow();
    }
}
