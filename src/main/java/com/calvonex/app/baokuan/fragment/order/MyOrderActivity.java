/*
 * Hosts the order list screen: five MyOrderFragment pages, each built with its own status and
 * postFlag pair, in a ViewPager paired with a tab strip of matching titles. Tab taps and page
 * swipes are wired to move each other, so the two stay in step either way. The starting page comes
 * from the intent's "position" extra, both at first setup and when a later intent reaches this
 * same instance.
 */
package com.calvonex.app.baokuan.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.adapters.ViewPagerAdapter;
import com.calvonex.app.baokuan.base.activity.BaseBindingBaseActivity;
import com.calvonex.app.baokuan.databinding.OrderActivityBinding;
import com.calvonex.app.baokuan.model.order.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MyOrderActivity extends BaseBindingBaseActivity<OrderActivityBinding> {
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"全部", "待发货", "待收货", "待自提", "已完成"};

    private ArrayList<Fragment> data = new ArrayList<>();

    /**
     * Index of the page to show, taken from the "position" extra and 0 when the extra is absent;
     * it is used directly as both tab and page index, so it must fall in 0..4.
     */
    private int position = 0;

    @Override
    protected boolean checkData(Bundle bundle) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.order_activity;
    }

    @Override
    protected void setViewData(Bundle bundle) {
        setTitle("订单列表");

        position = getIntent().getIntExtra("position", 0);

        // Page order must match the tab order below, since page i is shown under tab i; the first
        // page gets two empty strings, the rest the listed status and postFlag codes.
        data.add(MyOrderFragment.newInstance("", ""));
        data.add(MyOrderFragment.newInstance("20", "20"));
        data.add(MyOrderFragment.newInstance("25", "20"));
        data.add(MyOrderFragment.newInstance("20", "10"));
        data.add(MyOrderFragment.newInstance("30", ""));

        mTabEntities.add(new TabEntity("全部"));
        mTabEntities.add(new TabEntity("待发货"));
        mTabEntities.add(new TabEntity("待收货"));
        mTabEntities.add(new TabEntity("待自提"));
        mTabEntities.add(new TabEntity("已完成"));

        mBinding.tabLayout.setTabData(mTabEntities);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), data);
        mBinding.viewpager.setAdapter(adapter);

        // Swiping the pager moves the tab indicator; the tab listener below does the reverse.
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                mBinding.tabLayout.setCurrentTab(position);

            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mBinding.viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // The start index is applied to both widgets so the tab and the page agree from the first
        // frame.
        mBinding.tabLayout.setCurrentTab(position);
        mBinding.viewpager.setCurrentItem(position);
        // With five pages a limit of 4 keeps every page alive while switching, so each fragment
        // keeps its loaded list instead of being rebuilt.
        mBinding.viewpager.setOffscreenPageLimit(4);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the selected page changes here; the fragment list and listeners built in
        // setViewData are left as they are.
        position = intent.getIntExtra("position", 0);

        mBinding.tabLayout.setCurrentTab(position);
        mBinding.viewpager.setCurrentItem(position);

    }
}
