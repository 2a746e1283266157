/*
 * Stand-in for EasyPermissions 2.x (pub.devrel.easypermissions.EasyPermissions), on the platform's
 * permission APIs through the support library:
 * - hasPermissions: every permission is granted (ContextCompat.checkSelfPermission).
 * - requestPermissions: if all are held, the result "all granted" goes straight to
 *   onRequestPermissionsResult; if a rationale should be shown for one of them, an AlertDialog
 *   with the request's rationale comes first (positive: RationaleCallbacks.onRationaleAccepted,
 *   then the request; negative: RationaleCallbacks.onRationaleDenied); else
 *   ActivityCompat.requestPermissions. The activity forwards the platform's answer to
 *   onRequestPermissionsResult.
 * - onRequestPermissionsResult: PermissionCallbacks.onPermissionsGranted / onPermissionsDenied
 *   with the granted and denied lists; when all are granted, the receivers' no-argument methods
 *   annotated @AfterPermissionGranted(requestCode) run.
 * - somePermissionPermanentlyDenied: some permission has no rationale to show any more.
 * Written from this app's callers (SplashNewActivity).
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public interface RationaleCallbacks {
        void onRationaleAccepted(int requestCode);

        void onRationaleDenied(int requestCode);
    }

    private EasyPermissions() {
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(final PermissionRequest request) {
        final Activity activity = request.getActivity();
        final String[] perms = request.getPerms();
        final int requestCode = request.getRequestCode();
        if (hasPermissions(activity, perms)) {
            int[] grantResults = new int[perms.length];
            for (int i = 0; i < grantResults.length; i++) {
                grantResults[i] = PackageManager.PERMISSION_GRANTED;
            }
            onRequestPermissionsResult(requestCode, perms, grantResults, activity);
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                showRationale = true;
            }
        }
        if (!showRationale) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(request.getRationale())
                .setPositiveButton(request.getPositiveButtonText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity instanceof RationaleCallbacks) {
                            ((RationaleCallbacks) activity).onRationaleAccepted(requestCode);
                        }
                        ActivityCompat.requestPermissions(activity, perms, requestCode);
                    }
                })
                .setNegativeButton(request.getNegativeButtonText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only onRationaleDenied runs on this button here; the library's rationale
                        // dialog also reports every requested permission to
                        // PermissionCallbacks.onPermissionsDenied when the user declines, which
                        // this stub does not do.
                        if (activity instanceof RationaleCallbacks) {
                            ((RationaleCallbacks) activity).onRationaleDenied(requestCode);
                        }
                    }
                })
                .show();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
        }
        if (!granted.isEmpty() && denied.isEmpty()) {
            for (Object receiver : receivers) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    public static boolean somePermissionPermanentlyDenied(Activity host, List<String> deniedPermissions) {
        for (String perm : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(host, perm)) {
                return true;
            }
        }
        return false;
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        for (Class<?> c = receiver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                if (annotation == null || annotation.value() != requestCode) {
                    continue;
                }
                if (method.getParameterTypes().length > 0) {
                    throw new IllegalStateException("@AfterPermissionGranted method takes arguments: "
                            + method.getName());
                }
                try {
                    method.setAccessible(true);
                    method.invoke(receiver);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
