/*
 * Adds one string, data, to BaseRespons; getData returns null when it was never set.
 */
package com.welvovio.network_library.respons;

/**
 * data: 规则 HTML
 */
public class RuleResp extends BaseRespons {
    private String data;

    public String getData() {
        return data;
    }
}
