/*
 * Request body with a token, an order number and an int pay type, filled by the constructor or by
 * the setters.
 */
package com.welvovio.network_library.request;

/*******************************************************************************
 * Describe:基本实体类
 ******************************************************************************/

public class PayInfoReq extends BaseRequest {

    //用户标识
    private String token;
    //订单编号 回调返回
    private String ordernum;
    //支付方式 0支付宝 1微信
    private int paytype;

    /**
     * Leaves token and ordernum null and paytype 0 until they are set.
     */
    public PayInfoReq(){

    }

    public PayInfoReq(String token, String ordernum, int paytype){
        this.token = token;
        this.ordernum = ordernum;
        this.paytype = paytype;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    /**
     * Per the field note, 0 means Alipay and 1 means WeChat, so a never-set paytype reads as
     * Alipay. No check here limits the value to those two.
     */
    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }
}
