/*
 * Stand-in for youth Banner 1.4.x (com.youth.banner.listener.OnBannerListener): told which page of
 * the banner the user tapped. Written from this app's callers.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
