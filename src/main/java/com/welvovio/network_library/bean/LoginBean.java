/*
 * Read-only snapshot of a user account: identity, profile, contact, balances, payment details,
 * referral fields and a session token. Only getters exist, so the class never changes its own
 * state, and each getter returns its field unchanged. Amounts such as balance, gcoin and integral
 * are Strings. Flags and counts such as sex, status, isvip and voucher_count are ints that read 0
 * when unset.
 */
package com.welvovio.network_library.bean;

public class LoginBean {
    /**
     * Two separate ids coexist: this int id and the String user_id. Nothing in the class links the
     * two.
     */
    private int id;
    private String openid;
    private String nickname;
    private String headimgurl;
    private int sex;
    private String phone;
    private String username;
    private String password;
    private String user_id;
    /**
     * Money-like values stay as text, which keeps their exact formatting. Parse them only where
     * arithmetic is needed, and check for null first.
     */
    private String balance;
    private String dayprice;
    private String gpower;
    private String gcoin;
    private String integral;
    private int status;
    private String alipay_name;
    private String alipay_id;
    private String head_decorate;
    private String invite_code;
    private int parentid;
    /**
     * The token is null until it is set. Nothing here guarantees a value, so check it before
     * passing it on.
     */
    private String token;
    /**
     * isvip and ismaster are ints rather than booleans, so test them against specific values. An
     * unset one reads as 0.
     */
    private int isvip;
    private String paypass;
    private int ismaster;
    private String fnickname;
    private String fheadimgurl;
    private String bank_card;
    /**
     * A count held as an int, so 0 covers both "none" and "not provided".
     */
    private int voucher_count;

    public int getId() {
        return id;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getBalance() {
        return balance;
    }

    public String getDayprice() {
        return dayprice;
    }

    public String getGpower() {
        return gpower;
    }

    public String getGcoin() {
        return gcoin;
    }

    public String getIntegral() {
        return integral;
    }

    public int getStatus() {
        return status;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public String getAlipay_id() {
        return alipay_id;
    }

    public String getHead_decorate() {
        return head_decorate;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getParentid() {
        return parentid;
    }

    public String getToken() {
        return token;
    }

    public int getIsvip() {
        return isvip;
    }

    public String getPaypass() {
        return paypass;
    }

    public int getIsmaster() {
        return ismaster;
    }

    public String getFnickname() {
        return fnickname;
    }

    public String getFheadimgurl() {
        return fheadimgurl;
    }

    public String getBank_card() {
        return bank_card;
    }

    public int getVoucher_count() {
        return voucher_count;
    }
}
