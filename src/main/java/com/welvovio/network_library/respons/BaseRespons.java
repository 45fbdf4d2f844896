package com.welvovio.network_library.respons;

import java.io.Serializable;

public class BaseRespons implements Serializable {
    int coded;
    String msgg;
    public int getCode() {
        return coded;
    }

    public void setCode(int coded) {
        this.coded = coded;
    }

    public String getMsg() {
        return msgg;
    }

    public void setMsg(String msg) {
        this.msgg = msg;
    }


}
