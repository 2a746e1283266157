/*
 * Request body with setters only: a caller fills the fields one by one, and any field left unset
 * stays null.
 */
package com.calvonex.app.baokuan.model.address;

/**
 * Request body of app/usersAddress/add. defaultState "0" is the default address, "1" not.
 */
public class AddressAddBean {

    private String userId;
    private String receiverName;
    private String phone;
    private String userAddress;
    private String userAddressDetail;
    /**
     * A String, not an int, so callers must pass "0" or "1" exactly.
     */
    private String defaultState;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserAddressDetail(String userAddressDetail) {
        this.userAddressDetail = userAddressDetail;
    }

    public void setDefaultState(String defaultState) {
        this.defaultState = defaultState;
    }
}
