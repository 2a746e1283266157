/*
 * Stand-in for EasyPermissions 2.x (pub.devrel.easypermissions.AppSettingsDialog): a dialog that
 * tells the user to grant permissions in the app's system settings. show() opens an AlertDialog
 * on the activity (title, rationale, two buttons). The positive button starts the settings page
 * of this app with startActivityForResult(DEFAULT_SETTINGS_REQ_CODE), so the activity's
 * onActivityResult sees 16061 when the user comes back (with FLAG_ACTIVITY_NEW_TASK when
 * setOpenInNewTask(true)). The negative button only closes the dialog. Written from this app's
 * callers (SplashNewActivity).
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public class AppSettingsDialog {

    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Activity mActivity;
    private final String mTitle;
    private final String mRationale;
    private final String mPositiveButtonText;
    private final String mNegativeButtonText;
    private final boolean mOpenInNewTask;

    private AppSettingsDialog(Builder builder) {
        this.mActivity = builder.mActivity;
        this.mTitle = builder.mTitle;
        this.mRationale = builder.mRationale;
        this.mPositiveButtonText = builder.mPositiveButtonText;
        this.mNegativeButtonText = builder.mNegativeButtonText;
        this.mOpenInNewTask = builder.mOpenInNewTask;
    }

    public void show() {
        new AlertDialog.Builder(mActivity)
                .setCancelable(false)
                .setTitle(mTitle)
                .setMessage(mRationale)
                .setPositiveButton(mPositiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", mActivity.getPackageName(), null));
                        if (mOpenInNewTask) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mActivity.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                    }
                })
                .setNegativeButton(mNegativeButtonText, null)
                .show();
    }

    public static class Builder {
        private final Activity mActivity;
        private String mTitle;
        private String mRationale;
        private String mPositiveButtonText;
        private String mNegativeButtonText;
        private boolean mOpenInNewTask;

        public Builder(Activity activity) {
            this.mActivity = activity;
            this.mPositiveButtonText = activity.getString(android.R.string.ok);
            this.mNegativeButtonText = activity.getString(android.R.string.cancel);
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.mRationale = rationale;
            return this;
        }

        public Builder setPositiveButton(String text) {
            this.mPositiveButtonText = text;
            return this;
        }

        public Builder setNegativeButton(String text) {
            this.mNegativeButtonText = text;
            return this;
        }

        public Builder setOpenInNewTask(boolean openInNewTask) {
            this.mOpenInNewTask = openInNewTask;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
