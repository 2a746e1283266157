/*
 * Fetches ARouter providers by route path or by class, returning null instead of throwing when the
 * path is empty or the lookup fails.
 */
@file:JvmName("RouteServiceManager")

package com.calvonex.app.baokuan.utils

import android.text.TextUtils
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

@Suppress("UNCHECKED_CAST")
fun <T : IProvider> provide(clz: Class<T>, path: String): T? {
    if (TextUtils.isEmpty(path)) {
        return null
    }
    return try {
        ARouter.getInstance()
            .build(path)
            .navigation() as T
    } catch (e: Exception) {
        null
    }

}

fun <T : IProvider> provide(clz: Class<T>): T? {
    return try {
        ARouter.getInstance().navigation(clz)
    } catch (e: Exception) {
        null
    }

}
