/*
 * Wraps a LoginBean as its data; getData returns null when the answer had none.
 */
package com.welvovio.network_library.respons;

import com.welvovio.network_library.bean.LoginBean;

public class UserInfoResp extends BaseRespons {
    private LoginBean data;

    public LoginBean getData() {
        return data;
    }
}
