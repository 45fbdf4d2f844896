/*
 * Response whose data is a list of AdBean entries. The getter returns the stored list itself, or
 * null if it is absent.
 */
package com.welvovio.network_library.respons;

import com.welvovio.network_library.bean.AdBean;

import java.util.List;

public class AdResp extends BaseRespons {
    private List<AdBean> data;

    public List<AdBean> getData() {
        return data;
    }
}
