/*
 * Configures a RecyclerView as a vertical list with default item animations and 30-unit item
 * spacing. Each scroll event becomes a callback carrying the adapter position of the first visible
 * child. Both constructors run the same setup, and the positions go to the optional ScrollListener
 * given through setScrollListener.
 */
package com.calvonex.app.ui.view;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyRecyclerView extends RecyclerView {

    /**
     * Stays null until setScrollListener is called, and scroll events are dropped until then.
     */
    private ScrollListener mScrollListener;

    public MyRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context ctx) {
        setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));

        setItemAnimator(new DefaultItemAnimator());
        addItemDecoration(new SpaceItemDecoration(30));
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the list has no children, getChildAt(0) returns null, the resulting
                // exception is caught and printed, and the listener is not called.
                try {
                    // adapter position of the first visible child
                    int position = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams())
                            .getViewAdapterPosition();
                    if (mScrollListener != null){
                        mScrollListener.onScrolled(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public interface ScrollListener {
        void onScrolled(int position);
    }

    public void setScrollListener(ScrollListener listener) {
        mScrollListener = listener;
    }
}
