/*
 * Adds no members. Its type alone distinguishes this reply from the others.
 */
package com.welvovio.network_library.respons;

public class LoginOutResp extends BaseRespons {
}
