// Written by hand in the shape greenDAO 3.3.0 generates (its generator does not run under Maven).
package com.garrodex.magertdownload.entity;

/**
 * A download of one file by one engine (downloadEngine: 0 built-in, 1 flash, 2 direct url, 3 plugin).
 */
public class DownloadTask {

    /**
     * A null id marks a task not yet stored. DownloadTaskDao binds no key for it on insert and
     * then sets the generated row id here through updateKeyAfterInsert.
     */
    private Long id;
    /**
     * Primitive, so it can never be null. The DAO binds it to a NOT NULL column.
     */
    private long taskId;
    private String magnet;
    private String torrentPath;
    private String fileSaveDir;
    private String fileName;
    private int initStatus;
    private int status;
    private int fileIndex;
    /**
     * Both sizes are long, matching INTEGER columns, so values above 2147483647 fit without
     * overflow.
     */
    private long fileSize;
    private long hasDownloadSize;
    private int errorCount;
    private int downloadEngine;
    /**
     * Boolean fields are stored as 1 or 0 by DownloadTaskDao and read back as true for any
     * non-zero value.
     */
    private boolean isMultiFile;
    private int fileCount;
    private boolean isDeleteFile;
    /**
     * String fields may be null. DownloadTaskDao writes a null one as a NULL column and reads a
     * NULL column back as null.
     */
    private String reserved1;
    private String pikPakUrl;
    private String reserved2;
    private String token;
    private int linkType;
    private long time;
    private int downloadSpeed;
    private int progress;
    private boolean isCoerceComplete;

    /**
     * Needed by DownloadTaskDao.readEntity, which creates an empty task and fills every field
     * through the setters.
     */
    public DownloadTask() {
    }

    /**
     * Sets every field except id, downloadSpeed, progress and isCoerceComplete, which keep their
     * defaults: null, 0, 0 and false. A task built here is therefore unsaved until inserted, and
     * hasKey returns false for it.
     */
    public DownloadTask(long taskId, String magnet, String torrentPath, String fileSaveDir,
            String fileName, int initStatus, int status, int fileIndex,
            long fileSize, long hasDownloadSize, int errorCount, int downloadEngine,
            boolean isMultiFile, int fileCount, boolean isDeleteFile, String reserved1,
            String pikPakUrl, String reserved2, String token, int linkType,
            long time) {
        // Each argument is copied as given; no value is checked or adjusted.
        this.taskId = taskId;
        this.magnet = magnet;
        this.torrentPath = torrentPath;
        this.fileSaveDir = fileSaveDir;
        this.fileName = fileName;
        this.initStatus = initStatus;
        this.status = status;
        this.fileIndex = fileIndex;
        this.fileSize = fileSize;
        this.hasDownloadSize = hasDownloadSize;
        this.errorCount = errorCount;
        this.downloadEngine = downloadEngine;
        this.isMultiFile = isMultiFile;
        this.fileCount = fileCount;
        this.isDeleteFile = isDeleteFile;
        this.reserved1 = reserved1;
        this.pikPakUrl = pikPakUrl;
        this.reserved2 = reserved2;
        this.token = token;
        this.linkType = linkType;
        this.time = time;
    }

    /**
     * Read by DownloadTaskDao's getKey and hasKey to decide whether the task has a row.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getMagnet() {
        return magnet;
    }

    public void setMagnet(String magnet) {
        this.magnet = magnet;
    }

    public String getTorrentPath() {
        return torrentPath;
    }

    public void setTorrentPath(String torrentPath) {
        this.torrentPath = torrentPath;
    }

    public String getFileSaveDir() {
        return fileSaveDir;
    }

    public void setFileSaveDir(String fileSaveDir) {
        this.fileSaveDir = fileSaveDir;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getInitStatus() {
        return initStatus;
    }

    public void setInitStatus(int initStatus) {
        this.initStatus = initStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getHasDownloadSize() {
        return hasDownloadSize;
    }

    public void setHasDownloadSize(long hasDownloadSize) {
        this.hasDownloadSize = hasDownloadSize;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getDownloadEngine() {
        return downloadEngine;
    }

    public void setDownloadEngine(int downloadEngine) {
        this.downloadEngine = downloadEngine;
    }

    /**
     * Getter and setter names such as getIsMultiFile are called by DownloadTaskDao, so renaming
     * them means changing the DAO too.
     */
    public boolean getIsMultiFile() {
        return isMultiFile;
    }

    public void setIsMultiFile(boolean isMultiFile) {
        this.isMultiFile = isMultiFile;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public boolean getIsDeleteFile() {
        return isDeleteFile;
    }

    public void setIsDeleteFile(boolean isDeleteFile) {
        this.isDeleteFile = isDeleteFile;
    }

    public String getReserved1() {
        return reserved1;
    }

    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public String getPikPakUrl() {
        return pikPakUrl;
    }

    public void setPikPakUrl(String pikPakUrl) {
        this.pikPakUrl = pikPakUrl;
    }

    public String getReserved2() {
        return reserved2;
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(int downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    /**
     * Stored as an int in a NOT NULL column; this class does not enforce any range.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Like the other flags, this is saved as 1 or 0 in the IS_COERCE_COMPLETE column.
     */
    public boolean getIsCoerceComplete() {
        return isCoerceComplete;
    }

    public void setIsCoerceComplete(boolean isCoerceComplete) {
        this.isCoerceComplete = isCoerceComplete;
    }
}
