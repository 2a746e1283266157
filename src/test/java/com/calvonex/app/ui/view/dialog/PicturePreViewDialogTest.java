/*
 * Tests PicturePreViewDialog. The first test writes an 8×6 PNG to a temp file with ImageIO, shows
 * the dialog, and passes the file's path. It waits until the loading view is gone, expects a
 * decoded BitmapDrawable, and expects the cancel button to close the dialog. The second test
 * passes a path that is never created. It expects a toast with the loading_picture_err text and
 * the loading view hidden.
 */
package com.calvonex.app.ui.view.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The preview shows a local picture and closes on cancel; a missing one gives a toast. */
public class PicturePreViewDialogTest extends AppTestBase {

    @Test
    public void showsLocalPictureAndCloses() throws Exception {
        File png = File.createTempFile("preview", ".png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PicturePreViewDialog dialog = new PicturePreViewDialog(activity);
        dialog.show();
        dialog.setData(png.getAbsolutePath());
        ImageView photo = dialog.findViewById(R.id.photo_image);
        View loading = dialog.findViewById(R.id.photo_image_loading);
        // The loading view disappears whether the load worked or failed, so the drawable check
        // below is what tells the two apart.
        waitFor(() -> loading.getVisibility() == View.GONE);
        // The decoded picture, not the error shape.
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);

        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void missingPictureShowsError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PicturePreViewDialog dialog = new PicturePreViewDialog(activity);
        dialog.show();
        // Nothing writes none.png, so the dialog is handed a missing file.
        dialog.setData(new File(activity.getCacheDir(), "none.png").getAbsolutePath());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals(activity.getString(R.string.loading_picture_err), text.getText().toString());
        // The loading view is hidden on failure too, not left spinning.
        assertEquals(View.GONE, dialog.findViewById(R.id.photo_image_loading).getVisibility());
    }
}
