package com.zenrevex.c.bean;

/**
 * Reply of the login calls; the account sits in reslut (the spelling the code reads).
 */
public class LoginBean extends BaseBean {
    LoginItem reslut;

    public LoginItem getReslut() {
        return reslut;
    }

    public static class LoginItem {
        String username;
        String nickname;
        String mobile;
        String token;
        int role;

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getToken() {
            return token;
        }

        public int getRole() {
            return role;
        }
    }
}
