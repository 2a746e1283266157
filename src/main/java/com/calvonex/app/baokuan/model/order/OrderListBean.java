/*
 * Request body that Gson writes for one page of the user's orders, filtered by status and
 * postFlag, with paging in the nested PagesBean. Every field is set through a setter.
 */
package com.calvonex.app.baokuan.model.order;

/**
 * Request body of app/order/v2/getOrderList: one page of the user's orders of a status and postFlag.
 */
public class OrderListBean {

    private PagesBean pages;
    private String status;
    private String userId;
    /**
     * Sent as text, unlike the int postFlag in the replies, so "10" or "20" goes out as a JSON
     * string.
     */
    private String postFlag;

    public void setPages(PagesBean pages) {
        this.pages = pages;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPostFlag(String postFlag) {
        this.postFlag = postFlag;
    }

    public static class PagesBean {
        /**
         * Paging values are strings here, whereas GoodListBean.PagesBean uses ints for the same
         * names.
         */
        private String pageIndex;
        private String pageSize;

        public void setPageIndex(String pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }
    }
}
