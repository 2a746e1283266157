/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseItemDraggableAdapter):
 * in the library this adds drag and swipe support to BaseQuickAdapter. This app only uses its
 * (layout, data) constructor (GridImageAdapter) and never turns dragging on, so it is the plain
 * adapter here. Written from this app's callers.
 */
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
