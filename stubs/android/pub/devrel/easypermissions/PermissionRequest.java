/*
 * Stand-in for EasyPermissions (pub.devrel.easypermissions.PermissionRequest): one permission
 * request of an activity (request code, permissions, rationale text and its button texts), made
 * with its Builder. Written from this app's callers (SplashNewActivity).
 */
package pub.devrel.easypermissions;

import android.app.Activity;

public final class PermissionRequest {

    private final Activity mActivity;
    private final int mRequestCode;
    private final String[] mPerms;
    private final String mRationale;
    private final String mPositiveButtonText;
    private final String mNegativeButtonText;

    private PermissionRequest(Builder builder) {
        this.mActivity = builder.mActivity;
        this.mRequestCode = builder.mRequestCode;
        this.mPerms = builder.mPerms.clone();
        this.mRationale = builder.mRationale;
        this.mPositiveButtonText = builder.mPositiveButtonText;
        this.mNegativeButtonText = builder.mNegativeButtonText;
    }

    Activity getActivity() {
        return mActivity;
    }

    int getRequestCode() {
        return mRequestCode;
    }

    String[] getPerms() {
        return mPerms.clone();
    }

    String getRationale() {
        return mRationale;
    }

    String getPositiveButtonText() {
        return mPositiveButtonText;
    }

    String getNegativeButtonText() {
        return mNegativeButtonText;
    }

    public static final class Builder {
        private final Activity mActivity;
        private final int mRequestCode;
        private final String[] mPerms;
        private String mRationale;
        private String mPositiveButtonText;
        private String mNegativeButtonText;

        public Builder(Activity activity, int requestCode, String... perms) {
            this.mActivity = activity;
            this.mRequestCode = requestCode;
            this.mPerms = perms;
            this.mPositiveButtonText = activity.getString(android.R.string.ok);
            this.mNegativeButtonText = activity.getString(android.R.string.cancel);
        }

        public Builder setRationale(String rationale) {
            this.mRationale = rationale;
            return this;
        }

        public Builder setPositiveButtonText(String positiveButtonText) {
            this.mPositiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.mNegativeButtonText = negativeButtonText;
            return this;
        }

        /**
         * Unlike EasyPermissions, whose build() fills an unset rationale with its default ask
         * text, this stub leaves the rationale null when setRationale was never called.
         */
        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
