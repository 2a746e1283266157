/*
 * Gson target of one page of the user's orders. results wraps a list of ListBean rows, each with
 * the order id, status, delivery flag, picture, shop name, goods name and quantity. Only status
 * has a setter, so a row's status can change in place while the rest stays as received.
 */
package com.calvonex.app.baokuan.model.order;

import java.util.List;

/**
 * Reply of app/order/v2/getOrderList.
 */
public class OrderListResponseBean {

    private ResultsBean results;

    public ResultsBean getResults() {
        return results;
    }

    public static class ResultsBean {
        /**
         * Null if the reply omits list; an empty page is an empty list only when the server sends
         * [].
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            /**
             * "20" paid, "25" shipped, "30" done, "40".."70" after-sale states.
             */
            private String status;
            /**
             * 10 = pick up at the shop, 20 = delivered.
             */
            private int postFlag;
            private String imgUrl;
            private String shoperName;
            /**
             * Reads 0 when the row lacks goodsNum.
             */
            private int goodsNum;
            private String goodsName;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Changes the row's status text in place, so the held list can show a new state
             * without fetching the page again.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public int getPostFlag() {
                return postFlag;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getShoperName() {
                return shoperName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public String getGoodsName() {
                return goodsName;
            }
        }
    }
}
