/*
 * phone and code are set by the constructor. There are no setters or getters, and the fields are
 * package-private.
 */
package com.welvovio.network_library.request;

public class CodeLoginReq extends BaseRequest {
    String phone;
    String code;

    public CodeLoginReq(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
