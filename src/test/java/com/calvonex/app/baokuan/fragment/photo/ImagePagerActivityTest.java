/*
 * Opens the picture pager by route and checks its "n/size" counter, which view shows a picture,
 * and that tapping either view closes the pager. The list form uses URLs on the test server, and
 * the single form uses a PNG written locally.
 */
package com.calvonex.app.baokuan.fragment.photo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The picture pager with its "n/size" counter; a tap closes it. */
public class ImagePagerActivityTest extends AppTestBase {

    @Test
    public void listWithCounterAndTapCloses() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(server.url() + "/files/a.png", server.url() + "/files/b.png"));
        // Starting at position 1 of two gives the counter position + 1 over size, so "2/2".
        ARouter.getInstance().build("/image/look/path").withStringArrayList("photoList", urls).withInt("position", 1).navigation();
        ImagePagerActivity activity = next(ImagePagerActivity.class);
        TextView size = activity.findViewById(R.id.tv_size);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals("2/2", size.getText().toString());
        assertEquals(View.VISIBLE, size.getVisibility());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        // Moving the pager to page 0 updates the counter to "1/2".
        assertEquals("1/2", size.getText().toString());

        // a picture that cannot be fetched stays in the photo view, whose tap closes the pager
        View photo = activity.findViewById(R.id.photoView);
        // For a picture that cannot be fetched, photoView is visible and the tiling view is GONE.
        waitFor(() -> photo.getVisibility() == View.VISIBLE && activity.findViewById(R.id.sub_imageview).getVisibility() == View.GONE);
        photo.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void singlePictureHasNoCounterAndShowsInTilingView() throws Exception {
        File file = File.createTempFile("pict", ".png");
        file.deleteOnExit();
        // A real 40×80 PNG is written so the tiling view can decode it.
        ImageIO.write(new BufferedImage(40, 80, BufferedImage.TYPE_INT_RGB), "png", file);
        ARouter.getInstance().build("/image/look/path").withInt("type", 1).withString("photoUrl", file.getPath()).navigation();
        ImagePagerActivity activity = next(ImagePagerActivity.class);
        // With a single picture, the counter is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_size).getVisibility());

        View tiles = activity.findViewById(R.id.sub_imageview);
        waitFor(() -> tiles.getVisibility() == View.VISIBLE);
        // Once the tiling view shows the picture, photoView is GONE, so only one view is visible
        // at a time.
        assertEquals(View.GONE, activity.findViewById(R.id.photoView).getVisibility());
        tiles.performClick();
        assertTrue(activity.isFinishing());
    }
}
