/*
 * Reads the installed versionName, using "" when it is missing or the package lookup fails. It
 * decides whether the server's version is newer by comparing dot-separated parts as integers.
 * Parts with no digits count as 0, and a missing trailing part also counts as 0.
 */
package com.zenrevex.c.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class APKVersionUtils {

    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when the server's version ("1.2.10") is newer than the installed one, compared part by
     * part as numbers.
     */
    public static boolean isNeedUpdateApk(Context context, String serverVersion) {
        String[] remote = serverVersion.split("\\.");
        String[] local = getVerName(context).split("\\.");
        // Walks as many parts as the longer string has. For example, "1.2.10" against "1.2.9"
        // compares 1=1 and 2=2, then 10>9, giving true. "1.2" against "1.2.0" is equal in every
        // part and gives false.
        for (int i = 0; i < Math.max(remote.length, local.length); i++) {
            int r = i < remote.length ? toInt(remote[i]) : 0;
            int l = i < local.length ? toInt(local[i]) : 0;
            if (r != l) return r > l;
        }
        return false;
    }

    private static int toInt(String part) {
        // Strips all non-digits, so "3-beta" becomes 3 and "rc" becomes 0.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
