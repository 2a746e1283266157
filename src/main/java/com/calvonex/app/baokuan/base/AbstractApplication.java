/*
 * Keeps the process's application context in a static field for code that has no context of its
 * own, then sets up ARouter navigation when the process starts. Inside initRouter the order
 * matters. ARouter's own route group is added first, then ARouter.init runs. Only then are the
 * app's routes built, grouped by the first path segment and handed over as one IRouteGroup per
 * group. getContext returns null until onCreate has run.
 */
package com.calvonex.app.baokuan.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.calvonex.app.baokuan.ARouteApi;
import com.calvonex.app.baokuan.fragment.address.AddressAddActivity;
import com.calvonex.app.baokuan.fragment.address.AddressEditActivity;
import com.calvonex.app.baokuan.fragment.address.AddressListActivity;
import com.calvonex.app.baokuan.fragment.address.AddressSelectActivity;
import com.calvonex.app.baokuan.fragment.order.MyOrderActivity;
import com.calvonex.app.baokuan.fragment.order.OrderAffirmActivity;
import com.calvonex.app.baokuan.fragment.order.OrderDetailsActivity;
import com.calvonex.app.baokuan.fragment.order.OrderFeedbackActivity;
import com.calvonex.app.baokuan.fragment.photo.ImagePagerActivity;
import com.calvonex.app.baokuan.fragment.product.ProductDeatilsActivity;
import com.calvonex.app.baokuan.fragment.webview.WebActivity;
import com.calvonex.app.baokuan.utils.impl.DialogProviderImpl;
import com.calvonex.app.ui.MainNewActivity;
import com.calvonex.app.ui.login.LoginNewActivity;
import com.calvonex.app.ui.user.UserSettingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the application context for the helpers that have none, starts ARouter and registers
 * every route of ARouteApi.
 */
public class AbstractApplication extends Application {

    /**
     * Written once in onCreate and never reset in the shown code, so after that it holds the same
     * context for the life of the process.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so this static reference holds no
        // activity.
        context = getApplicationContext();
        // Application.onCreate runs before any activity is created, so routes are in place before
        // the first navigation.
        initRouter();
    }

    private void initRouter() {
        // ARouter finds route tables by scanning the app's dex files, and nothing is found where
        // there are none (or no annotation processor ran). Its own services (the interceptor
        // service that every activity navigation passes) must be known when init starts them.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (Exception e) {
            // The unchecked rethrow stops startup instead of leaving navigation without its
            // services.
            throw new IllegalStateException(e);
        }
        // Must come after the group above and before the loop below, because ARouter.getInstance
        // is usable only after init.
        ARouter.init(this);

        RouteMeta[] routes = {
                route(RouteType.ACTIVITY, LoginNewActivity.class, ARouteApi.LOGIN_MAIN_PATH),
                route(RouteType.ACTIVITY, MainNewActivity.class, ARouteApi.MAIN_HOME_PATH),
                route(RouteType.ACTIVITY, UserSettingActivity.class, ARouteApi.USER_SETTING_PATH),
                route(RouteType.ACTIVITY, AddressListActivity.class, ARouteApi.address_list_path),
                route(RouteType.ACTIVITY, AddressEditActivity.class, ARouteApi.address_edit_path),
                route(RouteType.ACTIVITY, AddressAddActivity.class, ARouteApi.address_add_path),
                route(RouteType.ACTIVITY, AddressSelectActivity.class, ARouteApi.ADDRESS_SELECT_PATH),
                route(RouteType.ACTIVITY, ImagePagerActivity.class, ARouteApi.IMAGE_LOOK_PATH),
                route(RouteType.ACTIVITY, OrderDetailsActivity.class, ARouteApi.ORDER_DETAILS_PATH),
                route(RouteType.ACTIVITY, MyOrderActivity.class, ARouteApi.ORDER_LIST_PATH),
                route(RouteType.ACTIVITY, OrderFeedbackActivity.class, ARouteApi.ORDER_FEEDBACK_PATH),
                route(RouteType.ACTIVITY, ProductDeatilsActivity.class, ARouteApi.PRODUCT_DEATILS_PATH),
                route(RouteType.ACTIVITY, OrderAffirmActivity.class, ARouteApi.ORDER_AFFIRM_PATH),
                route(RouteType.PROVIDER, DialogProviderImpl.class, ARouteApi.IMLP_DIALOG_PROVIDER),
                route(RouteType.ACTIVITY, WebActivity.class, ARouteApi.WEBVIEW_HOME_PATH),
        };
        // ARouter takes one group (the first path segment) per IRouteGroup.
        Map<String, Map<String, RouteMeta>> groups = new HashMap<>();
        // Builds a map from group to a map of path to meta; a repeated path within one group keeps
        // only its last entry.
        for (RouteMeta meta : routes) {
            if (!groups.containsKey(meta.getGroup())) {
                groups.put(meta.getGroup(), new HashMap<String, RouteMeta>());
            }
            groups.get(meta.getGroup()).put(meta.getPath(), meta);
        }
        for (final Map<String, RouteMeta> group : groups.values()) {
            // Each group becomes a separate IRouteGroup; the loop variable is final so the
            // anonymous class can capture it.
            ARouter.getInstance().addRouteGroup(new IRouteGroup() {
                @Override
                public void loadInto(Map<String, RouteMeta> atlas) {
                    // ARouter passes its route table here when the group is loaded; putAll copies
                    // every path of this group into it.
                    atlas.putAll(group);
                }
            });
        }
    }

    /**
     * The group is the text between the first and second slash: "/user/setting" splits into "",
     * "user" and "setting", giving group "user". Paths must start with a slash, since
     * "user/setting" would give group "setting", and a path with no slash at all makes index 1
     * throw.
     */
    private static RouteMeta route(RouteType type, Class<?> destination, String path) {
        return RouteMeta.build(type, destination, path, path.split("/")[1], -1, Integer.MIN_VALUE);
    }
}
