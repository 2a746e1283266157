/*
 * Older user tab built on findViewById. initView finds four views and sends all their clicks to
 * onClick. On each onResume, and each time the fragment is shown again, loadData shows a loading
 * dialog and requests user info through userAccess with this fragment's handler. The reply comes
 * back as a message to handleStateMessage, which closes the dialog and then either stores the bean
 * or shows the error text.
 */
package com.calvonex.app.ui.user;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.R;
import com.calvonex.app.bean.user.UserInfoBean;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.http.base.CommonResult;
import com.calvonex.app.http.base.dyna.DynaCommonResult;
import com.calvonex.app.ui.basic.BaseFragment;
import com.calvonex.app.utils.UIHelper;

public class UserFragment extends BaseFragment implements View.OnClickListener {

    private ImageView iv_fu_setting;
    private LinearLayout ll_fu_vip;
    private TextView tv_fu_all_order;
    private LinearLayout ll_order_list;
    //全局数据
    private UserInfoBean userInfoBean;


    @Override
    protected int initLayout() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView(View view) {
        iv_fu_setting = view.findViewById(R.id.iv_fu_setting);
        iv_fu_setting.setOnClickListener(this);
        ll_fu_vip = view.findViewById(R.id.ll_fu_vip);
        ll_fu_vip.setOnClickListener(this);
        tv_fu_all_order = view.findViewById(R.id.tv_fu_all_order);
        tv_fu_all_order.setOnClickListener(this);
        ll_order_list = view.findViewById(R.id.ll_order_list);
        ll_order_list.setOnClickListener(this);
    }

    @Override
    protected void initListener(View view) {
    }

    @Override
    public void onClick(View view) {
        // Only the settings icon and the order list row act. The vip row and the all-orders text
        // are registered but fall through without doing anything.
        switch (view.getId()) {
            case R.id.iv_fu_setting:
                startActivity(new Intent(mContext, UserSettingActivity.class));
                break;
            case R.id.ll_order_list:
                UIHelper.forwardStartActivity(mContext, MyOrderActivity.class, null, false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
        initSystemBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment again through a transaction calls onHiddenChanged rather than
        // onResume, so the reload here covers tab switches.
        if (!hidden) {
            loadData();
        }
    }

    private void loadData() {
        showLodingDialog();
        userAccess.getUserInfo(getHandler());
    }



    private void initSystemBar() {
    }


    @Override
    protected void handleStateMessage(Message message, CommonResult r) {
        // The dialog is dismissed before dispatch, so the success path, the error path and any
        // other message id all close it.
        this.dimssDialog();
        super.handleStateMessage(message, r);
        switch (message.what) {
            case MessageId.MESSAGE_ID_1_END:// 加载数据成功
                // The result is cast to DynaCommonResult and its data is parsed as UserInfoBean,
                // which is kept only in the userInfoBean field.
                userInfoBean = ((DynaCommonResult) r).getData(UserInfoBean.class);
                break;
            case MessageId.MESSAGE_ID_1_ERR: // 加载数据失败
                showToast(r.msg);
                break;
        }
    }


}
