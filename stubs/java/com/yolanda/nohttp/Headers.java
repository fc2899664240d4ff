// Stand-in for NoHttp's Headers: the reply's HTTP code and its headers (names case-insensitive).
package com.yolanda.nohttp;

import java.util.List;
import java.util.TreeMap;

public class Headers extends TreeMap<String, List<String>> {

    private int responseCode;

    public Headers() {
        super(String.CASE_INSENSITIVE_ORDER);
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
