/*
 * Response whose data is a list of plain Strings, which is null when absent.
 */
package com.welvovio.network_library.respons;

import java.util.List;

public class MyQRCodeResp extends BaseRespons {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
