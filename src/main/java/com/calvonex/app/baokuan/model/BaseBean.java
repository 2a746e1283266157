package com.calvonex.app.baokuan.model;

/**
 * Reply envelope of the calls whose results nobody reads: code 200 is success.
 */
public class BaseBean {

    private int code;
    private String msg;
}
