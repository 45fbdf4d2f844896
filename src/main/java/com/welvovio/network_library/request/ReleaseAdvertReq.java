/*
 * Write-only publish request of eight String fields. Each setter stores its value without checks.
 */
package com.welvovio.network_library.request;

public class ReleaseAdvertReq extends BaseRequest {
    private String token;
    private String title;
    private String cover;
    private String desc;
    private String content;
    /**
     * oneprice, allprice and allnum are independent texts. Setting oneprice "2" and allnum "50"
     * does not fill allprice with "100", because the class never derives one value from the
     * others.
     */
    private String oneprice;
    private String allprice;
    private String allnum;

    public void setToken(String token) {
        this.token = token;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOneprice(String oneprice) {
        this.oneprice = oneprice;
    }

    public void setAllprice(String allprice) {
        this.allprice = allprice;
    }

    public void setAllnum(String allnum) {
        this.allnum = allnum;
    }
}
