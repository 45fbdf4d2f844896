/*
 * Two-part payload: a nested DataBean of lists and single entries, and a user_data object. Each
 * getter returns its field as-is, and a field is null until it is set.
 */
package com.welvovio.network_library.bean;

import java.util.List;

public class HomeBean {
    private DataBean data;
    private UserDataBean user_data;

    public DataBean getData() {
        return data;
    }

    public UserDataBean getUser_data() {
        return user_data;
    }

    /**
     * Groups the city, the card, goods and banner lists, the advert and tc entries, and a message
     * count. The list getters hand out the stored list itself, so a caller that changes a returned
     * list changes this object.
     */
    public static class DataBean {
        private String city;
        private List<CardBean> card;
        private AdvertBean advert;
        private List<GoodsBean> goods;
        private TcBean tc;
        /**
         * Primitive int, so an unset count reads as 0; 0 also stands for "no value arrived".
         */
        private int new_msg;
        private List<BannerBean> banner;

        public String getCity() {
            return city;
        }

        public List<CardBean> getCard() {
            return card;
        }

        public AdvertBean getAdvert() {
            return advert;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public TcBean getTc() {
            return tc;
        }

        public int getNew_msg() {
            return new_msg;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }
    }
}
