/*
 * Adds a list of TradingHallBean entries; getData returns null, not an empty list, when nothing
 * was set.
 */
package com.welvovio.network_library.respons;

import com.welvovio.network_library.bean.TradingHallBean;

import java.util.List;

public class TradingHallResp extends BaseRespons {
    private List<TradingHallBean> data;

    public List<TradingHallBean> getData() {
        return data;
    }
}
