/*
 * Request body holding a single goods id, sent as the body of ApiService.getGoodsDetail.
 */
package com.calvonex.app.baokuan.model.entity;

public class GoodDetailBean {

    private String goodsId;

    public GoodDetailBean(String goodsId) {
        this.goodsId = goodsId;
    }

    public GoodDetailBean() {

    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
