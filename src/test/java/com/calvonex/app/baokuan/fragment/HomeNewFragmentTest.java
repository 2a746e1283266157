/*
 * Drives the home tab of MainNewActivity and provides static helpers that
 * AddressSelectActivityTest reuses. start() sets a screen up and records its controller in the
 * shared started list. finishScreens() runs after each test here and in the picker test; it takes
 * every recorded screen through pause, stop and destroy, empties the list and clears the
 * stub.location property the tests set. The list helpers read adapter data through
 * BaseQuickAdapter and turn data positions into adapter rows, and nextStarted() takes the next
 * activity launch the application queued.
 */
package com.calvonex.app.baokuan.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.fragment.address.AddressSelectActivityTest;
import com.calvonex.app.baokuan.fragment.product.ProductDeatilsActivity;
import com.calvonex.app.baokuan.model.entity.CommunityResponseBean;
import com.calvonex.app.baokuan.model.entity.GoodListResponseBean;
import com.calvonex.app.baokuan.model.entity.HotGoodTypeBean;
import com.calvonex.app.baokuan.model.event.LoginEvent;
import com.calvonex.app.ui.MainNewActivity;
import com.calvonex.app.ui.login.LoginNewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of MainNewActivity. */
public class HomeNewFragmentTest extends AppTestBase {

    /** The started screens, destroyed after each test so their EventBus registrations end. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        finishScreens();
    }

    public static void finishScreens() {
        for (ActivityController<?> c : started) {
            // Pause, stop and destroy follow the activity lifecycle order, and clearing the list
            // afterwards keeps a controller from being torn down twice.
            c.pause().stop().destroy();
        }
        started.clear();
        System.clearProperty("stub.location");
    }

    public static <T extends Activity> T start(Class<T> type) {
        // setup() runs create, start and resume until the screen is visible, and finishScreens
        // destroys only screens that were added to started.
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        started.add(c);
        return c.get();
    }

    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The names of the goods, types or communities a list adapter holds. */
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Items are told apart by class: goods types give their type name and nearby
            // communities give their name. Every other item is cast to a goods entry, so an item
            // of an unexpected class throws ClassCastException.
            names.add(item instanceof HotGoodTypeBean.ResultsBean ? ((HotGoodTypeBean.ResultsBean) item).getTypeName()
                    : item instanceof CommunityResponseBean.ResultsBean.NearbyBean ? ((CommunityResponseBean.ResultsBean.NearbyBean) item).getName()
                    : ((GoodListResponseBean.ResultsBean.ListBean) item).getGoodsName());
        }
        return names;
    }

    /** Taps the row of this data position (after the header, if any), scrolling it into view. */
    public static void clickRow(RecyclerView list, int position) {
        // With one header, data position 1 becomes adapter row 2; with no header the two numbers
        // are the same.
        int row = position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(row);
        // scrollToPosition only asks for a scroll, so the wait polls until the row has a bound
        // holder before the row is clicked.
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The condition already holds, so this call serves only as a settle step after the tap;
        // the same idiom follows scrolls and result hand-backs.
        waitFor(() -> true);
    }

    /** Scrolls to the end of the list, which shows the load-more row. */
    public static void scrollToEnd(RecyclerView list) {
        // getItemCount includes rows beyond the data, so the last index reaches past the final
        // goods.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
    }

    public static int bannerPages(Activity activity) {
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.cbBanner)).getChildAt(0);
        // The count stays 0 until the pager has an adapter, which lets callers poll for the page
        // total.
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    public static Intent nextStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peek leaves the launch queued while polling, and getNextStartedActivity then removes it,
        // so each launch is returned only once.
        waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    @Test
    public void nearestCommunityTypesBannerGoodsPagingAndRefresh() {
        System.setProperty("stub.location", "30.20846,120.21145");
        signIn("wx-home-new");
        MainNewActivity main = start(MainNewActivity.class);
        TextView address = main.findViewById(R.id.tvAddress);
        RecyclerView tabs = main.findViewById(R.id.tabRecyclerView);
        RecyclerView grid = main.findViewById(R.id.mRecyclerView);
        // The tabs are checked only after both the community name in the address bar and the first
        // goods have arrived.
        waitFor(() -> "滨江星城".equals(address.getText().toString()) && names(grid).size() == 1);
        assertEquals(Arrays.asList("水果生鲜", "日用百货"), names(tabs));
        assertTrue(((HotGoodTypeBean.ResultsBean) ((BaseQuickAdapter<?, ?>) tabs.getAdapter()).getItem(0)).isCheck());
        assertEquals("有机草莓 1斤", names(grid).get(0));
        waitFor(() -> bannerPages(main) == 2);

        // A type tap reloads its first page; the end of the list brings the next page, then an
        // empty page ends load-more.
        clickRow(tabs, 1);
        waitFor(() -> names(grid).size() == 10);
        assertEquals("抽纸 24包", names(grid).get(0));
        scrollToEnd(grid);
        waitFor(() -> names(grid).size() == 11);
        assertEquals("湿巾 10包", names(grid).get(10));
        scrollToEnd(grid);
        // The second scroll adds no goods, so the adapter count settles at 12: the 11 goods plus
        // one row outside the data.
        waitFor(() -> grid.getAdapter().getItemCount() == 1 + 11);

        // Pull-refresh (at the top of the list) loads the first page of the same type again.
        SmartRefreshLayout refresh = main.findViewById(R.id.mRefreshLayout);
        grid.scrollToPosition(0);
        refresh.autoRefresh();
        // The refresh is over once the grid is back to the 10 goods of the first page and the
        // layout is idle again.
        waitFor(() -> names(grid).size() == 10 && refresh.getState() == RefreshState.None);

        // Logged in, a goods tap opens its details.
        clickRow(grid, 1);
        // The launch is consumed without running the details screen, and its productId must be the
        // id of the goods at data position 1.
        Intent details = nextStarted();
        assertEquals(ProductDeatilsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1244826632460435463", details.getStringExtra("productId"));
    }

    @Test
    public void noFixClosesProgressAndPicksOnPicker() {
        System.setProperty("stub.location", "none");
        grantLocation();
        signIn("wx-home-nofix");
        MainNewActivity main = start(MainNewActivity.class);
        // without a fix the progress closes and the picker opens; the picker locates by itself
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The property is cleared before the picker runs, so the picker's own locating is not held
        // to the none value.
        System.clearProperty("stub.location");
        AddressSelectActivityTest.pickNearby(main, 0);
        waitFor(() -> names(main.findViewById(R.id.mRecyclerView)).size() == 3);
    }

    @Test
    public void goodsWithAnotherPostFlagShowWithoutBadge() {
        // postFlag returns the previous flag, and the finally block puts it back so later tests
        // find the goods as before.
        int was = server.postFlag("1244826632460435457", 0);
        try {
            System.setProperty("stub.location", "30.20846,120.21145");
            signIn("wx-home-flag");
            RecyclerView grid = start(MainNewActivity.class).findViewById(R.id.mRecyclerView);
            // Adapter position 1 is read directly, without clickRow's header offset, and the
            // changed goods must still be listed there by name.
            waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
            assertEquals("有机草莓 1斤", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvProductName)).getText().toString());
        } finally {
            server.postFlag("1244826632460435457", was);
        }
    }

    @Test
    public void loggedOutPicksOnPickerGoodsTapOpensLoginLoginEventFetchesUser() {
        grantLocation();
        MainNewActivity main = start(MainNewActivity.class);
        // Logged out, the home asks for a community on the picker instead of locating.
        AddressSelectActivityTest.pickNearby(main, 0);
        RecyclerView grid = main.findViewById(R.id.mRecyclerView);
        waitFor(() -> names(grid).size() == 3);
        assertEquals("西湖花园", ((TextView) main.findViewById(R.id.tvAddress)).getText().toString());

        // In this test there is no sign-in before the screen starts, so a goods tap opens the
        // login screen.
        clickRow(grid, 0);
        assertEquals(LoginNewActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn("wx-home-event");
        // The user signs in only after that tap; the wait then expects the LoginEvent posted on
        // the default EventBus to fill UserInfoCache with a nickname.
        EventBus.getDefault().post(new LoginEvent());
        waitFor(() -> UserInfoCache.getUserInfoBean().getNickname() != null);
        assertEquals("微信用户", UserInfoCache.getUserInfoBean().getNickname());
    }
}
