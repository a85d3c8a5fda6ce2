// Written by hand in the shape greenDAO 3.3.0 generates (its generator does not run under Maven).
package com.garrodex.magertdownload.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garrodex.magertdownload.entity.DownloadTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_TASK".
 */
public class DownloadTaskDao extends AbstractDao<DownloadTask, Long> {

    /**
     * Must match the table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "DOWNLOAD_TASK";

    /**
     * Properties of entity DownloadTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is its ordinal: the column's offset in readEntity and one
         * less than its bind index in bindValues. For example, Status has ordinal 7, is read at
         * offset + 7 and is bound at index 8. Id is the only primary key and maps to the "_id"
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskId = new Property(1, long.class, "taskId", false, "TASK_ID");
        public final static Property Magnet = new Property(2, String.class, "magnet", false, "MAGNET");
        public final static Property TorrentPath = new Property(3, String.class, "torrentPath", false, "TORRENT_PATH");
        public final static Property FileSaveDir = new Property(4, String.class, "fileSaveDir", false, "FILE_SAVE_DIR");
        public final static Property FileName = new Property(5, String.class, "fileName", false, "FILE_NAME");
        public final static Property InitStatus = new Property(6, int.class, "initStatus", false, "INIT_STATUS");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property FileIndex = new Property(8, int.class, "fileIndex", false, "FILE_INDEX");
        public final static Property FileSize = new Property(9, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property HasDownloadSize = new Property(10, long.class, "hasDownloadSize", false, "HAS_DOWNLOAD_SIZE");
        public final static Property ErrorCount = new Property(11, int.class, "errorCount", false, "ERROR_COUNT");
        public final static Property DownloadEngine = new Property(12, int.class, "downloadEngine", false, "DOWNLOAD_ENGINE");
        public final static Property IsMultiFile = new Property(13, boolean.class, "isMultiFile", false, "IS_MULTI_FILE");
        public final static Property FileCount = new Property(14, int.class, "fileCount", false, "FILE_COUNT");
        public final static Property IsDeleteFile = new Property(15, boolean.class, "isDeleteFile", false, "IS_DELETE_FILE");
        public final static Property Reserved1 = new Property(16, String.class, "reserved1", false, "RESERVED1");
        public final static Property PikPakUrl = new Property(17, String.class, "pikPakUrl", false, "PIK_PAK_URL");
        public final static Property Reserved2 = new Property(18, String.class, "reserved2", false, "RESERVED2");
        public final static Property Token = new Property(19, String.class, "token", false, "TOKEN");
        public final static Property LinkType = new Property(20, int.class, "linkType", false, "LINK_TYPE");
        public final static Property Time = new Property(21, long.class, "time", false, "TIME");
        public final static Property DownloadSpeed = new Property(22, int.class, "downloadSpeed", false, "DOWNLOAD_SPEED");
        public final static Property Progress = new Property(23, int.class, "progress", false, "PROGRESS");
        public final static Property IsCoerceComplete = new Property(24, boolean.class, "isCoerceComplete", false, "IS_COERCE_COMPLETE");
    }

    /**
     * The config supplies the table's statements and identity scope. The session is the owner that
     * registers this DAO.
     */
    public DownloadTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is, so the call can run on every
        // open. With false, the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Property ordinals and the indexes in bindValues and
        // readEntity; adding a column in the middle shifts every later index. Primitive fields get
        // NOT NULL, while the id and the String columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_TASK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" INTEGER NOT NULL," + // 1: taskId
                "\"MAGNET\" TEXT," + // 2: magnet
                "\"TORRENT_PATH\" TEXT," + // 3: torrentPath
                "\"FILE_SAVE_DIR\" TEXT," + // 4: fileSaveDir
                "\"FILE_NAME\" TEXT," + // 5: fileName
                "\"INIT_STATUS\" INTEGER NOT NULL," + // 6: initStatus
                "\"STATUS\" INTEGER NOT NULL," + // 7: status
                "\"FILE_INDEX\" INTEGER NOT NULL," + // 8: fileIndex
                "\"FILE_SIZE\" INTEGER NOT NULL," + // 9: fileSize
                "\"HAS_DOWNLOAD_SIZE\" INTEGER NOT NULL," + // 10: hasDownloadSize
                "\"ERROR_COUNT\" INTEGER NOT NULL," + // 11: errorCount
                "\"DOWNLOAD_ENGINE\" INTEGER NOT NULL," + // 12: downloadEngine
                "\"IS_MULTI_FILE\" INTEGER NOT NULL," + // 13: isMultiFile
                "\"FILE_COUNT\" INTEGER NOT NULL," + // 14: fileCount
                "\"IS_DELETE_FILE\" INTEGER NOT NULL," + // 15: isDeleteFile
                "\"RESERVED1\" TEXT," + // 16: reserved1
                "\"PIK_PAK_URL\" TEXT," + // 17: pikPakUrl
                "\"RESERVED2\" TEXT," + // 18: reserved2
                "\"TOKEN\" TEXT," + // 19: token
                "\"LINK_TYPE\" INTEGER NOT NULL," + // 20: linkType
                "\"TIME\" INTEGER NOT NULL," + // 21: time
                "\"DOWNLOAD_SPEED\" INTEGER NOT NULL," + // 22: downloadSpeed
                "\"PROGRESS\" INTEGER NOT NULL," + // 23: progress
                "\"IS_COERCE_COMPLETE\" INTEGER NOT NULL );"); // 24: isCoerceComplete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Deletes the table together with every stored task. With ifExists false, the statement
        // fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadTask entity) {
        // Statements are reused from one entity to the next, so bindings are cleared first.
        // Without this, a null String would keep the previous entity's value instead of being
        // written as NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so it becomes NULL. On insert, SQLite's
        // AUTOINCREMENT then assigns the next key, which updateKeyAfterInsert copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound, since their columns are NOT NULL. Only the String and
        // Long fields need a null check.
        stmt.bindLong(2, entity.getTaskId());

        String magnet = entity.getMagnet();
        if (magnet != null) {
            stmt.bindString(3, magnet);
        }

        String torrentPath = entity.getTorrentPath();
        if (torrentPath != null) {
            stmt.bindString(4, torrentPath);
        }

        String fileSaveDir = entity.getFileSaveDir();
        if (fileSaveDir != null) {
            stmt.bindString(5, fileSaveDir);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(6, fileName);
        }
        stmt.bindLong(7, entity.getInitStatus());
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getFileIndex());
        stmt.bindLong(10, entity.getFileSize());
        stmt.bindLong(11, entity.getHasDownloadSize());
        stmt.bindLong(12, entity.getErrorCount());
        stmt.bindLong(13, entity.getDownloadEngine());
        // Booleans are stored as 1 or 0 in INTEGER columns. readEntity turns any non-zero value
        // back into true.
        stmt.bindLong(14, entity.getIsMultiFile() ? 1L : 0L);
        stmt.bindLong(15, entity.getFileCount());
        stmt.bindLong(16, entity.getIsDeleteFile() ? 1L : 0L);

        String reserved1 = entity.getReserved1();
        if (reserved1 != null) {
            stmt.bindString(17, reserved1);
        }

        String pikPakUrl = entity.getPikPakUrl();
        if (pikPakUrl != null) {
            stmt.bindString(18, pikPakUrl);
        }

        String reserved2 = entity.getReserved2();
        if (reserved2 != null) {
            stmt.bindString(19, reserved2);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(20, token);
        }
        stmt.bindLong(21, entity.getLinkType());
        stmt.bindLong(22, entity.getTime());
        stmt.bindLong(23, entity.getDownloadSpeed());
        stmt.bindLong(24, entity.getProgress());
        // The last bind index is 25, which is ordinal 24 plus one and equals the 25 columns in
        // createTable.
        stmt.bindLong(25, entity.getIsCoerceComplete() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTask entity) {
        // Wraps the Android statement so both statement types share one binding path with the same
        // indexes.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset. A NULL in that column yields null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadTask readEntity(Cursor cursor, int offset) {
        // A fresh entity is filled by the three-argument readEntity. The offset lets a caller read
        // a task whose columns begin partway through a wider row.
        DownloadTask entity = new DownloadTask();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadTask entity, int offset) {
        // Nullable columns are checked with isNull first, so NULL becomes null rather than
        // whatever getLong or getString returns for it. NOT NULL columns are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.getLong(offset + 1));
        entity.setMagnet(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTorrentPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileSaveDir(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInitStatus(cursor.getInt(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setFileIndex(cursor.getInt(offset + 8));
        entity.setFileSize(cursor.getLong(offset + 9));
        entity.setHasDownloadSize(cursor.getLong(offset + 10));
        entity.setErrorCount(cursor.getInt(offset + 11));
        entity.setDownloadEngine(cursor.getInt(offset + 12));
        // Any non-zero stored value counts as true; for example, 1 gives true and 0 gives false.
        entity.setIsMultiFile(cursor.getShort(offset + 13) != 0);
        entity.setFileCount(cursor.getInt(offset + 14));
        entity.setIsDeleteFile(cursor.getShort(offset + 15) != 0);
        entity.setReserved1(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPikPakUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReserved2(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setToken(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLinkType(cursor.getInt(offset + 20));
        entity.setTime(cursor.getLong(offset + 21));
        entity.setDownloadSpeed(cursor.getInt(offset + 22));
        entity.setProgress(cursor.getInt(offset + 23));
        entity.setIsCoerceComplete(cursor.getShort(offset + 24) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadTask entity, long rowId) {
        // SQLite returns the row id, which equals _id because an INTEGER PRIMARY KEY column
        // aliases the rowid. Writing it into the entity lets later update or delete calls find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadTask entity) {
        // Unlike hasKey, this accepts null and returns null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadTask entity) {
        // True for any task read by readEntity, since _id is its primary key, and for any task
        // inserted through this DAO. A null entity throws NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Because this returns true, greenDAO writes the generated key back into the entity after
        // an insert.
        return true;
    }

}
