package com.calvonex.app.ui.user;

import android.os.Handler;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.R;
import com.calvonex.app.ui.MainActivity;
import com.calvonex.app.ui.basic.BaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;

/** J33: the old user tab opens settings and the old order list, and shows the user-info message. */
public class UserFragmentTest extends AppTestBase {

    @Test
    public void settingsOrdersAndUserInfoMessage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_user_layout).performClick();
        waitFor(() -> true);
        UserFragment user = (UserFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_user);

        main.findViewById(R.id.iv_fu_setting).performClick();
        next(UserSettingActivity.class);
        main.findViewById(R.id.ll_order_list).performClick();
        MyOrderActivity orders = next(MyOrderActivity.class);
        assertEquals("我的订单", ((android.widget.TextView) orders.findViewById(R.id.activity_title_text)).getText().toString());

        // The user-info reply (an /app/... path, so under 536870914) reaches the tab and its
        // message is shown: here the server does not know the user.
        Method getHandler = BaseFragment.class.getDeclaredMethod("getHandler");
        getHandler.setAccessible(true);
        ShadowToast.reset();
        user.userAccess.getUserInfo((Handler) getHandler.invoke(user));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户不存在，请重新登录", ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());
    }
}
