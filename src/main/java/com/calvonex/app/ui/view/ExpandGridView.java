/*
 * GridView that measures its height with an AT_MOST spec of the largest size, so it reports the
 * full height of all its rows instead of scrolling inside a smaller box.
 */
package com.calvonex.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandGridView extends GridView {

	public ExpandGridView(Context context) {
		super(context);
	}

	public ExpandGridView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// MAX_VALUE shifted right by 2 is the largest size that fits in a MeasureSpec's 30 size
		// bits without spilling into the mode bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, expandSpec);

	}
}
