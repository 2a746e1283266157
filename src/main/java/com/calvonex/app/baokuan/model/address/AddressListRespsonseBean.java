/*
 * Read-only model of the address list reply: results.list holds one ListBean per address. Nothing
 * in these classes sets results or list, so either stays null unless the reply parser fills it.
 * Only ListBean is Serializable, so a single address can travel in an Intent extra, but the outer
 * objects cannot.
 */
package com.calvonex.app.baokuan.model.address;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of app/usersAddress/list: the user's delivery addresses.
 */
public class AddressListRespsonseBean {

    /**
     * May be null if the reply carries no results, and then getResults().getList() throws
     * NullPointerException.
     */
    private ResultsBean results;

    public ResultsBean getResults() {
        return results;
    }

    public static class ResultsBean {
        /**
         * May be null or empty when the user has no saved address.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One address; handed between screens as a Serializable extra.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String receiverName;
            private String phone;
            private String userAddress;
            private String userAddressDetail;
            /**
             * 0 = default address.
             */
            private int defaultState;

            public String getId() {
                return id;
            }

            public String getReceiverName() {
                return receiverName;
            }

            /**
             * Setters exist only for the shown text fields. id and defaultState can only come from
             * the reply.
             */
            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getUserAddress() {
                return userAddress;
            }

            public void setUserAddress(String userAddress) {
                this.userAddress = userAddress;
            }

            public String getUserAddressDetail() {
                return userAddressDetail;
            }

            public void setUserAddressDetail(String userAddressDetail) {
                this.userAddressDetail = userAddressDetail;
            }

            public int getDefaultState() {
                return defaultState;
            }
        }
    }
}
