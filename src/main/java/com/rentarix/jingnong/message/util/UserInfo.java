package com.rentarix.jingnong.message.util;

/**
 * The IM identity of the logged-in user: the identifier and sig the splash logs in with.
 */
public class UserInfo {

    private static final UserInfo INSTANCE = new UserInfo();

    private String id;
    private String userSig;

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
