/*
 * Static WebView helpers: one detaches a WebView and clears its state before destroying it, the
 * other tests for an http or https prefix.
 */
package com.solnevik.health.ui.browser

import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebView
import kotlin.jvm.JvmStatic

class UrlBrowserHelper {
    companion object {
        @JvmStatic
        fun fixLeakWebView(mWebView: WebView?) {
            if (mWebView != null) {
                val parent = mWebView.parent
                // The parent is assumed to be a ViewGroup; removing the view first means it is
                // detached before destroy().
                if (parent != null) {
                    (parent as ViewGroup).removeView(mWebView)
                }
                mWebView.stopLoading()
                mWebView.settings.javaScriptEnabled = false
                mWebView.clearHistory()
                mWebView.removeAllViews()
                try {
                    mWebView.destroy()
                } catch (ignore: Throwable) {
                }

            }
        }

        @JvmStatic
        fun parseHttp(raw: String?): Boolean {
            return if (TextUtils.isEmpty(raw)) {
                false
            } else raw != null && (raw.startsWith("http://")
                    || raw.startsWith("https://"))
        }
    }


}
