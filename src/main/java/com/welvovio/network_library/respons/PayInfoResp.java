/*
 * Response whose data is a single String, returned unchanged by getData.
 */
package com.welvovio.network_library.respons;

/**
 * data: 支付宝订单信息
 */
public class PayInfoResp extends BaseRespons {
    private String data;

    public String getData() {
        return data;
    }
}
