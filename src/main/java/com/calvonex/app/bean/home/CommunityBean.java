/*
 * Holds two lists of the same CommunityInfo entries, one of previously used communities and one of
 * nearby ones. Neither list has a default, so a list missing from the data stays null and should
 * be checked before iterating.
 */
package com.calvonex.app.bean.home;

import java.util.List;

/**
 * 小区查询结果：history 为用过的小区，nearby 为附近的小区
 */
public class CommunityBean {
    private List<CommunityInfo> history;
    private List<CommunityInfo> nearby;

    public List<CommunityInfo> getHistory() {
        return history;
    }

    public void setHistory(List<CommunityInfo> history) {
        this.history = history;
    }

    public List<CommunityInfo> getNearby() {
        return nearby;
    }

    public void setNearby(List<CommunityInfo> nearby) {
        this.nearby = nearby;
    }

    /**
     * One community entry with id, name, city and distance; using one type for both lists lets
     * entries from either list be handled alike.
     */
    public static class CommunityInfo {
        private String id;
        private String name;
        private String cityName;
        /**
         * 距离（米）
         */
        private double distance;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * A primitive, so an absent distance reads as 0 and cannot be told apart from zero metres.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }
    }
}
