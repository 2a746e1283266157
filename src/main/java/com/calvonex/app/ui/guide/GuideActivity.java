/*
 * Shows a full-screen walkthrough of three image pages in a ViewPager, with a row of indicator
 * dots beneath them. GuidePageChangeListener highlights the dot for the selected page. On the last
 * page it hides the dots and shows the go button. The button either records that the walkthrough
 * has been seen and forwards to LoginActivity, or just closes the screen, depending on the "type"
 * extra. initViews fills groupViews and mPageSize, which the listener reads, so initViews must run
 * before any page change.
 */
package com.calvonex.app.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvonex.app.R;
import com.calvonex.app.ui.login.LoginActivity;
import com.calvonex.app.utils.PreferencesUtil;
import com.calvonex.app.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements View.OnClickListener {
    private Context mContext;
    private ViewPager mVpGuide;
    private Button mBtnGo;
    /**
     * Launch mode taken from the "type" intent extra. 0, which is also the value when the extra is
     * absent, means the first-run flow that ends at login. Any other value means the screen just
     * closes.
     */
    private int type = 0;
    private LinearLayout guide_group;
    /**
     * Page count used by the listener to spot the last page. With three pages the last index is 2.
     */
    private int mPageSize;
    //指引页显示圆点存放在数组对象内
    private ImageView[] groupViews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Hides the status bar so the pages fill the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        type = getIntent().getIntExtra("type", 0);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        mVpGuide = (ViewPager) findViewById(R.id.vp_guide);
        mBtnGo = (Button) findViewById(R.id.btn_go);
        guide_group = (LinearLayout) findViewById(R.id.guide_group);
        // Starts hidden because page 0 is shown first. onPageSelected only brings the button back
        // once the last page is reached.
        mBtnGo.setVisibility(View.GONE);
        mBtnGo.setOnClickListener(this);
        // Pages are built in code as plain images, all with the same background. The first two
        // share this activity as click listener, but onClick only acts on the button id.
        ImageView ivGuide1 = new ImageView(this);
        ivGuide1.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ivGuide1.setBackgroundResource(R.mipmap.icon_splash);
        ivGuide1.setOnClickListener(this);
        ImageView ivGuide2 = new ImageView(this);
        ivGuide2.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ivGuide2.setBackgroundResource(R.mipmap.icon_splash);
        ivGuide2.setOnClickListener(this);
        ImageView ivGuide3 = new ImageView(this);
        ivGuide3.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ivGuide3.setBackgroundResource(R.mipmap.icon_splash);
        List<View> viewList = new ArrayList<>();
        viewList.add(ivGuide1);
        viewList.add(ivGuide2);
        viewList.add(ivGuide3);
        // The adapter works on these same view instances, so each page view exists once and is
        // only attached or detached.
        mVpGuide.setAdapter(new GuideViewPagerAdapter(viewList));
        mVpGuide.setOnPageChangeListener(new GuidePageChangeListener());

        mPageSize = viewList.size();
        groupViews = new ImageView[viewList.size()];
        // Clears the dot row first so any dots already in it are not doubled.
        guide_group.removeAllViews();
        for (int i = 0; i < groupViews.length; i++) {
            //小圆点显示的间距处理
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 10 px right margin, since setMargins takes pixels, spacing the dots apart.
            params.setMargins(0, 0, 10, 0);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            //第一张设置选中
            if (i == 0) {
                imageView.setBackgroundResource(R.mipmap.page_indicator_focused1);
            } else {
                imageView.setBackgroundResource(R.mipmap.page_indicator1);
            }
            groupViews[i] = imageView;
            guide_group.addView(groupViews[i]);
        }
    }

    @Override
    public void onClick(View v) {
        // Only btn_go is handled. Clicks on the page images fall into default and do nothing.
        switch (v.getId()) {
            case R.id.btn_go: {
                if (type == 0) {
                    // The flag is saved before forwarding, so it is already stored when
                    // LoginActivity starts.
                    setGuided();
                    UIHelper.forwardStartActivity(mContext, LoginActivity.class, null, true);
                    // overridePendingTransition is called right after the start or finish it
                    // should animate.
                    overridePendingTransition(R.anim.anim_startactivity_left_in,
                            R.anim.anim_startactivity_left_out);
                } else {
                    // Any non-zero type just closes this screen and returns to whatever opened it.
                    finish();
                    overridePendingTransition(R.anim.anim_startactivity_left_in,
                            R.anim.anim_startactivity_left_out);
                }
                break;
            }
            default:
                break;
        }
    }


    /********************
     * ViewPager的监听类
     *****************/
    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            // Resets every dot on each change, so exactly one is highlighted. Position indexes
            // groupViews directly, which relies on one dot per page.
            for (int i = 0; i < groupViews.length; i++) {
                if (i == position) {
                    groupViews[i].setBackgroundResource(R.mipmap.page_indicator_focused1);
                } else {
                    groupViews[i].setBackgroundResource(R.mipmap.page_indicator1);
                }
            }
            // With three pages, position 2 hides the dots and shows the button. Swiping back to 1
            // restores the dots and hides the button.
            if (position == mPageSize - 1) {
                guide_group.setVisibility(View.GONE);
                mBtnGo.setVisibility(View.VISIBLE);
            } else {
                guide_group.setVisibility(View.VISIBLE);
                mBtnGo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 为了实现用户仅第一次安装软件时使用向导页面，此处设置已经显示过向导页面
     */
    private void setGuided() {
        // Stores "isFirstIn" as false in the settings.
        PreferencesUtil preferencesUtil= new PreferencesUtil(mContext);
        preferencesUtil.setSettingParam("isFirstIn", false);
    }

    /**
     * Pages over a fixed list of prebuilt views rather than inflating new ones per position.
     */
    private class GuideViewPagerAdapter extends PagerAdapter {
        private List<View> mListViews;

        public GuideViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override  
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same instance that instantiateItem added for this position.
            container.removeView(mListViews.get(position));
        }

        @Override  
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the view to the container and returns the view itself as the page key.
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override  
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because the key returned for each page is the view
            // itself.
            return view == object;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view references when the activity is destroyed.
        mVpGuide = null;
        mBtnGo = null;
    }
}
