package com.calvonex.app.baokuan.model.address;

/**
 * Request body of app/community/binding: binds the user to a community.
 */
public class AddressBindingBean {

    private String openId;
    private String userId;
    private String communityId;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }
}
