package com.zenrevex.c.bean;

/**
 * Common reply of the backend: code 0 is success, msg the text to show.
 */
public class BaseBean {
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
