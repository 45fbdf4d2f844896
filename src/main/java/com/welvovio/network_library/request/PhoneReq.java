/*
 * Holds one phone String, which is set only through the constructor.
 */
package com.welvovio.network_library.request;

public class PhoneReq extends BaseRequest {
    String phone;

    public PhoneReq(String phone) {
        this.phone = phone;
    }
}
