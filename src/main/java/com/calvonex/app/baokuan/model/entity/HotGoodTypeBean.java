package com.calvonex.app.baokuan.model.entity;

import java.util.List;

/**
 * Reply of app/goodsType/V2/hotGoodsType: the goods types of a community.
 */
public class HotGoodTypeBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String id;
        private String typeName;
        /**
         * Client-side selection flag of the tab row.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
