/*
 * Edits an existing address, reusing the add layout and the same presenter type. The form is
 * filled in from the presenter's getInfo() record, and the switch is checked when that record's
 * default state is 0. On save, the trimmed fields are checked in the same order as on the add
 * screen, then sent together with the record id. The presenter's edit callback closes the screen
 * without returning any data.
 */
package com.calvonex.app.baokuan.fragment.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.base.activity.BaseBindMvpBaseActivity;
import com.calvonex.app.baokuan.contract.IAddressAddContract;
import com.calvonex.app.baokuan.contract.presenter.AddressAddPresenter;
import com.calvonex.app.baokuan.databinding.AddressAddActivityBinding;
import com.calvonex.app.baokuan.utils.AppToastUtil;

public class AddressEditActivity extends BaseBindMvpBaseActivity<AddressAddPresenter, AddressAddActivityBinding>
        implements IAddressAddContract.IView {

    @Override
    protected int requestLayoutId() {
        return R.layout.address_add_activity;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        setTitle("设置地址");
        // getInfo() must already hold the record when setViewData runs. Each field reads it again,
        // and a null record would throw here.
        mBinding.etUserName.setText(presenter.getInfo().getReceiverName());
        mBinding.etUserPhone.setText(presenter.getInfo().getPhone());
        mBinding.etUserAddress.setText(presenter.getInfo().getUserAddress());
        mBinding.etUserAddressLocation.setText(presenter.getInfo().getUserAddressDetail());

        mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        // A default state of 0 maps to checked, and any other value maps to unchecked.
        mBinding.btSwitch.setChecked(presenter.getInfo().getDefaultState() == 0);
    }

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

        // The numeric id is turned into text by string concatenation before it is sent with the
        // edited fields and the switch state.
        presenter.getAddressEdit(presenter.getInfo().getId() + "", userName, userPhone, userAddress,
                userAddressLocation, mBinding.btSwitch.isChecked());
    }

    /**
     * The screen finishes without setting a result, so a caller that started it for a result gets
     * RESULT_CANCELED and must reload on its own.
     */
    @Override
    public void getAddressEdit() {
        finish();
    }

    /**
     * Left empty because this screen only edits addresses.
     */
    @Override
    public void getAddressAdd(String receiverName, String phone, String userAddress, String userAddressDetail) {

    }
}
