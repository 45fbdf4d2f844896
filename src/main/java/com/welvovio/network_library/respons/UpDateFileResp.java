/*
 * Does not extend BaseRespons, so it carries its own int state, which is 0 when unset. Alongside
 * it is a list of data entries with one name each, and getData returns null rather than an empty
 * list when nothing was set.
 */
package com.welvovio.network_library.respons;

import java.util.List;

/**
 * 上传文件结果: state 1 成功, data 为服务器上的文件名
 */
public class UpDateFileResp {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
