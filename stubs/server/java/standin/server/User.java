// Part of the backend stand-in: a user account, answered as the app's LoginBean (same field names).
package standin.server;

public class User {
    public int id;
    public String openid;
    public String nickname;
    public String headimgurl;
    public int sex;
    public String phone;
    public String username;
    public String password;
    public String user_id;
    public String balance = "0";
    public String dayprice = "0";
    public String gpower = "0";
    public String gcoin = "0";
    public String integral = "0";
    public int status = 1;
    public String alipay_name;
    public String alipay_id;
    public String head_decorate;
    public String invite_code;
    public int parentid;
    public String token;
    public int isvip;
    public String paypass;
    public int ismaster;
    public String fnickname;
    public String fheadimgurl;
    public String bank_card;
    public int voucher_count;
    // the figures of the home tab's user_data that LoginBean does not carry
    public String lastmoney = "0";
    public String curr_month_money = "0";
    public String person_dayprice = "0";
    public int month_pop;

    /** A user is bound once an inviter's code was given (the root account needs none). */
    boolean bound() {
        return parentid != 0 || "root".equals(username);
    }
}
