/*
 * Declares the home-screen calls; each one takes a Handler that later receives the outcome as a
 * message instead of a return value.
 */
package com.calvonex.app.access.home;

import android.os.Handler;

public interface IHomeAccess {

    void getBanner(double longitude, double latitude, String communityId,Handler handler);

    void hotGoodsType(String communityId, Handler handler);

    void getCollectGoodList(String community,String goodsTypeId,Handler handler);

    void community(double longitude, double latitude, Handler handler);
}
