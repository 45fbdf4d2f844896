/*
 * Holds one user's account figures as plain get/set pairs with no logic. Money-like amounts are
 * strings, while the VIP flag and popularity are ints that read 0 when never set.
 */
package com.welvovio.network_library.bean;

public class UserDataBean {
    //余额 money  getLastmoney
    /**能量*/
    private String lastmoney;
    /** 是否vip(0 非vip，1 vip)*/
    private int isvip;
    /** 绿色电力*/
    private String gpower;
    /** 绿色积分*/
    private String gcoin;

    /**
     * Kept as text, so the amount stays exactly as received, with no parsing or rounding here.
     */
    private String curr_month_money;//本月收益

    private int month_pop;//人气

    private String person_dayprice;//用户看到的日收益

    /**
     * Returns null until the setter runs, since no constructor fills any field.
     */
    public String getPerson_dayprice() {
        return person_dayprice;
    }

    public void setPerson_dayprice(String person_dayprice) {
        this.person_dayprice = person_dayprice;
    }

    public String getCurr_month_money() {
        return curr_month_money;
    }

    public void setCurr_month_money(String curr_month_money) {
        this.curr_month_money = curr_month_money;
    }

    public int getMonth_pop() {
        return month_pop;
    }

    public void setMonth_pop(int month_pop) {
        this.month_pop = month_pop;
    }

    public String getLastmoney() {
        return lastmoney;
    }

    public void setLastmoney(String lastmoney) {
        this.lastmoney = lastmoney;
    }

    /**
     * An unset value reads as 0, which the field note treats as non-VIP.
     */
    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public String getGpower() {
        return gpower;
    }

    public void setGpower(String gpower) {
        this.gpower = gpower;
    }

    public String getGcoin() {
        return gcoin;
    }

    public void setGcoin(String gcoin) {
        this.gcoin = gcoin;
    }

}
