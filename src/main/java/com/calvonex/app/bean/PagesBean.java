/*
 * Paging parameters: a page index and a page size. No defaults are set, so both start at 0 until
 * assigned.
 */
package com.calvonex.app.bean;

/**
 * 分页参数
 */
public class PagesBean {
    private int pageIndex;
    private int pageSize;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
