/*
 * Response holding a list of EvaluateLableBean entries. An absent list reads as null, not as an
 * empty list.
 */
package com.welvovio.network_library.respons;

import com.welvovio.network_library.bean.EvaluateLableBean;

import java.util.List;

public class EvaluateLableResp extends BaseRespons {
    private List<EvaluateLableBean> data;

    public List<EvaluateLableBean> getData() {
        return data;
    }
}
