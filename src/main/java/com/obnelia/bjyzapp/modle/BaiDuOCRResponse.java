/*
 * Plain holder for a reply's status code and its Base64 recognition result; it does no decoding or
 * checking, and err_no is 0 until set.
 */
package com.obnelia.bjyzapp.modle;

public class BaiDuOCRResponse {
    private int err_no;//0：成功
    private String result;//Base64编码的识别结果

    public int getErr_no() {
        return err_no;
    }

    public void setErr_no(int err_no) {
        this.err_no = err_no;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
