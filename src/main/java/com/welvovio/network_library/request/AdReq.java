/*
 * Paging request that carries a token. Its fields have setters but no getters, and any field left
 * unset keeps null or 0.
 */
package com.welvovio.network_library.request;

public class AdReq extends BaseRequest {
    private String token;
    /**
     * Page and page size are not checked, so 0 or negative values are stored unchanged.
     */
    private int page;
    private int pageSize;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
