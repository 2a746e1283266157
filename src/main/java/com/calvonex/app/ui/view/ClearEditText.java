/*
 * EditText that shows a clear icon in its right drawable slot only while it has focus and holds
 * text. Focus changes and text edits show or hide the icon. Releasing a touch over the icon area
 * notifies both listeners and then empties the text. afterTextChanged reports every change to the
 * search listener and reports an empty result to the clear listener, so one tap on the icon
 * reaches onClearEditText and onSearchChange("") twice.
 */
package com.calvonex.app.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.calvonex.app.R;

public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
	private Drawable mClearDrawable; // 删除按钮的引用
	private OnSearchChangeListener onSearchChangeListener; // 搜索文字回调
	private boolean hasFoucs; // 控件是否有焦点
	private OnEditClearListener mClearListener; //点击清除后的回调监听

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
		mClearDrawable = getCompoundDrawables()[2];
		if (mClearDrawable == null) {
			mClearDrawable =getResources().getDrawable(R.drawable.delete_selector);
		}
		// setCompoundDrawables draws with the drawable's existing bounds, unlike the
		// WithIntrinsicBounds variant, so without this the icon would have zero size.
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
		// 默认设置隐藏图标
		setClearIconVisible(false);
		// 设置焦点改变的监听
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
	}

	/**
	 * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
	 * 当我们抬起的位置在  EditText的宽度 - 右侧总内边距(含图标)  的右边时我们就算点击了图标，竖直方向就没有考虑
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The right drawable is only present while the box is focused and non-empty, so
			// touches in that area do nothing otherwise.
			if (getCompoundDrawables()[2] != null) {
				// Only X is tested. With a width of 600 and a total right padding of 80, which
				// includes the icon and its padding, any release at x greater than 520 counts as a
				// tap.
				boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight());
				if (touchable) {
					if (mClearListener != null) {
						mClearListener.onClearClick();
						mClearListener.onClearEditText();
					}
					if (onSearchChangeListener != null){
						onSearchChangeListener.onSearchChange("");
					}
					this.setText("");
				}
			}
		}
		// The event is always passed on, so normal cursor and focus handling still runs after a
		// clear.
		return super.onTouchEvent(event);
	}

	/**
	 * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Stored for onTextChanged, so programmatic text changes while unfocused do not show the
		// icon.
		this.hasFoucs = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? mClearDrawable : null;
		// The other three slots are read back and passed in unchanged, so only the right drawable
		// is replaced.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	/**
	 * 当输入框里面内容发生变化的时候回调的方法
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(hasFoucs){
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void afterTextChanged(Editable s) {
		// An empty result reaches onClearEditText whether the text was deleted by typing or by the
		// icon.
		if(mClearListener!= null ){
			if(TextUtils.isEmpty(s.toString())){
				mClearListener.onClearEditText();
			}
		}
		if(onSearchChangeListener!= null){
			onSearchChangeListener.onSearchChange(s.toString());
		}
	}

	/**
	 * 设置晃动动画
	 */
	public void setShakeAnimation() {
		this.startAnimation(shakeAnimation(5));
	}

	/**
	 * 晃动动画
	 *
	 * @param counts 1秒钟晃动多少下
	 * @return 晃动动画
	 */
	public static Animation shakeAnimation(int counts) {
		// Moves along X toward +10 and -10 pixels over 1000 ms. CycleInterpolator repeats the
		// swing counts times, so setShakeAnimation's 5 gives five back-and-forth shakes in one
		// second.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}

    /**
     * onClearClick fires only for an icon tap. onClearEditText fires for that tap and again
     * whenever the text becomes empty.
     */
    public interface OnEditClearListener{
		void onClearClick();
		void onClearEditText();
	}

	public void setOnEditClearListener(OnEditClearListener mClearListener){
		this.mClearListener = mClearListener;
	}

	public interface OnSearchChangeListener{
		void onSearchChange(String searchChange);
    }

    public void setOnSearchChangeListener(OnSearchChangeListener listener){
		this.onSearchChangeListener = listener;
    }
}
