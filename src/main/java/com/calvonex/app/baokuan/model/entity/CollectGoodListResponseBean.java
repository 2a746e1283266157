/*
 * Read-only model of the collected goods reply: results.list holds one ListBean per item. Nothing
 * here sets results or list, so either stays null unless the reply parser fills it. Numbers that
 * are not filled stay 0.
 */
package com.calvonex.app.baokuan.model.entity;

import java.util.List;

/**
 * Reply of app/goods/getCollectGoodList: group-buy goods with collected counts.
 */
public class CollectGoodListResponseBean {

    /**
     * May be null, and getResults().getList() would then throw NullPointerException.
     */
    private ResultsBean results;

    public ResultsBean getResults() {
        return results;
    }

    public static class ResultsBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String goodsName;
            /**
             * Kept as a double, so binary rounding can show in sums or raw output. Format it
             * before display.
             */
            private double goodsPrice;
            private String img;
            /**
             * Raw int flags, passed to callers unchanged.
             */
            private int postFlag;
            private int chainFlag;
            /**
             * Both counts are plain ints, and no relation between them is enforced here.
             */
            private int collectNum;
            private int collectedNum;

            public String getGoodsName() {
                return goodsName;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public String getImg() {
                return img;
            }

            public int getPostFlag() {
                return postFlag;
            }

            public int getChainFlag() {
                return chainFlag;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public int getCollectedNum() {
                return collectedNum;
            }
        }
    }
}
