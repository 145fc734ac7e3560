/*
 * The status and message every server answer carries; a status of 1 means success.
 */
package com.obririo.flower.base;

public class BaseBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
