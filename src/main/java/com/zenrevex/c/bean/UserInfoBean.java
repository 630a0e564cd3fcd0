/*
 * Holds the user profile that getUserInfo returns. All profile values are kept as text, including
 * sex and the points value current_integral. The getters keep the fields' underscore names.
 */
package com.zenrevex.c.bean;

/**
 * Reply of getUserInfo; the profile sits in userc.
 */
public class UserInfoBean extends BaseBean {
    User userc;

    public User getUserc() {
        return userc;
    }

    /**
     * Profile values as they arrive; none is converted or checked in this class.
     */
    public static class User {
        String head_picture;
        String sex;
        String mobile;
        String nickname;
        /**
         * Points balance as text; a caller parses it if it needs a number.
         */
        String current_integral;

        public String getHead_picture() {
            return head_picture;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCurrent_integral() {
            return current_integral;
        }
    }
}
