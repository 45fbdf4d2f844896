/*
 * Response with a top-level my_integral String alongside the list of MyIntegralBean entries. The
 * total is text, and it is not summed from the list here.
 */
package com.welvovio.network_library.respons;

import com.welvovio.network_library.bean.MyIntegralBean;

import java.util.List;

public class MyIntegralResp extends BaseRespons {
    private String my_integral;
    private List<MyIntegralBean> data;

    public String getMy_integral() {
        return my_integral;
    }

    public List<MyIntegralBean> getData() {
        return data;
    }
}
