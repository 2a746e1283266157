/*
 * GridView that, when its layout height is WRAP_CONTENT, measures with an AT_MOST spec of the
 * largest size, so its height covers every row; any other height keeps normal measuring and
 * scrolling.
 */
package com.calvonex.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class MyGridView extends GridView {
	
	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		// The declared height decides: MATCH_PARENT or a fixed size passes the parent's spec
		// through unchanged.
		if(layoutParams.height==ViewGroup.LayoutParams.WRAP_CONTENT){
			int expandSpec =MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec,expandSpec);
		}else{
			super.onMeasure(widthMeasureSpec,heightMeasureSpec);
		}
		
	}
	
}
