package com.calvonex.app.baokuan.model.order;

/**
 * Request body of app/order/getOrderDetail.
 */
public class OrderDetailsBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
