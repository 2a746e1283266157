/*
 * Holds the Gson-read reply for one product's detail. results wraps a single ResultsBean with the
 * goods name, prices, delivery and pick-up limit fields, pictures and the shop's name and address.
 * Every field has only a getter except collectFlag, which has a setter and no getter.
 */
package com.calvonex.app.baokuan.model.entity;

import java.util.List;

/**
 * Reply of app/goods/getGoodsDetail: one product with its shop.
 */
public class GoodDetailResponseBean {

    /**
     * Null when the reply carries no results object, because Gson leaves absent fields at their
     * defaults.
     */
    private ResultsBean results;

    public ResultsBean getResults() {
        return results;
    }

    public static class ResultsBean {
        private String id;
        private String goodsName;
        /**
         * Prices arrive as doubles; ArithUtils.df turns one into two-decimal text, e.g. 9.9 gives
         * "9.90".
         */
        private double goodsPrice;
        private double goodsRetailPrice;
        /**
         * 10 = pick up at the shop, 20 = delivered.
         */
        private int postFlag;
        private int collectFlag;
        private int buyNum;
        private int limitBuyNum;
        private String shopName;
        private String shopAddress;
        private String firstShowImg;
        /**
         * 10 = hours (useCountDownTime), 20 = no limit, 30 = three months, 40 = one month, 50 = 7 days.
         */
        private int useCountDown;
        /**
         * Text rather than a number, so the hour count used in the useCountDown 10 case must be
         * parsed by the caller.
         */
        private String useCountDownTime;
        /**
         * A JSON array of text/image rows, or plain text.
         */
        private String goodsDetail;
        /**
         * Gson fills this from a JSON array; it stays null, not empty, when the reply leaves it
         * out.
         */
        private List<String> imgs;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public double getGoodsRetailPrice() {
            return goodsRetailPrice;
        }

        public int getPostFlag() {
            return postFlag;
        }

        /**
         * Lets the client change the collect state in place; Gson sets fields directly and does
         * not need this setter.
         */
        public void setCollectFlag(int collectFlag) {
            this.collectFlag = collectFlag;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public int getLimitBuyNum() {
            return limitBuyNum;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getFirstShowImg() {
            return firstShowImg;
        }

        public int getUseCountDown() {
            return useCountDown;
        }

        public String getUseCountDownTime() {
            return useCountDownTime;
        }

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
