/*
 * Holds one server reply, its status, message and typed data, as a plain bean with getters and
 * setters.
 */
package com.fenvolix.common.base;

/**
 * The server's envelope: {"status":"1","msg":"...","data":...}; status "1" means success.
 */
public class HttpResult<T> {

    private String status;
    private String msg;
    private T data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * The literal is compared against the field, so a null status counts as failure instead of
     * throwing.
     */
    public boolean isOk() {
        return "1".equals(status);
    }
}
