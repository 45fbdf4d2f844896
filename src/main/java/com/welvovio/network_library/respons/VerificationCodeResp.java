/*
 * Adds an int status to BaseRespons; it reads as 0 when never set.
 */
package com.welvovio.network_library.respons;

/**
 * 发送验证码结果: status 1 已发送
 */
public class VerificationCodeResp extends BaseRespons {
    private int status;

    public int getStatus() {
        return status;
    }
}
