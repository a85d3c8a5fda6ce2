package com.garrodex.magertdownload.offline.entity;

/** A file address the cloud service gave for one file of a torrent, with its token and file index. */
public class DownTask {
    /**
     * Read and written directly; getLink is the only accessor and toString prints every field.
     */
    public int index;
    public String token;
    public boolean isMagnet;
    public String link;

    public String getLink() {
        return link;
    }

    @Override
    public String toString() {
        return "DownTask{index=" + index + ", token='" + token + "', isMagnet=" + isMagnet + ", link='" + link + "'}";
    }
}
