/*
 * Gson target of one page of the goods list. results wraps a list of ListBean rows, each holding a
 * product's id, picture, delivery flag, name, price and order count. All members are read through
 * getters only.
 */
package com.calvonex.app.baokuan.model.entity;

import java.util.List;

/**
 * Reply of app/goods/v2/getGoodsList: one page of goods.
 */
public class GoodListResponseBean {

    private ResultsBean results;

    public ResultsBean getResults() {
        return results;
    }

    public static class ResultsBean {
        /**
         * Null when the reply omits list; an empty page is an empty list only if the server sends
         * [].
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String goodsId;
            private String img;
            /**
             * 10 = pick up at the shop, 20 = delivered.
             */
            private int postFlag;
            private String goodsName;
            /**
             * Price as a double; ArithUtils.df shows e.g. 12.5 as "12.50".
             */
            private double goodsPrice;
            private int orderNum;

            public String getGoodsId() {
                return goodsId;
            }

            public String getImg() {
                return img;
            }

            public int getPostFlag() {
                return postFlag;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public int getOrderNum() {
                return orderNum;
            }
        }
    }
}
