/*
 * Adds a nested data object holding a single id string; getData returns null when no data object
 * was set.
 */
package com.welvovio.network_library.respons;

public class ReleaseWorkOrderResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
