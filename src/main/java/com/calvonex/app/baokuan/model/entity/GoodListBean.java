/*
 * Request body that Gson serialises for the paged goods list: filter fields plus a nested
 * PagesBean for paging. Both classes can be filled through their all-argument constructors or
 * built empty and set field by field. The outer class has setters only for community, goodsTypeId
 * and pages, so sortType and keyword can be set only through the constructor.
 */
package com.calvonex.app.baokuan.model.entity;

/**
 * Request body of app/goods/v2/getGoodsList.
 */
public class GoodListBean {

    private String community;
    private String goodsTypeId;
    private String sortType;
    private String keyword;
    /**
     * Written as a nested JSON object; null fields are left out of the body under Gson's default
     * settings.
     */
    private PagesBean pages;

    public GoodListBean() {
    }

    public GoodListBean(String community, String goodsTypeId, String sortType, String keyword, PagesBean pages) {
        this.community = community;
        this.goodsTypeId = goodsTypeId;
        this.sortType = sortType;
        this.keyword = keyword;
        this.pages = pages;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public void setPages(PagesBean pages) {
        this.pages = pages;
    }

    public static class PagesBean {
        /**
         * begIndex and total are text while pageIndex and pageSize are numbers, so they go out as
         * JSON strings and numbers respectively.
         */
        private String begIndex;
        /**
         * Being ints, an unset pageIndex or pageSize is sent as 0 rather than omitted.
         */
        private int pageIndex;
        private int pageSize;
        private String total;

        public PagesBean() {
        }

        public PagesBean(String begIndex, int pageIndex, int pageSize, String total) {
            this.begIndex = begIndex;
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
            this.total = total;
        }

        public void setBegIndex(String begIndex) {
            this.begIndex = begIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
