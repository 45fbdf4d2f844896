package com.welvovio.network_library.respons;

import java.io.Serializable;

public class BaseRespons implements Serializable {
    int code;
    String msg;
    public int getCode() {
        return code;
    }

    public void setCode(int coded) {
        this.code = coded;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


}
