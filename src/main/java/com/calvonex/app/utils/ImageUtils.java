/*
 * Shrinks an image file for upload. The size is read without decoding pixels, and a power-of-two
 * sample size is chosen from it. The sampled bitmap is then written as JPEG to a new temp file. If
 * the image can't be decoded or the write fails, the original file is returned.
 */
package com.calvonex.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * 把图片缩到长边不超过 1280px，以 JPEG（质量 80）写进临时文件并返回该文件；
     * 不能解码的文件原样返回
     */
    public static File compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the width and height; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles until the long side fits, e.g. 4000 px gives 2000 and then 1000, so the sample
        // is 4; at 1280 px or less it stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        try {
            // A new file with a generated name in the default temp directory.
            File out = File.createTempFile("upload", ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            } finally {
                fos.close();
            }
            return out;
        } catch (IOException e) {
            return new File(path);
        } finally {
            // Runs on every path once a bitmap exists, so its memory is freed whether or not
            // writing succeeded.
            bitmap.recycle();
        }
    }
}
