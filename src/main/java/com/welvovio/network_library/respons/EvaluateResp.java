/*
 * Adds nothing to BaseRespons. It only gives this reply its own type.
 */
package com.welvovio.network_library.respons;

public class EvaluateResp extends BaseRespons {
}
