/*
 * The driver details sit one level down, so a reply with no reslut object gives null from
 * getReslut; all five fields, star level included, arrive as text.
 */
package com.zenrevex.c.bean;

/**
 * The service driver (B user) of a paid rescue order, in reslut.
 */
public class BUserInfoBean extends BaseBean {
    /**
     * Gson fills this only from a JSON key spelled exactly reslut.
     */
    BUserInfo reslut;

    public BUserInfo getReslut() {
        return reslut;
    }

    public static class BUserInfo {
        String cardNum;
        String cardType;
        String headPic;
        String mobile;
        String starLevel;

        public String getCardNum() {
            return cardNum;
        }

        public String getCardType() {
            return cardType;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStarLevel() {
            return starLevel;
        }
    }
}
