/*
 * Write-only request in which type selects which of the other fields matter. Every setter stores
 * its value as given.
 */
package com.welvovio.network_library.request;

/**
 * type: 1 微信绑定手机, 2 邀请码
 */
public class BinDingReq extends BaseRequest {
    /**
     * If type is never set it stays 0, which matches neither documented value.
     */
    private int type;
    private String user_id;
    private String invite_code;
    private String phone;
    private String code;
    private String password;
    /**
     * repassword is stored beside password without any comparison. A mismatch such as "abc" and
     * "abd" passes through this class untouched.
     */
    private String repassword;

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRepassword(String repassword) {
        this.repassword = repassword;
    }
}
