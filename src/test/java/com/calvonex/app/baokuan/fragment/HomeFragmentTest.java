/*
 * Exercises the older home screen. After a signed-in user picks a nearby community, it shows one
 * goods page per product type in a tabbed ViewPager, with a banner and paged lists that load more
 * on scroll and reload on pull. A fragment lifecycle callback counts how often each page's adapter
 * gets a fresh list, so the test can wait for both first-page replies before scrolling. Another
 * test checks that recreating the activity keeps a single HomeFragment. Screens are finished after
 * each test by the helper shared with HomeNewFragmentTest.
 */
package com.calvonex.app.baokuan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvonex.app.AppTestBase;
import com.calvonex.app.baokuan.HomeActivity;
import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.adapters.ViewPagerAdapter;
import com.calvonex.app.baokuan.cache.UserInfoCache;
import com.calvonex.app.baokuan.fragment.address.AddressSelectActivityTest;
import com.calvonex.app.baokuan.fragment.product.HomeProductFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static com.calvonex.app.baokuan.fragment.HomeNewFragmentTest.bannerPages;
import static com.calvonex.app.baokuan.fragment.HomeNewFragmentTest.names;
import static com.calvonex.app.baokuan.fragment.HomeNewFragmentTest.scrollToEnd;
import static org.junit.Assert.assertEquals;

/** The older home, one goods page per type of the picked community. */
public class HomeFragmentTest extends AppTestBase {

    @After
    public void destroyScreens() {
        HomeNewFragmentTest.finishScreens();
    }

    private static RecyclerView page(ViewPager pager, int position) {
        // The page's view must already exist. Calling this for a page whose view was never created
        // would throw NullPointerException on getView().
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.mRecyclerView);
    }

    /** Counts, per goods page, the lists that its replies set (setNewData), from the page's first view on. */
    private static Map<Fragment, AtomicInteger> countFirstPages(HomeActivity home) {
        Map<Fragment, AtomicInteger> counts = new HashMap<>();
        // The callbacks are registered with recursive true, because the goods pages sit inside
        // HomeFragment's child fragment manager. They are registered before the community is
        // picked, so the first view creation is counted.
        home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f instanceof HomeProductFragment) {
                    // The counter is keyed by fragment instance, so a page whose view is created
                    // twice keeps one count. Each new view's adapter gets its own observer.
                    AtomicInteger count = counts.computeIfAbsent(f, k -> new AtomicInteger());
                    ((RecyclerView) v.findViewById(R.id.mRecyclerView)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onChanged() {
                            // Only onChanged is counted, so range notifications, such as items
                            // appended by load-more, leave the count unchanged.
                            count.incrementAndGet();
                        }
                    });
                }
            }
        }, true);
        return counts;
    }

    @Test
    public void recreatedHomeKeepsOneHomeFragment() {
        HomeNewFragmentTest.grantLocation();
        signIn("wx-old-home-rotate");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            controller.recreate();
            waitFor(() -> true);
            // After recreate, the fragment manager restores HomeFragment. A count of exactly 1
            // shows the activity does not add a second one on top.
            assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        } finally {
            // Tearing the controller down in finally keeps a failed run from leaving a live
            // activity for later tests.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void picksCommunityThenPagesPerTypeWithBannerAndPaging() {
        HomeNewFragmentTest.grantLocation();
        signIn("wx-old-home");
        HomeActivity home = HomeNewFragmentTest.start(HomeActivity.class);
        Map<Fragment, AtomicInteger> firstPages = countFirstPages(home);
        AddressSelectActivityTest.pickNearby(home, 3);
        // The address label changes only after the pick has been applied, so waiting on it orders
        // the checks below.
        waitFor(() -> "滨江星城".equals(((TextView) home.findViewById(R.id.tvAddress)).getText().toString()));

        ViewPager pager = home.findViewById(R.id.mViewPager);
        // The adapter is set once the types arrive. The two pages match the two tab titles checked
        // below.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        ViewGroup tabs = (ViewGroup) ((SlidingTabLayout) home.findViewById(R.id.mTabLayout)).getChildAt(0);
        assertEquals("水果生鲜", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("日用百货", ((TextView) tabs.getChildAt(1)).getText().toString());
        waitFor(() -> bannerPages(home) == 2);
        // The nickname is the one signIn sent, so the home screen has cached the user's profile by
        // now.
        assertEquals("微信用户", UserInfoCache.getUserInfoBean().getNickname());
        waitFor(() -> names(page(pager, 0)).size() == 1);
        assertEquals("有机草莓 1斤", names(page(pager, 0)).get(0));

        tabs.getChildAt(1).performClick();
        // The pager makes each page twice (POSITION_NONE), so each page asks for its first page
        // twice; a reply landing after the load-more would reset the list and ask again.
        Fragment second = ((ViewPagerAdapter) pager.getAdapter()).getItem(1);
        // Waiting for the count to reach 2 makes sure both first-page replies have landed.
        // Scrolling earlier would let a late reply reset the list.
        waitFor(() -> pager.getCurrentItem() == 1 && firstPages.get(second).get() == 2);
        // A full page holds 10 names. Scrolling to the end then loads one more, so 11 means the
        // next page had a single item.
        assertEquals(10, names(page(pager, 1)).size());
        scrollToEnd(page(pager, 1));
        waitFor(() -> names(page(pager, 1)).size() == 11);
        assertEquals("湿巾 10包", names(page(pager, 1)).get(10));

        // A pull on the page loads its first page again.
        SmartRefreshLayout refresh = ((ViewPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.refreshLayout);
        // The list is scrolled back to the top before autoRefresh, and the refresh is expected to
        // replace the 11 names with the 10 of the first page.
        page(pager, 1).scrollToPosition(0);
        refresh.autoRefresh();
        waitFor(() -> names(page(pager, 1)).size() == 10);
    }
}
