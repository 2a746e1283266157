/*
 * Version data from the server: a number to compare with the installed build, a display name,
 * release notes, a download address and a force flag.
 */
package com.calvonex.app.bean.home;

/**
 * 版本信息（/a/version 的 data）
 */
public class VersionInfo {
    /**
     * 版本号，与 BuildConfig.VERSION_CODE 比较
     */
    private int versionNumber;
    /**
     * 版本名称
     */
    private String versionCode;
    /**
     * 更新说明
     */
    private String content;
    /**
     * 下载地址
     */
    private String url;
    /**
     * 1 为强制更新
     */
    private int force;

    /**
     * An absent value reads as 0, which is lower than any positive build version.
     */
    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * An absent flag also reads as 0, which is not the forced value.
     */
    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }
}
