/*
 * Write-only search request holding query text and a token. Empty or null queries are stored
 * unchanged.
 */
package com.welvovio.network_library.request;

public class SearchCardReq extends BaseRequest {
    private String search;
    private String token;

    public void setSearch(String search) {
        this.search = search;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
