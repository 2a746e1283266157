/*
 * Carries a server-side failure message and numeric code through Retrofit's IOException path.
 * GSonResponseBodyConverter throws it, and HttpFunc reads getInfo and getErrorCode.
 */
package com.calvonex.app.baokuan.net.http;

import java.io.IOException;

public class ServiceException extends IOException {

    private String info;
    private int errorCode;

    public ServiceException(String detailMessage, int errorCode) {
        super(detailMessage);
        this.info = detailMessage;
        this.errorCode = errorCode;
    }

    public String getInfo() {
        return info;
    }

    /**
     * errorCode stays at its default of 0.
     */
    public ServiceException(String detailMessage) {
        super(detailMessage);
        this.info = detailMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
