/*
 * Lets the user pick a date and time on five cyclic wheels (year, month, day, hour, minute) and
 * hands the result to an OnTimeClicklistener when OK is tapped. Each constructor stores its
 * options and then calls bindView, which sizes the window, finds the views and calls initWheel.
 * initWheel takes the start time from the caller's array or the system clock, builds the adapters,
 * positions the wheels and hides rows according to type. The shared scrollListener rewrites
 * selectTime whenever a wheel stops, and onClick passes that array on.
 */
package com.calvonex.app.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calvonex.app.R;
import com.calvonex.app.ui.view.wheelView.WheelView;
import com.calvonex.app.ui.view.wheelView.adapter.NumericWheelAdapter;
import com.calvonex.app.utils.DateUtil;

import java.util.Calendar;

/**
 * 时间选择 dialog
 */
public class TimeDialog extends Dialog implements android.view.View.OnClickListener {

    private WheelView yearView;
    private WheelView monthView;
    private WheelView dayView;
    private WheelView hourView;
    private WheelView minView;
    private Button btnTime;
    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter dayAdapter;
    private NumericWheelAdapter hourAdapter;
    private NumericWheelAdapter minsAdapter;
    /**
     * Holds year, month 1–12, day 1–31, hour and minute at indexes 0–4. After setStartTime it is
     * the same array object as timeInt, so scrolling writes into it.
     */
    private int[] selectTime;
    /**
     * Starting time in the same layout. It is either the caller's currTime array itself or one
     * built from the system clock.
     */
    private int[] timeInt;
    /**
     * Year wheel item 0 stands for curYear - MIN_YEAR_COUNT.
     */
    private int curYear;
    private int[] currTime;
    private String systemTime;
    public Context context;
    private OnTimeClicklistener onTimeClicklistener;
    private View relevanceView;
    private LinearLayout time_layout;
    private LinearLayout month_day_layout;

    /**
     * Number of years the wheel reaches before and after curYear. With the defaults 0 and 10 it
     * covers curYear to curYear + 10, which is eleven items.
     */
    private int MIN_YEAR_COUNT = 0;
    private int MAX_YEAR_COUNT = 10;
    private int type = 0; // 0表示默认，1隐藏时间，2同时隐藏月日和时间

    public TimeDialog(Context context) {
        super(context, R.style.myDialog);
        this.context = context;
        bindView();
    }

    public TimeDialog(Context context, int[] currTime) {
        super(context, R.style.myDialog);
        this.context = context;
        this.currTime = currTime;
        bindView();
    }

    public TimeDialog(Context context, int[] currTime, int minCount, int maxCount) {
        super(context, R.style.myDialog);
        this.context = context;
        this.currTime = currTime;
        this.MIN_YEAR_COUNT = minCount;
        this.MAX_YEAR_COUNT = maxCount;
        bindView();
    }

    public TimeDialog(Context context, int[] currTime, int minCount, int maxCount, int type) {
        super(context, R.style.myDialog);
        this.context = context;
        this.currTime = currTime;
        this.MIN_YEAR_COUNT = minCount;
        this.MAX_YEAR_COUNT = maxCount;
        this.type = type;
        bindView();
    }

    private void bindView() {
        setContentView(R.layout.dialog_time);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The cast requires the context to be an Activity. The width is 85% of the display, for
        // example 1080 px gives 918.
        params.width = (int) (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.dialog_anim_style);
        window.setAttributes(params);
        btnTime = (Button) findViewById(R.id.btn_time_ok);
        btnTime.setOnClickListener(this);
        yearView = (WheelView) findViewById(R.id.wheel_year);
        monthView = (WheelView) findViewById(R.id.wheel_month);
        dayView = (WheelView) findViewById(R.id.wheel_day);
        hourView = (WheelView) findViewById(R.id.wheel_hours);
        minView = (WheelView) findViewById(R.id.wheel_min);
        time_layout = (LinearLayout) findViewById(R.id.time_layout);
        month_day_layout = (LinearLayout) findViewById(R.id.month_day_layout);
        initWheel();
    }

    private void initWheel() {
        selectTime = new int[6];
        curYear = Calendar.getInstance().get(Calendar.YEAR);
        systemTime = DateUtil.getDateStr("yyyyMMddHHmmss");

        // A supplied currTime needs at least five entries, with its year inside the wheel's range
        // and month 1–12.
        if (currTime != null) {
            timeInt = currTime;
        } else {
            initTime();
        }
        yearAdapter = new NumericWheelAdapter(context, curYear - MIN_YEAR_COUNT, curYear + MAX_YEAR_COUNT);
        yearView.setViewAdapter(yearAdapter);
        yearView.setCyclic(true);
        yearView.addScrollingListener(scrollListener);

        monthAdapter = new NumericWheelAdapter(context, 1, 12, "%02d");
        monthView.setViewAdapter(monthAdapter);
        monthView.setCyclic(true);
        monthView.addScrollingListener(scrollListener);

        // The day adapter is sized for the starting year and month before setStartTime, so the
        // initial day index falls inside its range.
        dayAdapter = new NumericWheelAdapter(context, 1, DateUtil.getDay(timeInt[0], timeInt[1]), "%02d");
        dayView.setViewAdapter(dayAdapter);
        dayView.setCyclic(true);
        dayView.addScrollingListener(scrollListener);

        hourAdapter = new NumericWheelAdapter(context, 0, 23, "%02d");
        hourView.setViewAdapter(hourAdapter);
        hourView.setCyclic(true);
        hourView.addScrollingListener(scrollListener);

        minsAdapter = new NumericWheelAdapter(context, 0, 59, "%02d");
        minView.setViewAdapter(minsAdapter);
        minView.setCyclic(true);
        minView.addScrollingListener(scrollListener);

        // Must run after all five adapters are set, because it positions the wheels by item index.
        setStartTime();

        yearView.setVisibleItems(3);
        monthView.setVisibleItems(3);
        dayView.setVisibleItems(3);
        hourView.setVisibleItems(3);
        minView.setVisibleItems(3);

        // The layouts stay visible for type 0 or any other value; only 1 and 2 hide rows.
        if (type == 1) {
            time_layout.setVisibility(View.GONE);
        } else if (type == 2) {
            month_day_layout.setVisibility(View.GONE);
            time_layout.setVisibility(View.GONE);
        }
    }

    WheelView.OnWheelScrollListener scrollListener = new WheelView.OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {
        }

        public void onScrollingFinished(WheelView wheel) {
            // All five wheels are read whenever any wheel stops. The day wheel is then rebuilt for
            // the chosen year and month, which brings a day past the month's end back to its last
            // day, and the day is read again.
            selectTime[0] = yearView.getCurrentItem() + curYear - MIN_YEAR_COUNT;
            selectTime[1] = monthView.getCurrentItem() + 1;
            selectTime[2] = dayView.getCurrentItem() + 1;
            selectTime[3] = hourView.getCurrentItem();
            selectTime[4] = minView.getCurrentItem();
            initDay(selectTime[0], selectTime[1]);
            selectTime[2] = dayView.getCurrentItem() + 1;
        }
    };

    // 设置初始时间的方法
    private void setStartTime() {
        // Aliasing timeInt means the caller's currTime, when one was given, is updated by later
        // scrolls and is the array returned on OK.
        selectTime = timeInt;
        // Inverse of the scroll mapping. With MIN_YEAR_COUNT 1 and timeInt[0] = curYear + 2, the
        // year wheel goes to item 3.
        yearView.setCurrentItem(timeInt[0] - curYear + MIN_YEAR_COUNT);
        monthView.setCurrentItem(timeInt[1] - 1);
        dayView.setCurrentItem(timeInt[2] - 1);
        hourView.setCurrentItem(timeInt[3]);
        minView.setCurrentItem(timeInt[4]);
    }

    private void initTime() {
        timeInt = new int[6];
        // "yyyyMMddHHmmss" gives a fixed 14-character string, so the cuts at 4, 6, 8, 10 and 12
        // split it into year, month, day, hour, minute and second.
        timeInt[0] = Integer.valueOf(systemTime.substring(0, 4));
        timeInt[1] = Integer.valueOf(systemTime.substring(4, 6));
        timeInt[2] = Integer.valueOf(systemTime.substring(6, 8));
        timeInt[3] = Integer.valueOf(systemTime.substring(8, 10));
        timeInt[4] = Integer.valueOf(systemTime.substring(10, 12));
        timeInt[5] = Integer.valueOf(systemTime.substring(12, 14));
    }

    private void initDay(int year, int month) {
        // Called on every wheel stop, so the day adapter is rebuilt each time, even when the year
        // and month are unchanged.
        dayAdapter = new NumericWheelAdapter(context, 1, DateUtil.getDay(year, month), "%02d");
        dayView.setViewAdapter(dayAdapter);

    }

    public interface OnTimeClicklistener {
        void onclick(View view, int[] time);
    }

    public void setOnTimeClicklistener(OnTimeClicklistener onTimeClicklistener) {
        this.onTimeClicklistener = onTimeClicklistener;
    }

    public void setRelevanceView(View relevanceView) {
        this.relevanceView = relevanceView;
    }

    /**
     * Pads single digits with a leading zero, so 7 becomes "07" and 12 stays "12".
     */
    private String formatDate(int timeUnit) {
        if (timeUnit < 10)
            return "0" + timeUnit;
        else
            return String.valueOf(timeUnit);
    }

    /**
     * The listener gets relevanceView, which is null unless setRelevanceView was called, and the
     * selectTime array itself. The dialog closes whether or not a listener is set.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_time_ok) {
            if (onTimeClicklistener != null) {
                onTimeClicklistener.onclick(relevanceView, selectTime);
            }
            dismiss();
        }
    }
}
