/*
 * Holds a payment outcome as an int result plus an error string; result reads 0 and errorStr null
 * until they are set.
 */
package com.talvedex.transit.event;

public class WxPayResultEvent {

    private String errorStr;

    private int result;

    public String getErrorStr() {
        return errorStr;
    }

    public void setErrorStr(String errorStr) {
        this.errorStr = errorStr;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
