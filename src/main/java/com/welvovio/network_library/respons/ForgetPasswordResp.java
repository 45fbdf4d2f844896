/*
 * Adds nothing to BaseRespons beyond a distinct type for this reply.
 */
package com.welvovio.network_library.respons;

public class ForgetPasswordResp extends BaseRespons {
}
