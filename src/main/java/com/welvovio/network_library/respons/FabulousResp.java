/*
 * Declares no members of its own. Its type alone tells this reply apart from the others.
 */
package com.welvovio.network_library.respons;

public class FabulousResp extends BaseRespons {
}
