/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.OnTabSelectListener): told when the
 * user taps a tab: onTabSelect for another tab, onTabReselect for the current one. Written from
 * this app's callers (MyOrderActivity).
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
