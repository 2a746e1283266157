/*
 * A WebView that applies a fixed set of settings in every constructor and installs its own page
 * and chrome clients, which forward url overrides, page start and finish, titles and load progress
 * to one optional listener. The listener is read at callback time, so it can be set or replaced
 * after construction. UrlArgument is a separate parcelable name and value pair. destroy detaches
 * the page client and disables JavaScript before handing over to the base teardown.
 */
package com.calvonex.app.baokuan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ComWebView extends WebView {
    /**
     * May stay null; every callback checks it and otherwise runs only the default behaviour.
     */
    private WebViewLoadingListener webViewLoadingListener;

    public ComWebView(Context context) {
        super(context);
        initWebView();
    }

    public ComWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public ComWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    public ComWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWebView();
    }

    /**
     * init
     */

    public void initWebView() {
        // Runs from all four constructors; calling it again reapplies the settings and replaces
        // whatever clients were set since.
        WebSettings webSettings = getSettings();
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        //缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        //缩放
        webSettings.setLoadWithOverviewMode(true);
        // 设置是否支持缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        // TEXT_AUTOSIZING exists only from KitKat (API 19), so older devices get SINGLE_COLUMN
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        // These clients are what connect WebView events to webViewLoadingListener; replacing them
        // from outside cuts the listener off.
        setWebViewClient(new MyWebViewClient());
        setWebChromeClient(new MyWebChromeClient());
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only this String overload asks the listener; returning true tells the WebView the
            // host handled the url and it must not load it, while false lets it load normally.
            if (webViewLoadingListener != null) {
                return webViewLoadingListener.showUrlRedirect(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Passes straight to the default, so the listener is not consulted here.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The default handling runs first, then the listener is told; the same order holds for
            // the other forwarding callbacks.
            super.onPageFinished(view, url);
            if (webViewLoadingListener != null) {
                webViewLoadingListener.onPageFinished(view, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (webViewLoadingListener != null) {
                webViewLoadingListener.onPageStart(view, url, favicon);
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (webViewLoadingListener != null) {
                webViewLoadingListener.getWebViewTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress is the WebView's load progress, from 0 to 100.
            super.onProgressChanged(view, newProgress);
            if (webViewLoadingListener != null) {
                webViewLoadingListener.onProgress(newProgress);
            }
        }
    }

    public interface WebViewLoadingListener {

        /**
         * Its return value becomes the result of shouldOverrideUrlLoading, so true stops the
         * WebView from loading the url.
         */
        boolean showUrlRedirect(WebView view, String url);

        void getWebViewTitle(String title);

        void onProgress(int newProgress);

        void onPageFinished(WebView view, String url);

        void onPageStart(WebView view, String url, Bitmap favicon);
    }


    /**
     * Passing null detaches the listener; later callbacks then fall back to default behaviour
     * only.
     */
    public void setWebViewLoadingListener(WebViewLoadingListener webViewLoadingListener) {
        this.webViewLoadingListener = webViewLoadingListener;
    }


    /**
     * The fields are written to the parcel argument first, then value; the private constructor
     * reads them in that same order, which must stay in step if fields change.
     */
    public static final class UrlArgument implements Parcelable {

        /**
         * 参数
         */
        public final String argument;
        /**
         * 值
         */
        public final String value;

        public UrlArgument(String argument, String value) {
            this.argument = argument;
            this.value = value;
        }

        private UrlArgument(Parcel source) {
            argument = source.readString();
            value = source.readString();
        }

        @Override
        public int describeContents() {
            // Zero because the parcel holds only two strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(argument);
            dest.writeString(value);
        }

        /**
         * Parcelable needs this static CREATOR to rebuild instances and arrays from a parcel.
         */
        public static final Creator<UrlArgument> CREATOR = new Creator<UrlArgument>() {
            public UrlArgument createFromParcel(Parcel source) {
                return new UrlArgument(source);
            }

            public UrlArgument[] newArray(int size) {
                return new UrlArgument[size];
            }
        };
    }


    @Override
    public void destroy() {
        // Clearing the page client first stops further page callbacks reaching the listener during
        // teardown; the base destroy runs last, after which the view is not to be used.
        setWebViewClient(null);
        getSettings().setJavaScriptEnabled(false);
        removeJavascriptInterface("mWebViewImageListener");
        removeAllViewsInLayout();
        removeAllViews();
        super.destroy();
    }
}
