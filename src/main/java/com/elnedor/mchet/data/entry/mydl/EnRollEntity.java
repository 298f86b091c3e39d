/*
 * Holds the account fields of a login or register reply: a numeric user id, the account name,
 * nickname, head image and token. EnGoEntity extends it and adds no fields, so both replies share
 * these accessors.
 */
package com.elnedor.mchet.data.entry.mydl;

/**
 * The account the server returns on login (/api/public/login) and register (EnGoEntity).
 */
public class EnRollEntity {
    private int user_id;
    private String account;
    private String nickname;
    private String head_img;
    /**
     * Null until set; stored and returned as the same String.
     */
    private String token;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
