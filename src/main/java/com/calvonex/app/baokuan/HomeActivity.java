/*
 * Shows the home screen by giving the activity_home layout to its base activity. It styles the
 * status bar, sets the title and, on a fresh start, places one HomeFragment in the frame
 * container. It accepts any launch data and turns the base toolbar off.
 */
package com.calvonex.app.baokuan;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calvonex.app.baokuan.base.activity.BaseBindingBaseActivity;
import com.calvonex.app.baokuan.databinding.ActivityHomeBinding;
import com.calvonex.app.baokuan.fragment.HomeFragment;
import com.gyf.immersionbar.ImmersionBar;

public class HomeActivity extends BaseBindingBaseActivity<ActivityHomeBinding> {
    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The status bar is tinted red and the content fits the system windows; navigation bar
        // handling is left off.
        ImmersionBar.with(this).statusBarColor(R.color.color_red_F43142).fitsSystemWindows(true).navigationBarEnable(false).init();
        setTitle("首页");
        // On a restore with saved state the fragment manager brings the fragment back itself.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // The tag string is the handle for finding this fragment in the manager later, and it
            // differs from the class name.
            transaction.add(R.id.frameLayout, new HomeFragment(), "BlankFragment");
            transaction.commit();
        }
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }
}
