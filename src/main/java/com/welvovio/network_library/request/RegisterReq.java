/*
 * Write-only sign-up request holding a phone number, a code and two password entries.
 */
package com.welvovio.network_library.request;

public class RegisterReq extends BaseRequest {
    private String phone;
    private String code;
    private String pass;
    /**
     * repass is stored next to pass without any equality check.
     */
    private String repass;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setRepass(String repass) {
        this.repass = repass;
    }
}
