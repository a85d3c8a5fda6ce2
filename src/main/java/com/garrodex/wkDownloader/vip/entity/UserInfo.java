package com.garrodex.wkDownloader.vip.entity;

/**
 * The signed-in account as the account service sends it. vip is the member level (0 none, 42 timed, 43 permanent),
 * vipType the same as the card type (213 timed, 214 permanent), vipTime "yyyy-MM-dd HH:mm:ss". token comes only
 * with a login or a registration.
 */
public class UserInfo {
    private int id;
    private String user;
    private String nick;
    private String email;
    private String phone;
    /**
     * Any non-zero level counts as VIP in UserHelper.isVip.
     */
    private int vip;
    private int vipType;
    private String vipName;
    private String vipTime;
    /**
     * Absent from info answers; UserHelper.setUserInfo then keeps the earlier token.
     */
    private String token;

    public int getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public String getNick() {
        return nick;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public int getVip() {
        return vip;
    }

    public int getVipType() {
        return vipType;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipTime() {
        return vipTime;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        // Leaves out email, phone and token, so they do not show where the object is printed.
        return "UserInfo{id=" + id + ", user=" + user + ", nick=" + nick + ", vip=" + vip + ", vipTime=" + vipTime + "}";
    }
}
