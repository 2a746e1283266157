/*
 * Lets the content draw behind the status bar by adding layout flags to the decor view's current
 * flags. On API 23 and later it also sets or clears the light-status-bar flag.
 */
package com.calvonex.app.utils.statusbarutil;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtil {

    /**
     * 内容延伸到状态栏下；dark 为 true 时状态栏用深色图标（API 23 起）
     */
    public static void setImmersiveStatusBar(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clearing is needed because the flags start from the current visibility, so a
                // light flag set by an earlier call would otherwise stay.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(flags);
    }
}
