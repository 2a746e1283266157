/*
 * Settings screen with a back-arrow toolbar. The logout row opens a confirmation dialog. The
 * know-more, privacy and rules rows open web pages through the "/webview/home/path" route, each
 * with its own "webUrl" extra. Confirming logout clears the cached user, finishes this activity
 * and navigates to the main route with index 0. The user-info row's handler is empty.
 */
package com.calvonex.app.ui.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.base.activity.BaseBindingBaseActivity;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.databinding.ActivityUserSettingBinding;

public class UserSettingActivity extends BaseBindingBaseActivity<ActivityUserSettingBinding> {
    /**
     * Returns true for every launch state.
     */
    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        getToolbar().setIcon(R.mipmap.ic_button_back);
        setTitle("设置");
        mBinding.llExitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExit("是否确定退出登录？");
            }
        });
        mBinding.llKnowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each web row differs only in the fragment part of the URL it passes to the same
                // webview route.
                ARouter.getInstance().build("/webview/home/path")
                        .withString("webUrl", "http://pc.app.example/#/more").navigation();

            }
        });
        mBinding.llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBinding.llPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/webview/home/path")
                        .withString("webUrl", "http://pc.app.example/#/privacy").navigation();

            }
        });
        mBinding.llUserRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/webview/home/path")
                        .withString("webUrl", "http://pc.app.example/#/merchant").navigation();
            }
        });
    }

    @Override
    protected boolean isToolBarEnable() {
        return true;
    }

    /**
     * 退出登录确认
     *
     * @param msg 提示内容
     */
    private void showExit(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setTitle("提示").setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cache is cleared before navigating, so screens that check
                // UserInfoCache.hasLogin, such as MineFragment, stop requesting user info.
                // Finishing first keeps this page out of the back stack behind the main screen.
                UserInfoCache.clearUserInfo();
                UserSettingActivity.this.getActivityContext().finish();
                ARouter.getInstance().build("/main/home/path").withInt("index",0).navigation();
            }
        });
        // A null listener still closes the dialog when cancel is tapped, because dialog buttons
        // close it by default.
        builder.setNegativeButton("取消", null);
        builder.show();
    }
    @Override
    protected int requestLayoutId() {
        return R.layout.activity_user_setting;
    }
}
