/*
 * Checks a server-supplied version record against the app's build version code. When the server's
 * number is higher, it shows a dialog whose confirm button opens the download URL outside the app.
 * Otherwise it can show a toast. A force value of 1 makes the dialog non-cancellable and removes
 * the "later" button.
 */
package com.calvonex.app.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvonex.app.BuildConfig;
import com.calvonex.app.bean.home.VersionInfo;

/**
 * 版本检查：服务器版本号大于本应用时提示更新，确定后用浏览器打开下载地址
 */
public class UpdateManager {

    /**
     * @param showLatest 已是最新版本时是否提示
     */
    public static void checkUpdate(final Context context, final VersionInfo info, boolean showLatest) {
        // A null record counts as up to date, and so does an equal number: with versionNumber 12
        // and VERSION_CODE 12 the toast path runs. Only a strictly larger number reaches the
        // dialog.
        if (info == null || info.getVersionNumber() <= BuildConfig.VERSION_CODE) {
            if (showLatest) {
                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Any value other than 1, including 0 or a missing default, leaves the update optional.
        boolean force = info.getForce() == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本" + (TextUtils.isEmpty(info.getVersionCode()) ? "" : " " + info.getVersionCode()))
                .setMessage(info.getContent())
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With an empty URL the button only closes the dialog.
                        if (!TextUtils.isEmpty(info.getUrl())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl()));
                            // NEW_TASK is needed because the context passed in need not be an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
