/*
 * Tests the old user tab of MainActivity under Robolectric, signed in and signed out. userTab
 * clicks the tab's layout and looks up the fragment by its container id, and userInfo reads the
 * fragment's private userInfoBean field by reflection. The signed-in test marks a mobile number as
 * logged in through ResetPasswordActivityTest.loggedIn and waits until the fragment holds info
 * with that number. The signed-out test waits for the refusal toast, then checks that settings and
 * the order list still open. logOut runs after each test and clears the token in UserContext.
 */
package com.calvonex.app.ui.user;

import android.widget.Toast;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.bean.user.UserInfoBean;
import com.calvonex.app.common.UserContext;
import com.calvonex.app.ui.MainActivity;
import com.calvonex.app.ui.login.ResetPasswordActivityTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The old user tab asks for the user's info, and opens settings and the old order list. */
public class UserFragmentTest extends AppTestBase {

    @After
    public void logOut() {
        // A null token after each test stops one test's sign-in from carrying into the signed-out
        // test.
        UserContext.setToken(null);
    }

    private static UserFragment userTab(MainActivity main) {
        main.findViewById(R.id.ll_user_layout).performClick();
        waitFor(() -> true);
        return (UserFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_user);
    }

    private static UserInfoBean userInfo(UserFragment user) throws Exception {
        // getDeclaredField looks only on UserFragment itself, so renaming or moving userInfoBean
        // makes this throw NoSuchFieldException.
        Field field = UserFragment.class.getDeclaredField("userInfoBean");
        field.setAccessible(true);
        return (UserInfoBean) field.get(user);
    }

    @Test
    public void signedInTabKeepsTheUsersInfo() throws Exception {
        ResetPasswordActivityTest.loggedIn("13800000033");

        UserFragment user = userTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The info arrives after the tab opens, so the test polls until the field is set before
        // reading the mobile number.
        waitFor(() -> userInfo(user) != null);
        assertEquals("13800000033", userInfo(user).getMobile());
    }

    @Test
    public void signedOutTabShowsTheRefusalThenSettingsAndOrders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        userTab(main);
        waitFor(() -> {
            for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                // The text is read from tv_message inside the toast's own view, so the check
                // depends on toasts being built with that layout.
                if ("用户不存在，请重新登录".equals(((android.widget.TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString())) {
                    return true;
                }
            }
            return false;
        });

        // Both rows open their screens even with no signed-in user.
        main.findViewById(R.id.iv_fu_setting).performClick();
        next(UserSettingActivity.class);
        main.findViewById(R.id.ll_order_list).performClick();
        MyOrderActivity orders = next(MyOrderActivity.class);
        assertEquals("我的订单", ((android.widget.TextView) orders.findViewById(R.id.activity_title_text)).getText().toString());
    }
}
