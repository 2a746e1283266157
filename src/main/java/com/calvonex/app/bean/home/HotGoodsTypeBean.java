/*
 * One hot-selling category on the home page: an id paired with the typeName text, held in plain
 * getters and setters.
 */
package com.calvonex.app.bean.home;

/**
 * 首页热销分类
 */
public class HotGoodsTypeBean {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
