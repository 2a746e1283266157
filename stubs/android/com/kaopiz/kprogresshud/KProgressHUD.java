/*
 * Stand-in for KProgressHUD (com.kaopiz.kprogresshud.KProgressHUD): a small Dialog with a spinning
 * ProgressBar and an optional label on a dark rounded box, over a dimmed screen.
 * setAnimationSpeed only affects the library's own spinner drawing; the platform ProgressBar keeps
 * its speed. Written from this app's callers (BaseNewPresenter, AbstractMvpBaseActivity).
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Chained setters only store values; show() reads them and builds a new Dialog whenever none is
 * showing, so settings changed after show() apply only at the next show().
 */
public class KProgressHUD {

    /**
     * Only the spinner style exists here; the library also has determinate pie, annular and bar
     * styles.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context mContext;
    private Dialog mDialog;
    private String mLabel;
    private boolean mCancellable = true;
    private float mDimAmount = 0;
    private int mAnimateSpeed = 1;

    private KProgressHUD(Context context) {
        this.mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        // SPIN_INDETERMINATE is the only style: an indeterminate spinner.
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.mLabel = label;
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        this.mCancellable = isCancellable;
        return this;
    }

    public KProgressHUD setAnimationSpeed(int scale) {
        this.mAnimateSpeed = scale;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (isShowing()) {
            return this;
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#b0000000"));
        background.setCornerRadius(10 * density);
        box.setBackground(background);

        box.addView(new ProgressBar(mContext));
        if (mLabel != null) {
            TextView label = new TextView(mContext);
            label.setText(mLabel);
            label.setTextColor(Color.WHITE);
            label.setPadding(0, padding / 2, 0, 0);
            box.addView(label);
        }

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(box);
        mDialog.setCancelable(mCancellable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(mDimAmount);
        }
        mDialog.show();
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
