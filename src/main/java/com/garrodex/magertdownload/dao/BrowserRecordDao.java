// Written by hand in the shape greenDAO 3.3.0 generates (its generator does not run under Maven).
package com.garrodex.magertdownload.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garrodex.magertdownload.entity.BrowserRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The table layout, binding and reading shared by the three browser DAOs; each subclass names its
 * table and lists these properties in its own Properties class.
 */
public abstract class BrowserRecordDao<T extends BrowserRecord> extends AbstractDao<T, Long> {

    /**
     * The indexes 0–4 must match both the CREATE TABLE column order and the cursor offsets read in
     * readEntity; the id maps to the "_id" column and is the primary key.
     */
    static final Property ID = new Property(0, Long.class, "id", true, "_id");
    static final Property TITLE = new Property(1, String.class, "title", false, "TITLE");
    static final Property URL = new Property(2, String.class, "url", false, "URL");
    static final Property TIME = new Property(3, long.class, "time", false, "TIME");
    static final Property ICON_URL = new Property(4, String.class, "iconUrl", false, "ICON_URL");

    BrowserRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Every browser table has the same five columns and tablename picks which one is built, so
     * DaoMaster calls this once per subclass table.
     */
    static void createTable(Database db, boolean ifNotExists, String tablename) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"" + tablename + "\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT," + // 2: url
                "\"TIME\" INTEGER NOT NULL," + // 3: time
                "\"ICON_URL\" TEXT );"); // 4: iconUrl
    }

    static void dropTable(Database db, boolean ifExists, String tablename) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + tablename + "\"";
        db.execSQL(sql);
    }

    /**
     * Each subclass supplies its own entity class here, which lets readEntity build the right type
     * from the shared row layout.
     */
    protected abstract T newEntity();

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        // Cleared bindings leave null values unbound, so a null id, title, url or icon url is
        // written as NULL; a null id lets AUTOINCREMENT assign one on insert.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        // time is a primitive and its column is NOT NULL, so it is always bound.
        stmt.bindLong(4, entity.getTime());

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(5, iconUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        // Wraps the platform statement so both bind paths share one body.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the same reader work when this entity's columns do not start at cursor
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        T entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        // The id is checked with isNull so that a NULL comes back as null rather than 0; TIME is
        // read directly because the schema forbids NULL there.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setIconUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        // Copies SQLite's new row id into the entity, so it can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(T entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(T entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows by key.
        return true;
    }

}
