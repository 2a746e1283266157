/*
 * Immutable request body for a page of collected goods: the constructor stores the type, the
 * community and a PagesBean, and nothing reads them back in this class.
 */
package com.calvonex.app.baokuan.model.entity;

/**
 * Request body of app/goods/getCollectGoodList.
 */
public class CollectGoodListBean {

    private String type;
    private String community;
    private PagesBean pages;

    public CollectGoodListBean(String type, String community, PagesBean pages) {
        this.type = type;
        this.community = community;
        this.pages = pages;
    }

    public static class PagesBean {
        private int pageIndex;
        private int pageSize;

        /**
         * Stores both numbers as given. No range is checked, so zero or negative values are sent
         * unchanged.
         */
        public PagesBean(int pageIndex, int pageSize) {
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
        }
    }
}
