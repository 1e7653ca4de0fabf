/*
 * Holds one login's fields, which LoginStore rebuilds from the JSON saved in preferences. Gson
 * fills the private fields directly by name, so each field name is also its JSON key, and renaming
 * a field would stop saved entries from being read into it.
 */
package com.milenor.lxtream.DB;

/** A saved login. */
public class LXtreamLoginEntry {

    private String type;
    private String url;
    private String userName;
    private String userPwd;
    private String expireDate;
    private String code;
    private String msg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * code and msg have getters but no setters here, so within this class only Gson reading JSON
     * gives them values.
     */
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
