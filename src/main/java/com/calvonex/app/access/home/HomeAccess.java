/*
 * Issues the home-screen requests. Each method builds a DynaRequest through BaseAccess, sets the
 * URL, HTTP method and parameters, and starts it with exec(false); the reply later reaches the
 * given Handler through sendReturn.
 */
package com.calvonex.app.access.home;

import android.os.Handler;

import com.calvonex.app.access.base.BaseAccess;
import com.calvonex.app.bean.PagesBean;
import com.calvonex.app.common.GlobalConstants;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.http.base.dyna.DynaRequest;
import com.calvonex.app.http.net.ResponseDataType;

/**
 * Every call here reports through the same codes MESSAGE_ID_1_END/MESSAGE_ID_1_ERR, so a handler
 * shared by two of these calls cannot tell their replies apart by code.
 */
public class HomeAccess extends BaseAccess implements IHomeAccess {
    @Override
    public void getBanner(double longitude, double latitude,String communityId,Handler handler) {
        DynaRequest r = genDynaRequest(MessageId.MESSAGE_ID_1_END, MessageId.MESSAGE_ID_1_ERR, handler);
        r.setUrl(GlobalConstants.Common.GET_HOME_BANNER_URL);
        r.setMethod(ResponseDataType.HttpMethod.GET);
        r.addParam("longitude", longitude);
        r.addParam("latitude", latitude);
        r.addParam("communityId", communityId);
        r.exec(false);
    }

    @Override
    public void hotGoodsType(String communityId,Handler handler) {
        DynaRequest r = genDynaRequest(MessageId.MESSAGE_ID_1_END, MessageId.MESSAGE_ID_1_ERR, handler);
        // communityId goes into the query string itself and no params are added, although the
        // method is POST; a null communityId becomes the text null in the URL by Java string
        // concatenation.
        r.setUrl(GlobalConstants.Common.GET_HOME_HOTGOODSTYPE +"?communityId=" +communityId);
        r.setMethod(ResponseDataType.HttpMethod.POST);
        r.exec(false);
    }

    @Override
    public void getCollectGoodList(String community, String goodsTypeId, Handler handler) {
        DynaRequest r = genDynaRequest(MessageId.MESSAGE_ID_1_END, MessageId.MESSAGE_ID_1_ERR, handler);
        r.setUrl(GlobalConstants.Common.GET_HOME_GETCOLLECTGOODLIST);
        r.setMethod(ResponseDataType.HttpMethod.GET1);
        // Paging is fixed at page 1 with 10 items, so every call asks for the first page only; the
        // whole bean is sent as the pages param.
        PagesBean pagesBean =new PagesBean();
        pagesBean.setPageIndex(1);
        pagesBean.setPageSize(10);
        r.addParam("community", community);
        r.addParam("goodsTypeId",goodsTypeId);
        // userId and openId are fixed literal strings here, not values passed in by the caller.
        r.addParam("userId","USER_ID_PLACEHOLDER_1");
        r.addParam("openId","OPEN_ID_PLACEHOLDER_1");
        r.addParam("pages",pagesBean);
        r.exec(false);
    }

    @Override
    public void community(double longitude, double latitude, Handler handler) {
        DynaRequest r = genDynaRequest(MessageId.MESSAGE_ID_1_END, MessageId.MESSAGE_ID_1_ERR, handler);
        r.setUrl(GlobalConstants.Common.GET_COMMUNITY);
        r.setMethod(ResponseDataType.HttpMethod.GET);
        r.addParam("longitude", longitude);
        r.addParam("latitude", latitude);
        r.addParam("openId","OPEN_ID_PLACEHOLDER_2");
        r.addParam("userId","USER_ID_PLACEHOLDER_2");
        // These filter fields go out as empty strings, and limit is fixed at 3, so the caller
        // controls only the coordinates.
        r.addParam("countyId","");
        r.addParam("currentCommunityId","");
        r.addParam("limit",3);
        r.addParam("maxDistinct","");
        r.addParam("name","");
        r.exec(false);
    }
}
