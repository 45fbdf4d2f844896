/*
 * Holds a token and a decorate_url string, set either through the constructor or through the
 * setters.
 */
package com.welvovio.network_library.request;

public class ModifyHeadDecorateReq extends BaseRequest {

    private String token;
    private String decorate_url;

    /**
     * Leaves both fields null until the setters run, for code that fills the object step by step.
     */
    public ModifyHeadDecorateReq(){

    }

    public ModifyHeadDecorateReq(String token, String decorate_url){
        this.token = token;
        this.decorate_url = decorate_url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDecorate_url() {
        return decorate_url;
    }

    public void setDecorate_url(String decorate_url) {
        this.decorate_url = decorate_url;
    }
}
