/*
 * Hosts a two-tab screen whose fragments are created the first time their tab is chosen and are
 * then hidden or shown in one container. changeFragment is the single path for tab changes,
 * whether from onTabClicked, from a new intent's "index" extra or from the first setViewData call.
 * It also moves the selected state between the two buttons. When onTabClicked gets the btn2 view
 * and UserInfoCache reports no login, it opens the login route and returns without switching.
 */
package com.calvonex.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.base.activity.BaseBindingBaseActivity;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.fragment.HomeNewFragment;
import com.calvonex.app.databinding.MainNewActivityBinding;
import com.calvonex.app.ui.user.MineFragment;

public class MainNewActivity extends BaseBindingBaseActivity<MainNewActivityBinding> {

    HomeNewFragment homeFragment;
    MineFragment userFragment;
    private Button[] mTabs;
    private Fragment[] fragments;
    private int index;
    private int currentTabIndex = 0;

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        findViewById();

        changeFragment(currentTabIndex);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives 0, the home tab.
        int index = intent.getIntExtra("index", 0);
        changeFragment(index);
    }


    /**
     * 初始化组件
     */
    private void findViewById() {
        mTabs = new Button[2];
        mTabs[0] = mBinding.btn1;
        mTabs[1] = mBinding.btn2;
        // 把第一个tab设为选中状态
        mTabs[currentTabIndex].setSelected(true);
    }


    /**
     * button点击事件
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                index = 0;
                break;
            case R.id.btn2:
                if (!UserInfoCache.hasLogin()) {
                    ARouter.getInstance().build("/login/main/path").navigation();
                    return;
                }
                index = 1;
                break;
        }
        changeFragment(index);
    }

    /**
     * index must be 0 or 1, since mTabs has two entries. A fragment is added the first time its
     * tab is chosen and only shown afterwards, so it keeps its state across switches.
     */
    public void changeFragment(int index) {
        FragmentTransaction ft = getSupportFM().beginTransaction();
        hideFragments(ft);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeNewFragment();
                    ft.add(R.id.fragment_container, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                break;
            case 1:
                if (userFragment == null) {
                    userFragment = new MineFragment();
                    ft.add(R.id.fragment_container, userFragment);
                } else {
                    ft.show(userFragment);
                }
                break;
        }
        ft.commit();

        this.index = index;
        // Clearing the old tab before marking the new one also works when both are the same; that
        // tab ends up selected.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (userFragment != null) {
            transaction.hide(userFragment);
        }
    }

    /**
     * Picks up fragments the manager attaches on its own, such as ones restored after the activity
     * is recreated, so changeFragment shows them instead of adding a second copy.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (homeFragment == null && fragment instanceof HomeNewFragment) {
            homeFragment = (HomeNewFragment) fragment;
        }
        if (userFragment == null && fragment instanceof MineFragment) {
            userFragment = (MineFragment) fragment;
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.main_new_activity;
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }
}
