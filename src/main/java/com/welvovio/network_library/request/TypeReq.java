/*
 * Carries one int type, which is set only by the constructor.
 */
package com.welvovio.network_library.request;

public class TypeReq extends BaseRequest {
    int type;

    public TypeReq(int type) {
        this.type = type;
    }
}
