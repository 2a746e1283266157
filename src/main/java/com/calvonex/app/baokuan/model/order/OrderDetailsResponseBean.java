/*
 * Gson target of one order's detail. results wraps a ResultsBean with the order's status and
 * delivery flag, the goods, price and quantity, and the shop's name, address and phone. It also
 * holds the buyer's contact and address and the pick-up deadline fields. Every member is a getter,
 * so the object is only read as received.
 */
package com.calvonex.app.baokuan.model.order;

/**
 * Reply of app/order/getOrderDetail.
 */
public class OrderDetailsResponseBean {

    /**
     * Null if the reply has no results object; missing fields keep Gson's defaults, so ints read 0
     * and strings read null.
     */
    private ResultsBean results;

    public ResultsBean getResults() {
        return results;
    }

    public static class ResultsBean {
        private String id;
        /**
         * Status is text while postFlag is an int, so compare status as a string, not a number.
         */
        private String status;
        /**
         * 10 = pick up at the shop, 20 = delivered.
         */
        private int postFlag;
        private String shoperName;
        private String goodsName;
        /**
         * The amount paid as a double; ArithUtils.df turns e.g. 25.0 into "25.00" for display.
         */
        private double actualPrice;
        private int goodsNum;
        private String goodsImg;
        private String shopAddress;
        private String shopPhone;
        private String userAddress;
        private String userDetailAddress;
        private String userName;
        private String phone;
        /**
         * createTime and useLastValidTime stay as the server's text, with no parsing into dates
         * here.
         */
        private String createTime;
        /**
         * 20 = no pick-up time limit.
         */
        private int goodsUseCountDown;
        /**
         * Read together with goodsUseCountDown: when that is 20, no pick-up limit applies and this
         * value bounds nothing.
         */
        private String useLastValidTime;
        private String remark;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public int getPostFlag() {
            return postFlag;
        }

        public String getShoperName() {
            return shoperName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getActualPrice() {
            return actualPrice;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getUserDetailAddress() {
            return userDetailAddress;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getGoodsUseCountDown() {
            return goodsUseCountDown;
        }

        public String getUseLastValidTime() {
            return useLastValidTime;
        }

        public String getRemark() {
            return remark;
        }
    }
}
