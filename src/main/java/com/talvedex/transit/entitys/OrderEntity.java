package com.talvedex.transit.entitys;

/**
 * The order a web page hands to the evaluate screen as JSON (Gson; keys = field names).
 */
public class OrderEntity {

    private String ordernum;
    private GoodsDataBean goods_data;

    public String getOrdernum() {
        return ordernum;
    }

    public GoodsDataBean getGoods_data() {
        return goods_data;
    }

    public static class GoodsDataBean {
        private String cover;
        private String goods_name;

        public String getCover() {
            return cover;
        }

        public String getGoods_name() {
            return goods_name;
        }
    }
}
