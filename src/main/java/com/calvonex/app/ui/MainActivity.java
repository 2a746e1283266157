/*
 * Hosts a two-tab screen whose home and user fragments are already in the layout and are switched
 * by hiding both and showing one. Tab layouts are handled by onClick and tab icons by
 * TouchListener. Both paths end in changeDefault, which sets the status bar, animates the icon,
 * swaps the fragment and moves the selected state. Handler replies arrive in handleStateMessage,
 * which can start an update check, switch to the user tab or refresh both fragments.
 */
package com.calvonex.app.ui;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.BuildConfig;
import com.calvonex.app.R;
import com.calvonex.app.bean.home.VersionInfo;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.common.GlobalMessageType.MessageType;
import com.calvonex.app.http.base.CommonResult;
import com.calvonex.app.http.base.dyna.DynaCommonResult;
import com.calvonex.app.ui.basic.BaseActivity;
import com.calvonex.app.utils.UpdateManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private FragmentManager fragmentManager;
    private LinearLayout ll_home_layout;
    private LinearLayout ll_user_layout;
    private ImageView iv_home;
    private ImageView iv_user;
    private TextView tv_home;
    private TextView tv_user;
    /**
     * A tab's position in this list is the index used by changeDefault and by that icon's tag;
     * mTexts must hold the labels in the same order.
     */
    private List<ImageView> mImages = new ArrayList<>();
    private List<TextView> mTexts = new ArrayList<>();

    @Override
    protected void initSystemBar() {
        super.initSystemBar();
    }

    @Override
    protected void initView() {

        fragmentManager = getSupportFragmentManager();
        ll_home_layout = getView(R.id.ll_home_layout);
        ll_user_layout = getView(R.id.ll_user_layout);
        iv_home = getView(R.id.iv_home);
        iv_user = getView(R.id.iv_user);
        tv_home = getView(R.id.tv_home);
        tv_user = getView(R.id.tv_user);

        mImages.add(iv_home);
        mImages.add(iv_user);

        mTexts.add(tv_home);
        mTexts.add(tv_user);

        initFragment();
        //默认为首页
        iv_home.setSelected(true);
        tv_home.setSelected(true);
        userAccess.getAppVersion(BuildConfig.VERSION_CODE, getHandler());
    }

    @Override
    protected void initListener() {
        ll_home_layout.setOnClickListener(this);
        ll_user_layout.setOnClickListener(this);

        for (int i = 0; i < mImages.size(); i++) {
            ImageView imageView = mImages.get(i);
            // The tag carries the tab index that TouchListener passes to changeDefault on release.
            // Each icon gets its own listener instance, so drag state is never shared between
            // icons.
            imageView.setTag(i);
            imageView.setOnTouchListener(new TouchListener());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected View getRootView() {
        return null;
    }

    /**
     * Index 0 is the home fragment and 1 the user fragment; an entry is null if the layout lacks
     * that id.
     */
    private Fragment[] allFragment;

    private void initFragment() {
        //初始化所有的Fragment
        allFragment = new Fragment[2];
        allFragment[0] = fragmentManager.findFragmentById(R.id.fragment_home);
        allFragment[1] = fragmentManager.findFragmentById(R.id.fragment_user);

        //默认显示第一个
        changeFragment(allFragment[0]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_layout:
                changeDefault(0, iv_home);
                break;

            case R.id.ll_user_layout:
                changeDefault(1, iv_user);
                break;
        }
    }

    /**
     * index picks both the fragment and the status bar style: red for 0, white with dark icons for
     * any other value. view is the icon to animate.
     */
    private void changeDefault(int index, View view) {
        if (index == 0) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_red_F43142)
                    .navigationBarEnable(false)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_white_FFFFFF)
                    .navigationBarEnable(false)
                    .statusBarDarkFont(true, 0.2F)
                    .init();
        }
        startAnimation(view);

        changeFragment(allFragment[index]);

        // Walks both lists by the same position, so only the tab at index stays selected; with
        // index 1 the home icon and label are cleared and the user ones set.
        for (int i = 0; i < mImages.size(); i++) {
            TextView textView = mTexts.get(i);
            ImageView imageView = mImages.get(i);
            if (index == i) {
                textView.setSelected(true);
                imageView.setSelected(true);
            } else {
                textView.setSelected(false);
                imageView.setSelected(false);
            }
        }
    }

    /**
     * Shrinks the view to 80% in 75 ms, then grows it back to full size in another 75 ms, giving a
     * 150 ms press effect.
     */
    private void startAnimation(final View view) {
        final ScaleAnimation upScaleAnimation = new ScaleAnimation(
                0.8f, 1f,
                0.8f, 1f,
                view.getWidth() / 2, view.getWidth() / 2
        );
        upScaleAnimation.setDuration(75);

        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 0.8f,
                1f, 0.8f,
                view.getWidth() / 2, view.getWidth() / 2
        );
        scaleAnimation.setDuration(75);
        // Keeps the view at 80% when this animation ends, so the grow-back starts from the shrunk
        // size instead of jumping from full size.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(upScaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(scaleAnimation);
    }

    /**
     * Lets the icon image drift inside its ImageView by at most the view's left padding on each
     * axis while dragged. On release it snaps the image back and selects the tab when the finger
     * has barely moved.
     */
    private class TouchListener implements View.OnTouchListener {

        /**
         * initPoint is the view's position and startPoint the finger position at ACTION_DOWN.
         * currentMatrix is the image matrix at that moment, and matrix is the working copy applied
         * after every event.
         */
        private PointF initPoint = new PointF();
        private PointF startPoint = new PointF();

        private Matrix matrix = new Matrix();
        private Matrix currentMatrix = new Matrix();

        /**
         * Left padding read at ACTION_DOWN; it is both the drag limit on each axis and the tap
         * tolerance on release.
         */
        private int pad;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            ImageView imageView = (ImageView) view;
            // The image matrix only takes effect in MATRIX scale mode, so this mode is set before
            // setImageMatrix below.
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            float dx = 0;
            float dy = 0;

            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    initPoint.set(view.getX(), view.getY());
                    pad = view.getPaddingLeft();
                    startPoint.set(motionEvent.getX(), motionEvent.getY());
                    currentMatrix.set(imageView.getImageMatrix());
                    matrix.set(currentMatrix);
                    break;
                case MotionEvent.ACTION_MOVE:
                    dx = motionEvent.getX() - startPoint.x;
                    dy = motionEvent.getY() - startPoint.y;

                    // Each move starts again from the matrix saved at ACTION_DOWN, so offsets
                    // never add up. With pad 10, dx 25 and dy -4, the second branch translates by
                    // (10, -4); with dx -30 and dy 12, the last branch gives (-10, 10).
                    matrix.set(currentMatrix);
                    // 位移不超过左内边距
                    if (Math.abs(dx) < pad && Math.abs(dy) < pad) {
                        matrix.postTranslate(dx, dy);
                    } else if (Math.abs(dx) > pad && Math.abs(dy) < pad) {
                        matrix.postTranslate(dx > 0 ? pad : -pad, dy);
                    } else if (Math.abs(dx) < pad && Math.abs(dy) > pad) {
                        matrix.postTranslate(dx, dy > 0 ? pad : -pad);
                    } else {
                        matrix.postTranslate(dx > 0 ? pad : -pad, dy > 0 ? pad : -pad);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // This is the view's position change since ACTION_DOWN, normally zero, so the
                    // image returns to where it was when touched.
                    dx = view.getX() - initPoint.x;
                    dy = view.getY() - initPoint.y;

                    matrix.set(currentMatrix);
                    matrix.postTranslate(dx, dy);

                    dx = motionEvent.getX() - startPoint.x;
                    dy = motionEvent.getY() - startPoint.y;

                    // On release, selects the tab if movement along either axis stayed within pad; a
                    // cancelled touch selects nothing.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP && (Math.abs(dx) <= pad || Math.abs(dy) <= pad)) {
                        changeDefault((int) view.getTag(), view);
                    }
                    break;
            }

            imageView.setImageMatrix(matrix);
            // Consuming every event means a touch on an icon never reaches the tab layout's click
            // listener, so icon touches select a tab only through the release branch above.
            return true;
        }
    }

    /**
     * Hides every non-null fragment and shows the given one in a single transaction.
     * commitAllowingStateLoss lets this run after the activity state is saved, such as from a
     * handler reply, but such a change can be lost on restore.
     */
    private void changeFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideAll(ft);
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

    private void hideAll(FragmentTransaction ft) {
        for (Fragment fragment : allFragment) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 返回桌面而不是退出
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        mContext.startActivity(intent);
    }

    @Override
    protected void handleStateMessage(Message msg, CommonResult commonResult) {
        super.handleStateMessage(msg, commonResult);
        switch (msg.what) {
            case MessageId.APP_VERSION_INFO_END:
                final VersionInfo info = ((DynaCommonResult) commonResult)
                        .getData(VersionInfo.class);
                UpdateManager.checkUpdate(mContext, info, false);
                break;

            case MessageType.USER_INFO:
                // Goes through onClick, so the user tab gets the same status bar, animation,
                // fragment and selection changes as a real tap.
                ll_user_layout.performClick();
                break;

            case MessageType.REFRESH_MAIN_VIEW_END:
                for (Fragment fragment : allFragment) {
                    if (fragment != null) {
                        // Calls onResume directly on both fragments, including the hidden one, so
                        // each runs its onResume code again without any lifecycle change.
                        fragment.onResume();
                    }
                }
                break;

            default:
                break;
        }
    }
}
