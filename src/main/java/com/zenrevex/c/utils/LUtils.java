package com.zenrevex.c.utils;

import android.content.Context;
import android.util.Log;

/**
 * Binds the logged-in user's alias to the push service so pushes reach this user.
 * Stand-in: the push service is outside the app; the alias is only recorded here and logged.
 */
public class LUtils {
    /** The alias last bound (stand-in record of the push service's state). */
    public static String boundAlias;

    public static void bindJpushAlise(Context context, String alias) {
        boundAlias = alias;
        Log.i("LUtils", "push alias bound: " + alias);
    }
}
