/*
 * Shows the signed-in user's profile on the "mine" screen. setViewData wires the settings icon and
 * the order row to router paths. Each time the fragment becomes visible, onSupportVisible restyles
 * the status bar and, if the cache reports a login, asks the presenter for user info. The
 * presenter's reply arrives in getUserInfoSuccess, which fills in the avatar, nickname and phone,
 * so returning to this screen refreshes the profile.
 */
package com.calvonex.app.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.base.fragment.BaseBindingMvpFragment;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.model.user.UserBean;
import com.calvonex.app.baokuan.utils.ImageLoaderUtil;
import com.calvonex.app.baokuan.utils.RegexUtil;
import com.calvonex.app.contract.login.MinePresenter;
import com.calvonex.app.contract.mine.IMineContract;
import com.calvonex.app.databinding.MineFragmentBinding;
import com.gyf.immersionbar.ImmersionBar;

public class MineFragment extends BaseBindingMvpFragment<MinePresenter, MineFragmentBinding> implements IMineContract.IView {
    @Override
    protected int requestLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/user/setting/path").navigation();
            }
        });
        mBinding.llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order list route receives 0 under "position"; what that value selects is
                // decided by the target screen.
                ARouter.getInstance().build("/order/list/path").withInt("position",0).navigation();
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visible event, so the white status bar with dark icons is restored after
        // another screen has changed it.
        ImmersionBar.with(this,  true)
                .statusBarColor(R.color.color_white_FFFFFF) //设置顶部状态的颜色
                .fitsSystemWindows(true)
                .navigationBarEnable(false)
                .statusBarDarkFont(true,0.2f)
                .init();
        // When the user is not logged in, no request is made and the header keeps whatever the
        // layout defines.
        if (UserInfoCache.hasLogin()) {
            presenter.getUserInfo();
        }
    }

    /**
     * Called with the presenter's result. The avatar falls back to the icon_user_head drawable
     * through the loader options.
     */
    @Override
    public void getUserInfoSuccess(UserBean data) {
        //个人头像
        ImageLoaderUtil.getImageLoader(getActivityContext())
                .load(data.getAvatar())
                .apply(ImageLoaderUtil.displayImageOptions(R.drawable.icon_user_head))
                .into(mBinding.ivUserPhoto);
        //昵称
        mBinding.tvUserName.setText(data.getNickname() + "");
        // An empty or null phone leaves the phone view untouched, so it keeps its earlier text.
        // Otherwise RegexUtil.phoneNoHide formats the number before it is shown.
        if (!TextUtils.isEmpty(data.getPhone())) {
            //手机号
            mBinding.tvUserPhone.setText(RegexUtil.phoneNoHide(data.getPhone()));
        }
    }
}
