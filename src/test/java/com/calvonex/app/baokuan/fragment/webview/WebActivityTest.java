/*
 * Starts the web page screen with a webUrl extra and checks that the URL is loaded with JavaScript
 * on. The test calls the page callbacks itself and checks that the progress bar and title follow
 * them, then takes the screen through the end of its lifecycle to check that the web view is
 * destroyed and detached.
 */
package com.calvonex.app.baokuan.fragment.webview;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.widget.ComWebView;
import com.calvonex.app.baokuan.widget.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen loads webUrl; the title and the progress bar follow the page. */
public class WebActivityTest extends AppTestBase {

    @Test
    public void loadsUrlAndFollowsThePage() {
        String url = "http://pc.app.example/#/privacy";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("webUrl", url);
        // setup() runs create, start and resume, so the URL is already loaded when the asserts
        // run.
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        WebActivity activity = controller.get();
        ComWebView web = activity.findViewById(R.id.commonWebview);
        ProgressBar progress = activity.findViewById(R.id.webviewProgressbar);
        TitleBar title = activity.findViewById(R.id.title_bar);
        ShadowWebView engine = shadowOf(web);
        assertEquals(url, engine.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // What the WebView engine reports while the page loads.
        WebViewClient client = engine.getWebViewClient();
        WebChromeClient chrome = engine.getWebChromeClient();
        // Robolectric's WebView loads no pages, so the test calls the client and chrome callbacks
        // itself, in the order a real load would.
        client.onPageStarted(web, url, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The progress bar takes the value reported, here 60.
        chrome.onProgressChanged(web, 60);
        assertEquals(60, progress.getProgress());
        chrome.onReceivedTitle(web, "隐私政策");
        assertEquals("隐私政策", title.getTitleNameView().getText().toString());
        client.onPageFinished(web, url);
        // The bar is hidden once the page finishes.
        assertEquals(View.GONE, progress.getVisibility());
        // Links on the page open in this same view.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://pc.app.example/#/more"));

        // The screen is paused, stopped and destroyed in lifecycle order.
        controller.pause().stop().destroy();
        assertTrue(engine.wasDestroyCalled());
        // After destroy, the web view is destroyed and removed from its parent.
        assertNull(web.getParent());
    }
}
