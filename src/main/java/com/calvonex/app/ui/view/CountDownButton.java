/*
 * Button that runs a per-second countdown in its label. start saves the current label and text
 * color, disables the button and runs a CountTimer, whose ticks write the remaining seconds into
 * the label. When the timer ends, initDefaultBtn cancels it, restores the saved label and
 * re-enables the button, and then the finish listener is called. Each constructor sets up a
 * 60-second timer, and initTime replaces it with a different length.
 */
package com.calvonex.app.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 可设置时间的倒计时按钮
 *   获取 CountDownButton 按钮后 先调用 initTime 设置间隔时间   之后调用 start() 方法 开始
 *   需要回调的话 使用 setCountFinishListener 设置回调
 */
public class CountDownButton extends Button {
	/**
	 * 不可用状态的文字颜色 用于倒计时中
	 */
	private int NOT_USE = 0xFFCCCCCC;
	/**
	 * 默认的结束时间
	 */
	private int COUNT_TIME = 60 * 1000;
	/**
	 * 初始显示的内容
	 */
	private String OLD_NAME;
	/**
	 * 初始显示的内容颜色
	 */
	private int OLD_COLOR;
	/**
	 * 是否改变按钮文字颜色
	 */
	private boolean ENABLED_CHANGE_TEXT_COLOR = false;
	/**
	 * 倒计时按钮
	 */
	private CountTimer countTimer;
	private OnCountFinishListener countFinishListener;

	public CountDownButton(Context context) {
		super(context);
		initTime(COUNT_TIME);
	}

	public CountDownButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTime(COUNT_TIME);
	}

	public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initTime(COUNT_TIME);
	}

	/**
	 * 设置倒计时的时间
	 * @param countTime 倒计时总时长(毫秒)
	 */
	public void initTime(long countTime) {
		// The 1000 ms interval gives one tick per second. When called from a constructor, the
		// label captured here is the one set from XML.
		countTimer = new CountTimer(countTime, 1000);
		OLD_NAME = getText().toString();
		OLD_COLOR = getTextColors().getDefaultColor();
	}

	/**
	 	* 计时开始
	 */
	public void start() {
		if (countTimer != null) {
			// The label is captured again here, so text changed after construction is the text
			// restored at the end.
			OLD_NAME = getText().toString();
			OLD_COLOR = getTextColors().getDefaultColor();
			this.setEnabled(false);
			countTimer.start();
		}
	}

	public void onFinish(){
		if (countTimer != null) {
			// This runs the end logic at once: the button is reset and the listener is called as
			// if the countdown had ended.
			countTimer.onFinish();
		}
	}
	/**
	 	* 计时取消
	 */
	public void onCancel(){
		if (countTimer != null) {
			countTimer.cancel();
		}
	}


	@Override
	public void destroyDrawingCache() {
		super.destroyDrawingCache();
		// A drawing-cache teardown also stops any countdown and restores the idle label.
		initDefaultBtn();
	}

	public void initDefaultBtn() {
		if (countTimer != null) {
			countTimer.cancel();
		}
		this.setText(OLD_NAME);
		this.setEnabled(true);
	}

	public OnCountFinishListener getCountFinishListener() {
		return countFinishListener;
	}

	public void setCountFinishListener(OnCountFinishListener countFinishListener) {
		this.countFinishListener = countFinishListener;
	}

	public class CountTimer extends CountDownTimer {
		public CountTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			initDefaultBtn();
			if (countFinishListener != null)
				countFinishListener.onFinish(CountDownButton.this);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// millisUntilFinished 为剩余时间，按秒显示
			String msg = "已发送("+millisUntilFinished /1000+ "S)";
			setText(msg);
		}
	}

	public interface OnCountFinishListener {
		void onFinish(View v);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The text turns grey only when ENABLED_CHANGE_TEXT_COLOR is on; enabling again brings
		// back the color saved by start or initTime.
		if (ENABLED_CHANGE_TEXT_COLOR)
			setTextColor(enabled ? OLD_COLOR : NOT_USE);
	}
}
