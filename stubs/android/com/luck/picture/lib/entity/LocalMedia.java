/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia): one picked picture:
 * its file path, its mime type (pictureType, e.g. "image/png"), and the paths of its compressed
 * and cut copies when the picker made them. Serializable so that lists of it travel in Intents.
 * Written from this app's callers (OrderFeedbackActivity, GridImageAdapter) and the picker
 * stand-in (PictureSelectorActivity).
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final String pictureType;
    private String compressPath;
    private boolean compressed;
    private String cutPath;
    private boolean cut;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cut;
    }

    @Override
    public String toString() {
        return "LocalMedia{path=" + path + ", compressed=" + compressed + ", compressPath=" + compressPath + "}";
    }
}
