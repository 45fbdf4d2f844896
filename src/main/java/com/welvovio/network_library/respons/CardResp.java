/*
 * Response holding a list of CardBean entries. The getter returns the stored list itself.
 */
package com.welvovio.network_library.respons;

import com.welvovio.network_library.bean.CardBean;

import java.util.List;

public class CardResp extends BaseRespons {
    private List<CardBean> data;

    public List<CardBean> getData() {
        return data;
    }
}
