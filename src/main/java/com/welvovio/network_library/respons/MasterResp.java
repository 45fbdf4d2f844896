/*
 * Response holding a list of MasterBean entries. The list is returned exactly as stored.
 */
package com.welvovio.network_library.respons;

import com.welvovio.network_library.bean.MasterBean;

import java.util.List;

public class MasterResp extends BaseRespons {
    private List<MasterBean> data;

    public List<MasterBean> getData() {
        return data;
    }
}
