/*
 * Request body that Gson writes to report a problem with an order. It carries the reason text, the
 * order id, an origin tag and the URLs of pictures, each of which common/upload returns in an
 * UploadImgResultBean.
 */
package com.calvonex.app.baokuan.model.order;

import java.util.List;

/**
 * Request body of app/orderError/add/orderError: a complaint about an order with picture URLs.
 */
public class OrderFeedbackBean {

    /**
     * A null list is left out of the JSON, while an empty list is sent as [].
     */
    private List<String> imgs;
    private String exceptionReason;
    private String orderId;
    private String origin;

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setExceptionReason(String exceptionReason) {
        this.exceptionReason = exceptionReason;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
