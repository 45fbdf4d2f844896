/*
 * Response holding a list of MoreCardBean groups. Each group keeps its own city and cards.
 */
package com.welvovio.network_library.respons;

import com.welvovio.network_library.bean.MoreCardBean;

import java.util.List;

public class MoreCardResp extends BaseRespons {
    private List<MoreCardBean> data;

    public List<MoreCardBean> getData() {
        return data;
    }
}
