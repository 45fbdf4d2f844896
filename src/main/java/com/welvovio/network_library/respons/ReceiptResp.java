/*
 * Adds no fields to BaseRespons, so the class only gives this answer a type of its own.
 */
package com.welvovio.network_library.respons;

public class ReceiptResp extends BaseRespons {
}
