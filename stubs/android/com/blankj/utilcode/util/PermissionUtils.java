/*
 * Stand-in for AndroidUtilCode (com.blankj.utilcode.util.PermissionUtils) in the form this app calls
 * it: permission(...).rationale(OnRationaleListener with the one-argument ShouldRequest form)
 * .callback(FullCallback).request(), and launchAppDetailsSettings().
 * request(): permission group names are expanded to their permissions (location group: fine and
 * coarse location). If all are granted, FullCallback.onGranted gets them at once. Otherwise the
 * resumed activity (a support FragmentActivity) gets a headless fragment that asks the platform
 * (Fragment.requestPermissions); its result reaches onGranted, or onDenied with the permanently
 * denied ones (no rationale to show any more) and the denied ones. When a denied permission has a
 * rationale to show and a rationale listener is set, the listener decides first:
 * shouldRequest.again(true) asks, again(false) ends as denied. Without a resumed activity the
 * missing permissions are reported denied.
 */
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionUtils {

    private static final String GROUP_LOCATION = "android.permission-group.LOCATION";
    private static final String FRAGMENT_TAG = "PermissionUtils";
    private static final int REQUEST_CODE = 1;

    private final Set<String> mPermissions = new LinkedHashSet<>();
    private OnRationaleListener mOnRationaleListener;
    private FullCallback mFullCallback;

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    private PermissionUtils(String... permissions) {
        for (String permission : permissions) {
            if (GROUP_LOCATION.equals(permission)) {
                mPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                mPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                mPermissions.add(permission);
            }
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        this.mOnRationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.mFullCallback = callback;
        return this;
    }

    public void request() {
        Application app = AppHolder.getApp();
        final List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (app == null || ContextCompat.checkSelfPermission(app, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (mFullCallback != null) {
                mFullCallback.onGranted(new ArrayList<>(mPermissions));
            }
            return;
        }
        Activity top = AppHolder.getTopActivity();
        if (!(top instanceof FragmentActivity)) {
            deliverDenied(new ArrayList<String>(), denied);
            return;
        }
        final FragmentActivity activity = (FragmentActivity) top;
        boolean showRationale = false;
        for (String permission : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showRationale = true;
            }
        }
        if (showRationale && mOnRationaleListener != null) {
            mOnRationaleListener.rationale(new OnRationaleListener.ShouldRequest() {
                @Override
                public void again(boolean again) {
                    if (again) {
                        startRequest(activity, denied);
                    } else {
                        deliverDenied(new ArrayList<String>(), denied);
                    }
                }
            });
            return;
        }
        startRequest(activity, denied);
    }

    private void startRequest(FragmentActivity activity, List<String> permissions) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.owner = this;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    private void onResult(Activity activity, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    deniedForever.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            if (mFullCallback != null) {
                mFullCallback.onGranted(new ArrayList<>(mPermissions));
            }
        } else {
            deliverDenied(deniedForever, denied);
        }
    }

    private void deliverDenied(List<String> deniedForever, List<String> denied) {
        if (mFullCallback != null) {
            mFullCallback.onDenied(deniedForever, denied);
        }
    }

    /** Opens the system settings page of this app. */
    public static void launchAppDetailsSettings() {
        Application app = AppHolder.getApp();
        if (app == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + app.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /** Headless fragment that receives the platform's answer to one request. */
    public static class PermissionFragment extends Fragment {
        PermissionUtils owner;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                // Recreated by the system without its request: nothing to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionUtils request = owner;
            owner = null;
            Activity activity = getActivity();
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (request != null && requestCode == REQUEST_CODE && activity != null) {
                request.onResult(activity, permissions, grantResults);
            }
        }
    }
}
