/*
 * Holds one invite_code String, which is set only by the constructor.
 */
package com.welvovio.network_library.request;

public class SuperiorInfoReq extends BaseRequest {
    String invite_code;

    public SuperiorInfoReq(String invite_code) {
        this.invite_code = invite_code;
    }
}
