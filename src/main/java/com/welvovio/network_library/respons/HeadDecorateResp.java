/*
 * Response that carries a list of HeadDecorateBean items in data and a user_msg record holding an
 * id, an avatar URL and result_url. It also has the code and msg it inherits from BaseRespons.
 */
package com.welvovio.network_library.respons;

import com.welvovio.network_library.bean.HeadDecorateBean;

import java.util.List;

public class HeadDecorateResp extends BaseRespons {

    private UserMsgBean user_msg;
    private List<HeadDecorateBean> data;

    public List<HeadDecorateBean> getData() {
        return data;
    }

    public void setData(List<HeadDecorateBean> data) {
        this.data = data;
    }

    public UserMsgBean getUser_msg() {
        return user_msg;
    }

    public void setUser_msg(UserMsgBean user_msg) {
        this.user_msg = user_msg;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing HeadDecorateResp.
     */
    public class UserMsgBean {
        private int id;
        private String result_url;
        private String headimgurl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getResult_url() {
            return result_url;
        }

        public void setResult_url(String result_url) {
            this.result_url = result_url;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }


}
