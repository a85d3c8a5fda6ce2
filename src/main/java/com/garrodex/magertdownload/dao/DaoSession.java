// Written by hand in the shape greenDAO 3.3.0 generates (its generator does not run under Maven).
package com.garrodex.magertdownload.dao;

import com.garrodex.magertdownload.entity.BrowserFavorite;
import com.garrodex.magertdownload.entity.BrowserHistory;
import com.garrodex.magertdownload.entity.BrowserMultiWindow;
import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.magertdownload.entity.MagnetParseHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, all sharing the session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs passed in. Each carries the identity scope (entity cache)
     * of one table, so clear() below empties only this session's caches.
     */
    private final DaoConfig downloadTaskDaoConfig;
    private final DaoConfig magnetParseHistoryDaoConfig;
    private final DaoConfig browserMultiWindowDaoConfig;
    private final DaoConfig browserFavoriteDaoConfig;
    private final DaoConfig browserHistoryDaoConfig;

    /**
     * One DAO per table, built once in the constructor and handed out by the getters. Each
     * receives this session as its owner.
     */
    private final DownloadTaskDao downloadTaskDao;
    private final MagnetParseHistoryDao magnetParseHistoryDao;
    private final BrowserMultiWindowDao browserMultiWindowDao;
    private final BrowserFavoriteDao browserFavoriteDao;
    private final BrowserHistoryDao browserHistoryDao;

    /**
     * daoConfigMap must hold an entry for each of the five DAO classes. If one is missing, get
     * returns null and clone throws NullPointerException before any DAO is built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the config in the map untouched, so another session built from the same
        // map gets its own identity scope instead of sharing this one. The scope is set up before
        // the DAO is created because AbstractDao takes the scope from its config in its
        // constructor.
        downloadTaskDaoConfig = daoConfigMap.get(DownloadTaskDao.class).clone();
        downloadTaskDaoConfig.initIdentityScope(type);

        magnetParseHistoryDaoConfig = daoConfigMap.get(MagnetParseHistoryDao.class).clone();
        magnetParseHistoryDaoConfig.initIdentityScope(type);

        browserMultiWindowDaoConfig = daoConfigMap.get(BrowserMultiWindowDao.class).clone();
        browserMultiWindowDaoConfig.initIdentityScope(type);

        browserFavoriteDaoConfig = daoConfigMap.get(BrowserFavoriteDao.class).clone();
        browserFavoriteDaoConfig.initIdentityScope(type);

        browserHistoryDaoConfig = daoConfigMap.get(BrowserHistoryDao.class).clone();
        browserHistoryDaoConfig.initIdentityScope(type);

        // These run only after all five configs have an identity scope. A DAO built earlier would
        // hold no cache even when the caller asked for one.
        downloadTaskDao = new DownloadTaskDao(downloadTaskDaoConfig, this);
        magnetParseHistoryDao = new MagnetParseHistoryDao(magnetParseHistoryDaoConfig, this);
        browserMultiWindowDao = new BrowserMultiWindowDao(browserMultiWindowDaoConfig, this);
        browserFavoriteDao = new BrowserFavoriteDao(browserFavoriteDaoConfig, this);
        browserHistoryDao = new BrowserHistoryDao(browserHistoryDaoConfig, this);

        // Maps each entity class to its DAO. This lets AbstractDaoSession's generic insert,
        // update, load and delete calls pick the table from the class of the entity they are
        // given.
        registerDao(DownloadTask.class, downloadTaskDao);
        registerDao(MagnetParseHistory.class, magnetParseHistoryDao);
        registerDao(BrowserMultiWindow.class, browserMultiWindowDao);
        registerDao(BrowserFavorite.class, browserFavoriteDao);
        registerDao(BrowserHistory.class, browserHistoryDao);
    }

    /**
     * Empties the entity cache of every table. Entities loaded afterwards are read again from the
     * database rather than returned from memory. Database rows and DAO objects are left as they
     * are.
     */
    public void clear() {
        downloadTaskDaoConfig.clearIdentityScope();
        magnetParseHistoryDaoConfig.clearIdentityScope();
        browserMultiWindowDaoConfig.clearIdentityScope();
        browserFavoriteDaoConfig.clearIdentityScope();
        browserHistoryDaoConfig.clearIdentityScope();
    }

    public DownloadTaskDao getDownloadTaskDao() {
        return downloadTaskDao;
    }

    public MagnetParseHistoryDao getMagnetParseHistoryDao() {
        return magnetParseHistoryDao;
    }

    public BrowserMultiWindowDao getBrowserMultiWindowDao() {
        return browserMultiWindowDao;
    }

    public BrowserFavoriteDao getBrowserFavoriteDao() {
        return browserFavoriteDao;
    }

    public BrowserHistoryDao getBrowserHistoryDao() {
        return browserHistoryDao;
    }

}
