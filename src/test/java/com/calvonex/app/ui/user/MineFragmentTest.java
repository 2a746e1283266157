/*
 * Shows MainNewActivity's mine tab for a user set up at the test server: the base class's signIn
 * runs first, profile then stores a nickname, phone and avatar for that openId, and mineTab opens
 * the tab. The header is checked once the profile request has completed, and the settings and
 * orders rows are checked through the activities they start. One test shows the profile being
 * requested again on each return to the tab, another that an unknown user id leaves the header
 * empty and shows the server's message.
 */
package com.calvonex.app.ui.user;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.fragment.order.MyOrderActivity;
import com.calvonex.app.ui.MainNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's profile header from app/user/queryUserInfo, settings and my orders. */
public class MineFragmentTest extends AppTestBase {

    /** A 2x2 PNG as a data URL, so the avatar decodes without a network fetch. */
    private static final String AVATAR = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==";

    /**
     * Posting to the login endpoint with the profile fields sets them for this openId; posting
     * again updates the same user, as the refetch test shows.
     */
    private static void profile(String openId, String nickname) {
        Map<String, String> body = new HashMap<>();
        body.put("openId", openId);
        body.put("nickname", nickname);
        body.put("phone", "13812345678");
        body.put("avatar", AVATAR);
        post("app/user/login", body);
    }

    private static MainNewActivity mineTab() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        main.findViewById(R.id.btn2).performClick();
        waitFor(() -> true);
        return main;
    }

    private static String text(MainNewActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static Intent started() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Waits for a start, then removes it so the next call sees the start after it.
        waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    @Test
    public void showsProfileAndOpensSettingsAndOrders() {
        signIn("wx-mine-j9");
        profile("wx-mine-j9", "阿梅");
        MainNewActivity main = mineTab();

        // The phone 13812345678 is shown with its first three and last four digits kept:
        // 138****5678.
        waitFor(() -> "138****5678".equals(text(main, R.id.tvUserPhone)));
        assertEquals("阿梅", text(main, R.id.tvUserName));
        ImageView avatar = main.findViewById(R.id.ivUserPhoto);
        // Glide keeps its request on the view; it is complete only when the avatar itself is shown
        waitFor(() -> avatar.getTag() instanceof Request && ((Request) avatar.getTag()).isComplete());

        main.findViewById(R.id.ivSetting).performClick();
        assertEquals(UserSettingActivity.class.getName(), started().getComponent().getClassName());
        main.findViewById(R.id.llOrder).performClick();
        Intent orders = started();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The default -1 makes a missing extra fail; the orders row sends position 0.
        assertEquals(0, orders.getIntExtra("position", -1));
    }

    @Test
    public void profileIsFetchedAgainEachTimeTheTabShows() {
        signIn("wx-mine-again");
        profile("wx-mine-again", "旧名");
        MainNewActivity main = mineTab();
        waitFor(() -> "旧名".equals(text(main, R.id.tvUserName)));

        // The tab is left before the profile changes, so showing btn2 again is what triggers the
        // new request.
        main.findViewById(R.id.btn1).performClick();
        profile("wx-mine-again", "新名");
        main.findViewById(R.id.btn2).performClick();
        waitFor(() -> "新名".equals(text(main, R.id.tvUserName)));
        // The refetched profile also replaces the cached one.
        assertEquals("新名", UserInfoCache.getUserInfoBean().getNickname());
    }

    @Test
    public void unknownUserShowsServerMessageAndEmptyHeader() {
        // An id the server has no user for.
        UserInfoCache.saveUserId("no-such-user");
        MainNewActivity main = mineTab();
        waitFor(() -> "用户不存在，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(main, R.id.tvUserName));
        assertEquals("", text(main, R.id.tvUserPhone));
        // The cached bean exists but holds no nickname after the failed fetch.
        assertNull(UserInfoCache.getUserInfoBean().getNickname());
    }
}
