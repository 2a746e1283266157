/*
 * Holds three fixed web page URLs on one host as shared string constants.
 */
package com.calvonex.app.baokuan;

/**
 * FileName:    H5
 */
public interface H5 {

    /**
     * 个人隐私
     */
    String PRIVACY = "http://pc.shop.example/#/privacy";
    /**
     *更多
     */
    String MORE = "http://pc.shop.example/#/more";

    String MERCHANT = "http://pc.shop.example/#/merchant";

}
