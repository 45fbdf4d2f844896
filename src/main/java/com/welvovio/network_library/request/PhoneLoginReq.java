/*
 * Carries a phone number and password, fixed by the constructor, with no setters or getters.
 */
package com.welvovio.network_library.request;

public class PhoneLoginReq extends BaseRequest {
    String phone;
    String password;

    public PhoneLoginReq(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
