/*
 * Finds the presenter class that an MVP activity or fragment subclass names as a generic type
 * argument, by walking up the class hierarchy and checking the parameterized superclass at each
 * level.
 */
package com.calvonex.app.baokuan.utils.mvp;

import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.base.activity.AbstractMvpBaseActivity;
import com.calvonex.app.baokuan.base.fragment.AbstractMvpFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class MvpTypeUtil {

    public static Class findParamsTypeClass(Class c) {
        // The walk stops with null at the two MVP base classes or at Object, so only classes below
        // those bases are searched.
        if (c.equals(AbstractMvpBaseActivity.class)) {
            return null;
        } else if (c.equals(AbstractMvpFragment.class)) {
            return null;
        } else if (c.equals(Object.class)) {
            return null;
        } else {
            Class clazz = getPresenterClass(c);
            // If this level names no concrete presenter, try the superclass. For C extends B, B
            // extends AbstractMvpBaseActivity<P>: C's superclass B is not parameterized, so the
            // search moves to B and returns P.
            return clazz != null ? clazz : findParamsTypeClass(c.getSuperclass());
        }
    }

    public static Class getPresenterClass(Class c) {
        Type superType;
        if ((superType = c.getGenericSuperclass()) instanceof ParameterizedType) {
            Type[] typeArguments;
            int length = (typeArguments = ((ParameterizedType) superType).getActualTypeArguments()).length;

            // The first Class argument that is a BasePresenter subtype decides the result; if it
            // is BasePresenter itself, null is returned without checking later arguments. Type
            // variables are not Class instances, so they are skipped.
            for (int index = 0; index < length; ++index) {
                Type actualType;
                if ((actualType = typeArguments[index]) instanceof Class && BasePresenter.class.isAssignableFrom((Class) actualType)) {
                    return actualType.equals(BasePresenter.class) ? null : (Class) actualType;
                }
            }
        }

        return null;
    }
}
