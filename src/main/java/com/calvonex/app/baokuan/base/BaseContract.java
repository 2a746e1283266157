/*
 * Declares the MVP contract: a presenter bound to a Lifecycle and a typed view, and a view that
 * shows or hides loading and exposes its activity handler and FragmentActivity.
 */
package com.calvonex.app.baokuan.base;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.FragmentActivity;

public interface BaseContract {

    interface Presenter<V extends View> {

        void attachLifecycle(Lifecycle lifecycle);

        void detachLifecycle(Lifecycle lifecycle);

        void attachView(V v);

        void detachView();

        boolean isViewAttached();

        IBaseActivityHandler getActivityHandler();

        Lifecycle getLifecycle();

        V getView();

    }


    interface View {
        void showLoading();

        void finishLoading();

        IBaseActivityHandler getActivityHandler();

        FragmentActivity getFinalActivity();
    }
}
