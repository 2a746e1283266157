/*
 * Key/value pair fixed in the constructor and read through the two getters; nothing here checks
 * either value for null.
 */
package com.calvonex.app.baokuan.model.order;

/**
 * One key/value row of the order details.
 */
public class OrderInfoBean {

    private String key;
    private String value;

    public OrderInfoBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
