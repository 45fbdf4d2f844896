/*
 * Request body that pairs a token with a voucher image encoded as a Base64 string.
 */
package com.welvovio.network_library.request;

/**
 * No constructor is declared, so both fields start null until the setters run.
 */
public class UploadVoucherReq extends BaseRequest {
    String token;//用户token标识
    String  voucher;//   string base64图片电子凭证

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }
}
