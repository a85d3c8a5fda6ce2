package com.garrodex.magertdownload.offline.entity;

/** The signed-in user as the cloud services know it (stored as JSON by AppPref). */
public class UserInfo {
    /**
     * There are no setters, so the fields are only read outside this class and their values come
     * from the stored JSON.
     */
    private String id;
    private String nick;
    private int vip_type;
    private String space_vip_size;

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public int getVip_type() {
        return vip_type;
    }

    public String getSpace_vip_size() {
        return space_vip_size;
    }
}
