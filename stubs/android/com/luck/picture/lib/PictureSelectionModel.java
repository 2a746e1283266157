/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel): the options of one
 * gallery pick, set in a chain and sent with forResult(requestCode) to the stand-in gallery
 * PictureSelectorActivity (see PictureSelector for the design). The options that only shape the
 * library's gallery screen (span count, preview, camera, camera path, image format, synchronous
 * compression) are accepted and have nothing to act on here. Written from this app's callers
 * (OrderFeedbackActivity).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {

    static final String EXTRA_MAX_SELECT = "maxSelectNum";
    static final String EXTRA_SELECTED = "selectionMedia";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_COMPRESS_QUALITY = "compressQuality";
    static final String EXTRA_MIN_COMPRESS_KB = "minimumCompressSize";
    static final String EXTRA_THEME = "theme";

    private final Activity mActivity;
    private int mThemeId;
    private int mMaxSelectNum = 9;
    private int mMinSelectNum;
    private int mSelectionMode = 2;
    private boolean mCompress;
    private int mCompressQuality = 90;
    private int mMinimumCompressSize = 100;
    private ArrayList<LocalMedia> mSelection = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.mActivity = activity;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        this.mThemeId = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.mMinSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /** 1: a single picture, 2: several. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffixType) {
        return this;
    }

    /** Pictures shown as already picked; the result holds them plus the new pick. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.mSelection = selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        this.mCompress = isCompress;
        return this;
    }

    /** JPEG quality (0-100) of compressed copies. */
    public PictureSelectionModel cropCompressQuality(int quality) {
        this.mCompressQuality = quality;
        return this;
    }

    /** Pictures up to this size in KB are not compressed. */
    public PictureSelectionModel minimumCompressSize(int size) {
        this.mMinimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(mActivity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT, mSelectionMode == 1 ? 1 : Math.max(mMaxSelectNum, mMinSelectNum));
        intent.putExtra(EXTRA_SELECTED, mSelection);
        intent.putExtra(EXTRA_COMPRESS, mCompress);
        intent.putExtra(EXTRA_COMPRESS_QUALITY, mCompressQuality);
        intent.putExtra(EXTRA_MIN_COMPRESS_KB, mMinimumCompressSize);
        intent.putExtra(EXTRA_THEME, mThemeId);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
