/*
 * Lays out numbered text tags in wrapping rows. loadLableData stores the list and calls initLable,
 * deferring it with post while the view has no measured width. initLable rebuilds all children: it
 * measures each tag in a detached ruler view, adds it to the current horizontal row if it fits in
 * the remaining width, and otherwise starts a new row. Each added item is also appended to views,
 * so the click and touch listeners report its position in that list with its text. Listeners and
 * margins must be set before loading, because they are applied while items are built.
 */
package com.calvonex.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * Description:  流式布局  搜索关键字排列
 */
public class LableLinearLayout extends LinearLayout {

    private Context mContext;

    private int itemMargins = 60; //item间隔
    private int lineMargins = 30; // 行间隔
    private List<String> mTags = null; //标签组
    private int itemResource = -1;

    private ArrayList<View> views = new ArrayList<View>();

    private OnLableClickListener lableClickListener;
    private OnLableTouchListener lableTouchListener;


    public LableLinearLayout(Context context) {
        super(context);
        mContext = context;
    }

    public LableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private void initLable() {
        // Removing old rows first makes a reload replace the layout instead of appending to it.
        if (getChildCount() > 0){
            removeAllViews();
        }
        // The width comes from the last measure pass; loadLableData waits for the first one.
        if (mTags != null && mTags.size() != 0) {
            // views is cleared together with the rows, so listener indexes restart at 0 for the
            // new list.
            views.clear();
            //去除内边距后的可用宽度
            int width = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
            //当前行剩余宽度
            int lvWidth = width;

            //当前行的linear
            LinearLayout rulerLinear;
            //设置一下每一项linear的params
            LayoutParams params;
            // The context is cast to Activity, so this layout must be created with an Activity
            // context or this line throws ClassCastException.
            LayoutInflater mInflater = ((Activity) mContext).getLayoutInflater();
            //用于测量每一项宽度的view
            View view;
            // This view is never attached. It is reused only to measure each tag with its number,
            // so widths match those of the real items.
            view = mInflater.inflate(R.layout.item_lable, null);
            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // One params object is shared by every item and gives each a right margin of
            // itemMargins.
            params.setMargins(0, 0, itemMargins, 0);

            // The first row has no top margin. Rows created later use rulerLinearParams, which
            // adds lineMargins on top.
            rulerLinear = new LinearLayout(mContext);
            rulerLinear.setLayoutParams(new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            rulerLinear.setOrientation(HORIZONTAL);
            addView(rulerLinear);
            LayoutParams rulerLinearParams =
                    new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            rulerLinearParams.setMargins(0, lineMargins, 0, 0);

            String tag;
            for (int i = 0; i < mTags.size(); i++) {
                tag = mTags.get(i);
                // Numbers are 1-based, so the first tag shows "1".
                tv_num.setText(i + 1 + "");
                tv_name.setText(tag);
                // UNSPECIFIED specs let the item report its natural width with no limit.
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());

                // Example with a width of 1000 and itemMargins of 60, for tags 400, 400 and 300
                // wide. After the first tag, 540 is left. The second fits because 540 is greater
                // than 400, leaving 80. The third does not fit, so a new row starts and 640 is
                // left. A tag wider than the whole row still goes into a new row by itself.
                if (lvWidth > (view.getMeasuredWidth())) {
                    addItemView(mInflater, rulerLinear, params, tag,i+1 + "");
                } else {//当前行剩余宽度放不下这个标签
                    //把上一个LinearLayout最后一个item的marginRight 设置成为0，
                    //创建一个新的linear继续添加item
                    resetTextViewMarginsRight(rulerLinear);
                    rulerLinear = new LinearLayout(mContext);
                    rulerLinear.setLayoutParams(rulerLinearParams);
                    rulerLinear.setOrientation(HORIZONTAL);
                    addItemView(mInflater, rulerLinear, params, tag,i+1 + "");
                    addView(rulerLinear);
                    //构建新的linear lvWidth重置
                    lvWidth = width;
                }

                // The remaining width drops by the item's width plus its right margin.
                lvWidth = (int) (lvWidth - (view.getMeasuredWidth()) + 0.5F) - itemMargins;
            }
            // The loop trims a row's trailing margin only when that row closes, so the last row is
            // trimmed here.
            resetTextViewMarginsRight(rulerLinear);
        }
    }

    /**
     * Empty rows are left alone. Otherwise the last child's params are replaced by fresh
     * WRAP_CONTENT params with zero margins.
     */
    private void resetTextViewMarginsRight(LinearLayout rulerLinear) {
        if (rulerLinear.getChildCount() == 0) {
            return;
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
        rulerLinear.getChildAt(rulerLinear.getChildCount() - 1).setLayoutParams(params);
    }

    private void addItemView(LayoutInflater mInflater, LinearLayout rulerLinear, LayoutParams params,
                             final String tag, final String no) {
        View textView = mInflater.inflate(R.layout.item_lable, null);
        TextView tv_num = (TextView) textView.findViewById(R.id.tv_num);
        TextView tv_name = (TextView) textView.findViewById(R.id.tv_name);
        tv_num.setText(no);
        tv_name.setText(tag);
        // The tag text is stored on the view so the listeners can read it back.
        textView.setTag(tag);
        if (lableClickListener != null) {
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) v.getTag();
                    // The index comes from views, which holds the items in tag order across all
                    // rows, so it is 0-based and one less than the number shown.
                    lableClickListener.lableClick(v, views.indexOf(v), tag);
                }
            });
        }
        if (lableTouchListener != null) {
            textView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    String s = (String) v.getTag();
                    return lableTouchListener
                            .lableTouch(v, views.indexOf(v), s, event);
                }
            });
        }
        views.add(textView);
        rulerLinear.addView(textView, params);
    }

    public void loadLableData(List<String> tags) {
        // initLable reads mTags when it runs, so a deferred run uses whichever list was loaded
        // last.
        mTags = tags;
        if (getMeasuredWidth() == 0) {
            // Not measured yet: the tags are placed once the first layout has given the width.
            post(new Runnable() {
                @Override
                public void run() {
                    initLable();
                }
            });
        } else {
            initLable();
        }
    }

    /**
     * Margins are read only while items are built, so changes take effect on the next
     * loadLableData.
     */
    public void setItemMargins(int itemMargins) {
        this.itemMargins = itemMargins;
    }

    public void setItemlayout(int layout) {
        itemResource = layout;
    }

    public void setLineMargins(int lineMargins) {
        this.lineMargins = lineMargins;
    }

    public void setOnLableClickListener(OnLableClickListener lableClickListener) {
        this.lableClickListener = lableClickListener;
    }

    public void setOnLableTouchListener(OnLableTouchListener lableTouchListener) {
        this.lableTouchListener = lableTouchListener;
    }

    public interface OnLableClickListener {
        public void lableClick(View v, int index, String content);
    }

    public interface OnLableTouchListener {
        public boolean lableTouch(View v, int index, String text, MotionEvent event);
    }
}
