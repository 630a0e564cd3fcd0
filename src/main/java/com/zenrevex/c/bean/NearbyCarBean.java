/*
 * Reply listing nearby car owners in aroundList; each entry carries display and contact data, and
 * distance arrives as text, so any numeric use needs parsing first.
 */
package com.zenrevex.c.bean;

import java.util.List;

/**
 * Car owners around a point.
 */
public class NearbyCarBean extends BaseBean {
    /**
     * Null when the reply has no aroundList key, so check it before iterating.
     */
    List<NearbyCarItem> aroundList;

    public List<NearbyCarItem> getAroundList() {
        return aroundList;
    }

    /**
     * distance is in km.
     */
    public static class NearbyCarItem {
        String headPic;
        String nickname;
        String cardNumber;
        String distance;
        String mobile;

        public String getHeadPic() {
            return headPic;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getDistance() {
            return distance;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
