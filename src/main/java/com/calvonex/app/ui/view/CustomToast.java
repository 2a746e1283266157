/*
 * Toast whose view is inflated from toast_msg. The constructor keeps the message TextView so the
 * setText overloads write into it. The static showMakeText overloads build a plain Toast with the
 * same layout, set its text and duration, and return it without showing it, so the caller must
 * call show.
 */
package com.calvonex.app.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calvonex.app.R;

public class CustomToast extends Toast {

	/**
	 * This toast's own message view, which setText writes into.
	 */
	private TextView tv;
	public CustomToast(Context context) {
		super(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.toast_msg, null);
		tv = (TextView) view.findViewById(R.id.tv_message);
		setView(view);
	}

	/**
	 * Unlike the constructor, this builds a plain Toast with its own inflated view, so the text is
	 * fixed once it is returned.
	 */
	public static Toast showMakeText(Context context, String text, int duration) {

		Toast result = new Toast(context);

		LayoutInflater inflate = LayoutInflater.from(context);
		View view = inflate.inflate(R.layout.toast_msg, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_message);
		result.setView(view);
		tv.setText(text);
		result.setDuration(duration);

		return result;
	}

	public static Toast showMakeText(Context context, int resId, int duration) {

		Toast result = new Toast(context);

		LayoutInflater inflate = LayoutInflater.from(context);
		View view = inflate.inflate(R.layout.toast_msg, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_message);
		result.setView(view);
		tv.setText(resId);
		result.setDuration(duration);

		return result;
	}

	/**
	 * Toast's own setText expects the view that makeText creates, so these overloads write
	 * straight into the inflated message view.
	 */
	public void setText(CharSequence s) {

		tv.setText(s);
	}

	public void setText(int resId) {

		tv.setText(resId);
	}
}
