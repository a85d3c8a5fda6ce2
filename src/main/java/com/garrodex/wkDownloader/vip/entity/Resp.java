package com.garrodex.wkDownloader.vip.entity;

/** The account service's answer: code 200 is success, msg says why not, data is the payload. */
public class Resp<T> {
    /**
     * Filled by Gson; a missing code reads 0, which is not success.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
