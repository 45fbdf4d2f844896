/*
 * Declares nothing beyond BaseRespons. It only gives this reply a separate type.
 */
package com.welvovio.network_library.respons;

public class ModifyHeadDecorateResp extends BaseRespons {
}
