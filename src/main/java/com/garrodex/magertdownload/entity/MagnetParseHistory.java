// Written by hand in the shape greenDAO 3.3.0 generates (its generator does not run under Maven).
package com.garrodex.magertdownload.entity;

/**
 * One parsed magnet (url holds its info hash) or ed2k/other link; fileSize is display text.
 */
public class MagnetParseHistory {

    private Long id;
    private String url;
    private String fileName;
    private String torrentFilePath;
    /**
     * Kept as a String and stored as TEXT, so comparing sizes in SQL orders them as text, for
     * example "9" after "10".
     */
    private String fileSize;
    private long time;

    /**
     * MagnetParseHistoryDao.readEntity creates rows through this and then fills every field with
     * setters.
     */
    public MagnetParseHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTorrentFilePath() {
        return torrentFilePath;
    }

    public void setTorrentFilePath(String torrentFilePath) {
        this.torrentFilePath = torrentFilePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
