/*
 * Gson target of the banner reply: a list of entries, each holding only a picture URL that
 * GlideImageLoader passes to Glide.
 */
package com.calvonex.app.baokuan.model.entity;

import java.util.List;

/**
 * Reply of app/rotation/v2/list: the banner pictures.
 */
public class RotationBean {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
