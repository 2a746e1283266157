/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectorActivity): the gallery
 * screen, here without a screen. It takes the pictures named in the system property "stub.gallery"
 * (comma-separated file paths; none by default) as the user's pick, adds them after the
 * preselected pictures (skipping paths already there) up to the maximum, writes JPEG copies of
 * pictures larger than the minimum compress size when compression was asked, and finishes with
 * RESULT_OK and the list under PictureSelector's result key. With no picture named it finishes
 * with RESULT_CANCELED. Must be declared in the app's manifest. See PictureSelector for the design.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        Intent request = getIntent();
        int theme = request.getIntExtra(PictureSelectionModel.EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);

        List<String> picked = new ArrayList<>();
        for (String path : System.getProperty("stub.gallery", "").split(",")) {
            if (!path.trim().isEmpty()) {
                picked.add(path.trim());
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        int max = request.getIntExtra(PictureSelectionModel.EXTRA_MAX_SELECT, Integer.MAX_VALUE);
        boolean compress = request.getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false);
        int quality = request.getIntExtra(PictureSelectionModel.EXTRA_COMPRESS_QUALITY, 90);
        int minCompressKb = request.getIntExtra(PictureSelectionModel.EXTRA_MIN_COMPRESS_KB, 100);

        ArrayList<LocalMedia> result = new ArrayList<>();
        Serializable preselected = request.getSerializableExtra(PictureSelectionModel.EXTRA_SELECTED);
        if (preselected instanceof List) {
            result.addAll((List<LocalMedia>) preselected);
        }
        for (String path : picked) {
            if (result.size() >= max) {
                break;
            }
            if (contains(result, path)) {
                continue;
            }
            LocalMedia media = new LocalMedia(path, mimeTypeOf(path));
            if (compress && new File(path).length() > minCompressKb * 1024L) {
                compress(media, quality);
            }
            result.add(media);
        }

        Intent data = new Intent();
        data.putExtra(PictureSelector.EXTRA_RESULT_SELECTION, result);
        setResult(RESULT_OK, data);
        finish();
    }

    private static boolean contains(List<LocalMedia> medias, String path) {
        for (LocalMedia media : medias) {
            if (path.equals(media.getPath())) {
                return true;
            }
        }
        return false;
    }

    private static String mimeTypeOf(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outMimeType != null) {
            return options.outMimeType;
        }
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        return "image/jpeg";
    }

    /** Writes a JPEG copy (screen-wide at most) into the cache; leaves the media as is on failure. */
    private void compress(LocalMedia media, int quality) {
        Bitmap bitmap = PictureSelector.decodeSampled(media.getPath(),
                getResources().getDisplayMetrics().widthPixels);
        if (bitmap == null) {
            return;
        }
        File dir = new File(getCacheDir(), "picture_compress");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(media.getPath()).getName() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                media.setCompressPath(out.getAbsolutePath());
                media.setCompressed(true);
            }
        } catch (IOException e) {
            // keep the original picture
        }
    }
}
