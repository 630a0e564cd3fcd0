/*
 * Reads the screen width in pixels and converts dp to pixels.
 */
package com.zenrevex.c.utils;

import android.content.Context;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating, so the result is rounded; for example, 5dp at density 2.75
        // gives 14px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
