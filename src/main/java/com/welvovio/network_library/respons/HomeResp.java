/*
 * Response wrapping one HomeBean as its data, which is null when absent.
 */
package com.welvovio.network_library.respons;

import com.welvovio.network_library.bean.HomeBean;

public class HomeResp extends BaseRespons {
    private HomeBean data;

    public HomeBean getData() {
        return data;
    }
}
