package com.talvedex.transit.entitys;

/**
 * The ad a web page passes to the JS call zhuanfa(param) as JSON (Gson; keys = field names).
 */
public class ADEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
