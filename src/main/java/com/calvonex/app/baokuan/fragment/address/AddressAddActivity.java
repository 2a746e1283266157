/*
 * Collects a new shipping address from four text fields and a switch, checks that each field is
 * filled in, and hands the values to the presenter. When the presenter reports success through
 * getAddressAdd, the entered values are packed into a list item bean. That bean goes back to the
 * caller as the "bean" extra with RESULT_OK, and the screen closes. The edit callback from the
 * shared view contract does nothing here.
 */
package com.calvonex.app.baokuan.fragment.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.base.activity.BaseBindMvpBaseActivity;
import com.calvonex.app.baokuan.contract.IAddressAddContract;
import com.calvonex.app.baokuan.contract.presenter.AddressAddPresenter;
import com.calvonex.app.baokuan.databinding.AddressAddActivityBinding;
import com.calvonex.app.baokuan.model.address.AddressListRespsonseBean;
import com.calvonex.app.baokuan.utils.AppToastUtil;

public class AddressAddActivity extends BaseBindMvpBaseActivity<AddressAddPresenter, AddressAddActivityBinding>
        implements IAddressAddContract.IView {

    @Override
    protected int requestLayoutId() {
        return R.layout.address_add_activity;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        setTitle("设置地址");
        mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    /**
     * Each field is trimmed before it is checked, so input made only of spaces counts as empty.
     * The checks run in screen order and only the first missing field gets a toast, then the save
     * stops.
     */
    private void save() {
        String userName = mBinding.etUserName.getText().toString().trim();
        String userPhone = mBinding.etUserPhone.getText().toString().trim();
        String userAddress = mBinding.etUserAddress.getText().toString().trim();
        String userAddressLocation = mBinding.etUserAddressLocation.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            AppToastUtil.showMessage("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(userPhone)) {
            AppToastUtil.showMessage("请输入收货人联系电话");
            return;
        }
        if (TextUtils.isEmpty(userAddress)) {
            AppToastUtil.showMessage("请输入省市区");
            return;
        }
        if (TextUtils.isEmpty(userAddressLocation)) {
            AppToastUtil.showMessage("请输入详情地址");
            return;
        }

        // The switch's checked state is sent along with the four trimmed fields. The outcome comes
        // back later through getAddressAdd.
        presenter.getAddressAdd(userName, userPhone, userAddress,
                userAddressLocation, mBinding.btSwitch.isChecked());
    }

    @Override
    public void getAddressAdd(String receiverName, String phone, String userAddress, String userAddressDetail) {
        Intent intent = new Intent();
        //这块没有返回地址id,先将就把
        AddressListRespsonseBean.ResultsBean.ListBean bean =
                new AddressListRespsonseBean.ResultsBean.ListBean();
        // Only the four text values are set on the bean. Every other property keeps its default.
        bean.setReceiverName(receiverName);
        bean.setPhone(phone);
        bean.setUserAddress(userAddress);
        bean.setUserAddressDetail(userAddressDetail);

        // A caller that started this screen for a result reads the new address from the "bean"
        // extra.
        intent.putExtra("bean", bean);
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    /**
     * Left empty because this screen only adds addresses.
     */
    @Override
    public void getAddressEdit() {

    }
}
