/*
 * Response holding a list of NewClassroomBean entries. An absent list reads as null rather than as
 * an empty list.
 */
package com.welvovio.network_library.respons;

import com.welvovio.network_library.bean.NewClassroomBean;

import java.util.List;

public class NewClassroomResp extends BaseRespons {
    private List<NewClassroomBean> data;

    public List<NewClassroomBean> getData() {
        return data;
    }
}
