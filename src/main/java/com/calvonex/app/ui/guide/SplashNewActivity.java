/*
 * Acts as a startup gate: privacy consent first, then runtime permissions, then navigation to the
 * "/main/home/path" route through ARouter. The consent dialogs form a loop. Declining the privacy
 * dialog shows a tip dialog, and declining that shows an exit dialog. Agreeing in either of those
 * reopens the privacy dialog, and declining the exit dialog finishes the activity. Once consent is
 * stored, requestPermission checks the four permissions and navigates when all are granted. A
 * permanent denial shows the app settings dialog. Other denials ask again, and returning from
 * settings checks once more.
 */
package com.calvonex.app.ui.guide;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.utils.LogUtil;
import com.calvonex.app.ui.view.dialog.UserExitTipDialog;
import com.calvonex.app.ui.view.dialog.UserPrivateDialog;
import com.calvonex.app.ui.view.dialog.UserPrivateTipDialog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class SplashNewActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    private static final String TAG = "SplashActivity";
    private static final int RC_CAMERA_AND_EXTERNAL = 124;
    /**
     * Requested as one group. EasyPermissions.hasPermissions is true only when all four are
     * granted.
     */
    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUserPrivateDialog();
    }



    /**
     * EasyPermissions calls this annotated method again once every permission for the code is
     * granted. So getMain is reached from here, while onPermissionsGranted only logs.
     */
    @AfterPermissionGranted(RC_CAMERA_AND_EXTERNAL)
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            getMain();
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_CAMERA_AND_EXTERNAL, permissions)
                            .setRationale(getString(R.string.rationale_ask_again))
                            .setPositiveButtonText("去申请")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the results to EasyPermissions so it can call the callbacks below and the
        // annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Partial grants also arrive here. Nothing navigates from this callback.
        LogUtil.e("SplashActivity", "onPermissionsGranted:" + requestCode + ":" + perms.size());

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtil.e(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.requested_permissions))
                    .setRationale(getString(R.string.rationale_ask_again))
                    .setNegativeButton("取消")
                    .setPositiveButton("去开启")
                    .setOpenInNewTask(true)
                    .build()
                    .show();
        } else {
            // Not permanently denied, so it checks again, which re-requests until everything is
            // granted or a denial becomes permanent.
            hasPermissions();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        // 在 onPositive 执行后执行 onRationaleAccepted
        LogUtil.e("onRationaleAccepted");
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // onNegative 执行后执行 onRationaleDenied
        LogUtil.e("onRationaleDenied");
        // Declining the rationale also leads back to a fresh check and request.
        hasPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the app settings screen
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // Rechecks after the settings screen. If still missing, the permissions are requested
            // again.
            hasPermissions();
        }
    }

    private void hasPermissions() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            getMain();
        } else {
            requestPermission();
        }
    }

    private void getMain() {
        // True opens the main route directly. False goes through getGuideActivity, which also
        // calls getMainActivity, so both branches end at the same route.
        if (UserInfoCache.isFirstIn()) {
            getMainActivity();
        } else {
            getGuideActivity();
        }
    }

    private void getMainActivity() {
        ARouter.getInstance().build("/main/home/path").navigation();
        // Finishes after navigating so back does not return to this gate.
        finish();
    }

    private void getGuideActivity() {
        getMainActivity();
    }

    private void showUserPrivateDialog() {
        // Consent already recorded, so the dialogs are skipped and permissions are checked
        // straight away.
        if (UserInfoCache.hasReadRuleState()) {
            requestPermission();
            return;
        }
        UserPrivateDialog.DialogBuilder dialogBuilder = new UserPrivateDialog.DialogBuilder();
        // The dialog is built on a new fragment transaction before its callback is set.
        dialogBuilder.build(getSupportFragmentManager().beginTransaction());
        dialogBuilder.setCallBack(new UserPrivateDialog.OnDialogClickListener() {
            @Override
            public void onPrivateGranted() {
                // 同意
                UserInfoCache.setReadRuleState(true);
                // Consent is stored before permissions are requested, so later launches skip the
                // dialog.
                requestPermission();
            }

            @Override
            public void onPrivateDenied() {
                //不同意
                showUserPrivateTipDialog();
            }
        });

    }

    private void showUserPrivateTipDialog() {
        UserPrivateTipDialog.DialogBuilder dialogBuilder = new UserPrivateTipDialog.DialogBuilder();
        dialogBuilder.build(getSupportFragmentManager().beginTransaction());
        dialogBuilder.setCallBack(new UserPrivateTipDialog.OnDialogClickListener() {
            @Override
            public void onPrivateGranted() {
                // Agreeing in the tip dialog reopens the privacy dialog rather than going on, so
                // consent is only stored there.
                showUserPrivateDialog();
            }

            @Override
            public void onPrivateDenied() {
                showUserExitDialog();
            }
        });

    }

    private void showUserExitDialog() {
        UserExitTipDialog.DialogBuilder dialogBuilder = new UserExitTipDialog.DialogBuilder();
        dialogBuilder.build(getSupportFragmentManager().beginTransaction());
        dialogBuilder.setCallBack(new UserExitTipDialog.OnDialogClickListener() {
            @Override
            public void onPrivateGranted() {
                showUserPrivateDialog();
            }

            @Override
            public void onPrivateDenied() {
                // The only path that closes this screen without navigating.
                finish();
            }
        });
    }
}
