/*
 * Common envelope for server responses. code is the status that callers branch on (1 means success
 * in the activities shown), and msg is the server's text shown when it is not.
 */
package com.welvovio.network_library.respons;

import java.io.Serializable;

public class BaseRespons implements Serializable {
    int code;
    String msg;
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


}
