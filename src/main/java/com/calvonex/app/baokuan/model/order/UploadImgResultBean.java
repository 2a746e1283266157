package com.calvonex.app.baokuan.model.order;

/**
 * Reply of common/upload: results is the URL of the stored file.
 */
public class UploadImgResultBean {

    private String results;

    public String getResults() {
        return results;
    }
}
