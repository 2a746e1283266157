/*
 * Collects request parameters as name/value pairs in two parallel lists and copies them onto the
 * inherited request when buildParams runs; the URL is stored per instance.
 */
package com.calvonex.app.access.base;

import com.calvonex.app.http.base.BaseRequest;
import com.calvonex.app.http.base.CommonResult;
import com.calvonex.app.http.base.IReturnCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicRequest<T extends CommonResult> extends BaseRequest<T> {

    private String url;

    /**
     * Index i of paramValues belongs to index i of paramNames; addParam keeps both lists the same
     * length, and a duplicate key is stored twice.
     */
    protected List<Object> paramValues = new ArrayList<>();
    protected List<String> paramNames = new ArrayList<>();

    public BasicRequest(IReturnCallback<T> callback) {
        super(callback);
    }

    @Override
    public void buildParams() {

        int index = 0;
        for (String paramName : paramNames) {
            request.addParam(paramName, paramValues.get(index++));
        }
    }

    public void addParam(String key, Object value) {
        paramNames.add(key);
        paramValues.add(value);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getTypeURL() {
        return url;
    }

}
