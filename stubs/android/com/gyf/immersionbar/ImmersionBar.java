/*
 * Stand-in for ImmersionBar 3.x (com.gyf.immersionbar.ImmersionBar): collects status bar settings
 * for an activity (or the activity of a support Fragment) and applies them on init(): the status
 * bar colour (Window.setStatusBarColor, API 21+) and dark status bar icons
 * (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, API 23+; below that the colour is darkened by the given
 * alpha instead). The content is never laid out under the status bar here, so fitsSystemWindows
 * and navigationBarEnable need no change to the window and are only kept. Written from this app's
 * callers.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private Integer mStatusBarColor;
    private boolean mStatusBarDarkFont;
    private float mStatusBarAlpha;
    private boolean mFitsSystemWindows;
    private boolean mNavigationBarEnable = true;

    private ImmersionBar(Activity activity) {
        this.mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** isOnly: the settings belong to this fragment only; they go to its activity's window. */
    public static ImmersionBar with(Fragment fragment, boolean isOnly) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        return statusBarColorInt(ContextCompat.getColor(mActivity, statusBarColorRes));
    }

    public ImmersionBar statusBarColorInt(int statusBarColor) {
        this.mStatusBarColor = statusBarColor;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.mStatusBarDarkFont = isDarkFont;
        this.mStatusBarAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar navigationBarEnable(boolean navigationBarEnable) {
        this.mNavigationBarEnable = navigationBarEnable;
        return this;
    }

    public void init() {
        if (mActivity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        boolean darkIconsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (mStatusBarColor != null) {
            int color = mStatusBarColor;
            if (mStatusBarDarkFont && !darkIconsSupported) {
                // No dark icons before API 23: darken the bar so white icons stay readable.
                color = blend(color, Color.BLACK, mStatusBarAlpha);
            }
            window.setStatusBarColor(color);
        }
        if (darkIconsSupported) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (mStatusBarDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    private static int blend(int color, int with, float ratio) {
        float inverse = 1 - ratio;
        int r = (int) (Color.red(color) * inverse + Color.red(with) * ratio);
        int g = (int) (Color.green(color) * inverse + Color.green(with) * ratio);
        int b = (int) (Color.blue(color) * inverse + Color.blue(with) * ratio);
        return Color.argb(Color.alpha(color), r, g, b);
    }

    /** Height of the status bar in pixels, from the platform's status_bar_height dimension. */
    public static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
