package com.calvonex.app.baokuan.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a product description: type 0 = text, 1 = image.
 */
public class ProductDesBean implements MultiItemEntity {

    private int type;
    private String text;
    private String url;

    @Override
    public int getItemType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
