/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.CustomTabEntity): one tab of a
 * CommonTabLayout: its title and its icons (drawable ids, 0 for none) when selected and not.
 * Written from this app's callers (model.order.TabEntity, MyOrderActivity).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
