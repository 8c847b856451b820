/*
 * Wraps a single Base64 request payload string, null until set; no encoding happens here.
 */
package com.obnelia.bjyzapp.modle;

public class ClassifyBean {
    private String data;//Base64编码的请求参数

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
