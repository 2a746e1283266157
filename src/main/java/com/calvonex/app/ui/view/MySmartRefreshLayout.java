/*
 * Sets up a SmartRefreshLayout whose default pull-down header and pull-up footer are the library's
 * classic indicators, both colored from the same two app color resources. Each constructor runs
 * the superclass setup, then registers a header creator and a footer creator. The library calls
 * these creators when it needs a header or footer that was not supplied another way.
 */
package com.calvonex.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.calvonex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MySmartRefreshLayout extends SmartRefreshLayout {

    public MySmartRefreshLayout(Context context) {
        super(context);
        initHeader();
        initFooter();
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
        initFooter();
    }

    private void initHeader() {
        setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The first id becomes the layout's primary color and the second its accent color,
                // which the classic header and footer use for their background and text.
                layout.setPrimaryColorsId(R.color.bg_press, R.color._333333);//全局设置主题颜色
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
            }
        });
    }

    private void initFooter() {
        setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.bg_press, R.color._333333);
                // Translate style moves the footer together with the content instead of keeping it
                // fixed behind it.
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

}
