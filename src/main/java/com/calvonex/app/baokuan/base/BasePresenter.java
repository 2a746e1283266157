package com.calvonex.app.baokuan.base;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the screen (view) and its lifecycle between attach and detach. getView hands out a
 * stand-in of the view's contract interfaces that calls the real view while one is attached and
 * does nothing once it is detached, so a reply that arrives after the screen closed finds no screen
 * to update.
 */
public abstract class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter<V> {

    private V view;
    private V viewProxy;
    private Lifecycle lifecycle;

    /**
     * Reads what the screen was started with; false means the screen cannot open.
     */
    public abstract boolean initData(Intent intent);

    @Override
    public void attachLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void detachLifecycle(Lifecycle lifecycle) {
        this.lifecycle = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(V v) {
        this.view = v;
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                if (BaseContract.View.class.isAssignableFrom(i)) {
                    interfaces.add(i);
                }
            }
        }
        viewProxy = (V) Proxy.newProxyInstance(v.getClass().getClassLoader(),
                interfaces.toArray(new Class<?>[0]), new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (view == null) {
                            // View methods return void or an object.
                            return null;
                        }
                        try {
                            return method.invoke(view, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public IBaseActivityHandler getActivityHandler() {
        return view != null ? view.getActivityHandler() : null;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public V getView() {
        return viewProxy;
    }
}
