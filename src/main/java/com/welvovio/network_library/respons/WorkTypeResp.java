/*
 * Adds a list of WorkTypeBean entries; getData returns null, not an empty list, when nothing was
 * set.
 */
package com.welvovio.network_library.respons;

import com.welvovio.network_library.bean.WorkTypeBean;

import java.util.List;

public class WorkTypeResp extends BaseRespons {
    private List<WorkTypeBean> data;

    public List<WorkTypeBean> getData() {
        return data;
    }
}
