/*
 * Gives RecyclerView items their spacing. In grids, staggered or not, each item's span parity
 * decides whether it gets left-column or right-column side insets, plus a vertical gap of height
 * above or below; with a header, item 0 gets no side inset and no vertical gap. In a plain linear
 * list each item gets space above or below instead.
 */
package com.calvonex.app.baokuan.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Outer side inset in grids, with inner edges getting half, and the vertical gap in linear
     * lists.
     */
    private int space;
    private boolean includeEdge=true;
    /**
     * 是否有头
     */
    private boolean hasHeadView = false;
    /**
     * Chooses top instead of bottom for the vertical gap, in both grid and linear layouts.
     */
    private boolean hasTop=false;
    /**
     * Vertical gap between grid rows; only the first constructor sets it, so the others leave it 0
     * and grid items get no vertical gap.
     */
    private int height;

    public GridSpacingItemDecoration(int space, int height, boolean hasHeadView) {
        this.space = space;
        this.height = height;
        this.hasHeadView = hasHeadView;
    }

    public GridSpacingItemDecoration(int space, boolean hasHeadView, boolean includeEdge) {
        this.space = space;
        this.hasHeadView = hasHeadView;
        this.includeEdge = includeEdge;
    }
    public GridSpacingItemDecoration(int space, boolean hasHeadView, boolean includeEdge,boolean hasTop) {
        this.space = space;
        this.hasHeadView = hasHeadView;
        this.includeEdge = includeEdge;
        this.hasTop=hasTop;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // GridLayoutManager extends LinearLayoutManager, so the grid check must come before the
        // linear one; other layout managers leave outRect untouched.
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {

            ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int column = params.getSpanIndex();
            // Passes the layout position, not the adapter position, together with the span index.
            getGridItemOffsets(outRect, params.getViewLayoutPosition(), column);
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int column = params.getSpanIndex();
            getGridItemOffsets(outRect, params.getViewLayoutPosition(), column);

        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            if (this.hasTop) {
                outRect.top = space;
            } else {
                outRect.bottom = space;
            }
        }

    }

    /**
     * Sets the offsets of a grid item from its adapter position and span column.
     *
     * @param outRect  offsets to fill
     * @param position adapter position
     * @param column   span index
     */
    private void getGridItemOffsets(Rect outRect, int position, int column) {
        if (hasHeadView) {

            if (position > 0) {
                if (hasTop) {
                    outRect.top = height;
                } else {
                    outRect.bottom = height;
                }

                // Only parity counts: spans 0, 2, 4 get left-column insets and 1, 3 right-column
                // ones. With space 20 and includeEdge, left items get 20 and 10, right items 10
                // and 20, so the gap between columns is 10+10=20, matching the outer edges;
                // without includeEdge the outer edges become 0 and the middle stays 20. An odd
                // space such as 15 halves to 7 by integer division.
                if (column % 2 == 0) {
                    if (includeEdge) {
                        outRect.left = space;
                    } else {
                        outRect.left = 0;
                    }
                    outRect.right = space / 2;
                } else {
                    outRect.left = space / 2;
                    if (includeEdge) {
                        outRect.right = space;
                    } else {
                        outRect.right = 0;
                    }
                }
            } else {
                // The header at position 0 gets no side insets and no vertical gap.
                outRect.left = 0;
                outRect.right = 0;
            }

        } else {
            if (hasTop) {
                outRect.top = height;
            } else {
                outRect.bottom = height;
            }
            if (column % 2 == 0) {
                if (includeEdge) {
                    outRect.left = space;
                } else {
                    outRect.left = 0;
                }
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                if (includeEdge) {
                    outRect.right = space;
                } else {
                    outRect.right = 0;
                }
            }
        }
    }
}
