// Written by hand in the shape greenDAO 3.3.0 generates (its generator does not run under Maven).
package com.garrodex.magertdownload.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garrodex.magertdownload.entity.MagnetParseHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAGNET_PARSE_HISTORY".
 */
public class MagnetParseHistoryDao extends AbstractDao<MagnetParseHistory, Long> {

    /**
     * Must match the name used in createTable and dropTable.
     */
    public static final String TABLENAME = "MAGNET_PARSE_HISTORY";

    /**
     * Properties of entity MagnetParseHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the read offset and one less than the bind index; for example, Time has
         * ordinal 5, is read at offset + 5 and is bound at index 6. FileSize is a String here,
         * unlike DownloadTask's long.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property TorrentFilePath = new Property(3, String.class, "torrentFilePath", false, "TORRENT_FILE_PATH");
        public final static Property FileSize = new Property(4, String.class, "fileSize", false, "FILE_SIZE");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
    }

    public MagnetParseHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIME is the only NOT NULL column besides the key, so the id and the four text fields may
        // be NULL. FILE_SIZE is TEXT, so sizes are stored as given and not compared as numbers.
        db.execSQL("CREATE TABLE " + constraint + "\"MAGNET_PARSE_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"TORRENT_FILE_PATH\" TEXT," + // 3: torrentFilePath
                "\"FILE_SIZE\" TEXT," + // 4: fileSize
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes every stored parse record. With ifExists false, the statement fails if the table
        // is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAGNET_PARSE_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MagnetParseHistory entity) {
        // The statement is reused for each entity, so clearing prevents a null field from keeping
        // the previous entity's value.
        stmt.clearBindings();

        // A null id stays unbound, so AUTOINCREMENT assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }

        String torrentFilePath = entity.getTorrentFilePath();
        if (torrentFilePath != null) {
            stmt.bindString(4, torrentFilePath);
        }

        // The file size is bound as text; a null leaves the column NULL.
        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(5, fileSize);
        }
        // The time is always bound, since the column is NOT NULL.
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MagnetParseHistory entity) {
        // Adapts the Android statement to the single binding method above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key column at offset; NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MagnetParseHistory readEntity(Cursor cursor, int offset) {
        // A new entity is filled from the columns starting at offset.
        MagnetParseHistory entity = new MagnetParseHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MagnetParseHistory entity, int offset) {
        // Each text column is checked with isNull so NULL comes back as null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTorrentFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileSize(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Read directly because the column is NOT NULL.
        entity.setTime(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(MagnetParseHistory entity, long rowId) {
        // Copies the SQLite row id into the entity, which equals _id because _id aliases the
        // rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MagnetParseHistory entity) {
        // Returns null for a null entity or one not yet inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MagnetParseHistory entity) {
        // Dereferences the entity, so a null argument throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write the new key back into the entity after an insert.
        return true;
    }

}
