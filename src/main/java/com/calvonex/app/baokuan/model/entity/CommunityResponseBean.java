/*
 * Read-only model of the community selection reply: results carries a nearby list, a history list
 * and one current community, all built from the same NearbyBean type. Nothing here sets these
 * fields, so any of them stays null unless the reply parser fills it. Only NearbyBean is
 * Serializable, so one community can be passed in an Intent extra.
 */
package com.calvonex.app.baokuan.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of app/community/select: nearby communities, the user's history and the current one.
 */
public class CommunityResponseBean {

    /**
     * May be null, and chained getters on it then throw NullPointerException.
     */
    private ResultsBean results;

    public ResultsBean getResults() {
        return results;
    }

    public static class ResultsBean {
        private List<NearbyBean> nearby;
        private List<NearbyBean> history;
        /**
         * Null when no current community is set in the reply.
         */
        private NearbyBean currentCommunity;

        public List<NearbyBean> getNearby() {
            return nearby;
        }

        public List<NearbyBean> getHistory() {
            return history;
        }

        public NearbyBean getCurrentCommunity() {
            return currentCommunity;
        }

        /**
         * One community; handed between screens as a Serializable extra.
         */
        public static class NearbyBean implements Serializable {
            /**
             * The key that identifies a community, separate from its display name.
             */
            private String id;
            private String name;
            private String cityName;
            /**
             * Metres from the given point.
             */
            private double distance;
            /**
             * Coordinates stay as received. No range is checked here.
             */
            private double longitude;
            private double latitude;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCityName() {
                return cityName;
            }

            public double getDistance() {
                return distance;
            }

            public double getLongitude() {
                return longitude;
            }

            public double getLatitude() {
                return latitude;
            }
        }
    }
}
