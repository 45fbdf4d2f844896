package com.talvedex.transit.event;

/**
 * 微信授权结果: the auth code, empty when the user refused or cancelled.
 */
public class WXLoginResultEvent {

    private String code;

    public WXLoginResultEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
