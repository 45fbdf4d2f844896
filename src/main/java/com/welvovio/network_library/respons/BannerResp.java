/*
 * Response holding a list of BannerBean entries. The list is returned as stored and is null when
 * absent.
 */
package com.welvovio.network_library.respons;

import com.welvovio.network_library.bean.BannerBean;

import java.util.List;

public class BannerResp extends BaseRespons {
    private List<BannerBean> data;

    public List<BannerBean> getData() {
        return data;
    }
}
