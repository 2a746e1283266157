/*
 * Permission requests for storage and location made through a support Fragment. Each method
 * returns true at once when the whole group is already granted; otherwise it starts a request and
 * returns false.
 */
package com.calvonex.app.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * 通过 Fragment 申请权限，结果回到该 Fragment 的 onRequestPermissionsResult
 */
public class PermissionUtil {

    private static final String[] FILE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * @return 已有读写存储权限时为 true，否则发起申请并返回 false
     */
    public static boolean requestFileForFragment(Fragment fragment, int requestCode) {
        return request(fragment, FILE, requestCode);
    }

    /**
     * @return 已有定位权限时为 true，否则发起申请并返回 false
     */
    public static boolean requestLocationForFragment(Fragment fragment, int requestCode) {
        return request(fragment, LOCATION, requestCode);
    }

    /**
     * The fragment must be attached, because its activity is used for the check.
     */
    private static boolean request(Fragment fragment, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            // The first missing permission triggers a request for the whole group, including any
            // already granted.
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                // The user's answer arrives later in the fragment's callback for this requestCode,
                // so false here does not mean refused.
                fragment.requestPermissions(permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
