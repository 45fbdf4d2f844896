/*
 * Write-only reset request holding a phone number, a code and two password entries.
 */
package com.welvovio.network_library.request;

public class ForgetPasswordReq extends BaseRequest {
    private String phone;
    private String code;
    private String password;
    /**
     * Both passwords are stored as given. No comparison happens here, so checking that they match
     * is left to the caller.
     */
    private String repassword;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRepassword(String repassword) {
        this.repassword = repassword;
    }
}
