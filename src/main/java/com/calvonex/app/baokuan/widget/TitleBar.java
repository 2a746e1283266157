/*
 * A title bar that inflates a fixed layout of back icon, title, right icon, right text and bottom
 * line, and leaves room at the top for the status bar. Values from XML attributes are applied once
 * in init, and the setters change the same views later. Click listeners go straight to the child
 * views. init and onMeasure both cast the context to Activity to read the status bar height, so
 * the bar must be created with an Activity context.
 */
package com.calvonex.app.baokuan.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * TitleBar
 */
public class TitleBar extends ConstraintLayout {

    private static int EXT_PADDING_TOP;
    private TextView mTitle;
    private ImageView mIcon;
    private ImageView mRightIv;
    private TextView tvRightName;
    private View titleLine;

    public TitleBar(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    /**
     * All three constructors lead here; with no attribute set, as when built from code, the back
     * icon starts hidden.
     */
    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {
        Context context = getContext();
        LayoutInflater.from(context).inflate(R.layout.frame_include_title, this, true);

        mTitle = (TextView) findViewById(R.id.tv_titleName);
        mIcon = (ImageView) findViewById(R.id.iv_back);
        mRightIv = (ImageView) findViewById(R.id.iv_right);
        tvRightName = (TextView) findViewById(R.id.tv_rightName);
        titleLine = findViewById(R.id.titleLine);
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyle, defStyleRes);
            //获取所有自定义属性值
            final String title = a.getString(R.styleable.TitleBar_aTitle);
            final Drawable icon = a.getDrawable(R.styleable.TitleBar_aIcon);
            final Drawable rightIcon = a.getDrawable(R.styleable.TitleBar_aRightIcon);
            final String rightName = a.getString(R.styleable.TitleBar_aRightName);
            // Every value is read before recycle, because the TypedArray must not be used after it
            // is returned.
            a.recycle();

            mTitle.setText(title);
            mIcon.setImageDrawable(icon);
            // The right icon is shown only when one is given; otherwise it keeps the visibility
            // set in the layout.
            if (rightIcon != null) {
                mRightIv.setImageDrawable(rightIcon);
                mRightIv.setVisibility(VISIBLE);
            }
            // An empty or missing name hides the right text view.
            setRightName(rightName);
        } else {
            mIcon.setVisibility(GONE);
        }

        setBackgroundColor(getResources().getColor(R.color.color_white_FFFFFF));
        // Top padding equal to the status bar height makes the children lay out in the area below
        // it.
        setPadding(getLeft(), ImmersionBar.getStatusBarHeight((Activity) getContext()), getRight(), getBottom()); // 顶部留出状态栏的高度
    }

    /**
     * 设置标题文字
     *
     * @param title
     */
    public void setTitle(CharSequence title) {
        // An empty or null title is ignored and the current title stays.
        if (TextUtils.isEmpty(title)) return;
        mTitle.setText(title);
    }

    /**
     * 设置左侧图标
     *
     * @param icon
     */
    public void setIcon(@DrawableRes int icon) {
        // A zero or negative resource ID hides the icon instead of loading it.
        if (icon <= 0) {
            mIcon.setVisibility(GONE);
        } else {
            mIcon.setImageResource(icon);
            mIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置右侧图标
     *
     * @param icon
     */
    public void setRightIcon(@DrawableRes int icon) {
        if (icon <= 0) {
            mRightIv.setVisibility(GONE);
        } else {
            mRightIv.setImageResource(icon);
            mRightIv.setVisibility(VISIBLE);
        }
    }

    public void setRightName(String rightName) {
        if (TextUtils.isEmpty(rightName)) {
            tvRightName.setVisibility(GONE);
        } else {
            tvRightName.setText(rightName);
            tvRightName.setVisibility(VISIBLE);
        }
    }

    public void setRightNameClickListener(OnClickListener listener) {
        tvRightName.setOnClickListener(listener);
    }

    public void setRightIconClickListener(OnClickListener listener) {
        mRightIv.setOnClickListener(listener);
    }


    /**
     * 返回按钮的点击事件
     *
     * @param listener
     */
    public void setIconOnClickListener(OnClickListener listener) {
        mIcon.setOnClickListener(listener);
    }

    public View getTitleBarBottomLine() {
        return titleLine;
    }

    public ImageView getTitleLeftIconView() {
        return mIcon;
    }

    public TextView getTitleNameView() {
        return mTitle;
    }

    /**
     * 高度固定为44dp标题栏加状态栏高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //自定义Title高度
        int titleHeight = 44;
        int statusHeight = ImmersionBar.getStatusBarHeight((Activity) getContext());
        int height = (int) ((titleHeight * getResources().getDisplayMetrics().density) + statusHeight);
        // The height is forced with EXACTLY, whatever the parent asks, at 44dp plus the status
        // bar: density 3 and a 72px status bar give 132 + 72 = 204px.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }
}
