/*
 * Shows one web page whose address comes from the "webUrl" intent extra, inside the layout's
 * ComWebView, with a progress bar tracking the load. setViewData loads the address that checkData
 * stored and then attaches the listener. The listener shows the bar when a page starts, advances
 * it on progress, hides it when the page finishes and copies the page title into the activity
 * title. onDestroy passes the web view to UrlBrowserHelper before the base class teardown.
 */
package com.calvonex.app.baokuan.fragment.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.base.activity.BaseBindingBaseActivity;
import com.calvonex.app.baokuan.databinding.WebviewActivityBinding;
import com.calvonex.app.baokuan.widget.ComWebView;
import com.solnevik.health.ui.browser.UrlBrowserHelper;

public class WebActivity extends BaseBindingBaseActivity<WebviewActivityBinding> {


    private String webUrl ="";

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
         // Replaces the empty default with null when the intent has no "webUrl" extra.
         webUrl = getIntent().getStringExtra("webUrl");
        // Always accepts, even when no address was passed.
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.webview_activity;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        setTitle("");
        mBinding.commonWebview.loadUrl(webUrl);
        mBinding.commonWebview.setWebViewLoadingListener(loadingListener);
    }

    ComWebView.WebViewLoadingListener loadingListener = new ComWebView.WebViewLoadingListener() {
        @Override
        public void onPageStart(WebView webView, String url, Bitmap bitmap) {
            mBinding.webviewProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgress(int progress) {
            mBinding.webviewProgressbar.setProgress(progress);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            mBinding.webviewProgressbar.setVisibility(View.GONE);

        }

        @Override
        public void getWebViewTitle(String title) {
            setTitle(title);
        }

        @Override
        public boolean showUrlRedirect(WebView webView, String url) {
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        UrlBrowserHelper.fixLeakWebView(mBinding.commonWebview);
        super.onDestroy();
    }
}
