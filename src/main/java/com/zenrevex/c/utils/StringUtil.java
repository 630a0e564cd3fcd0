package com.zenrevex.c.utils;

public class StringUtil {
    /**
     * A password is 6 to 16 characters of letters and digits, with at least one of each.
     */
    public static boolean isPsw(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    }
}
