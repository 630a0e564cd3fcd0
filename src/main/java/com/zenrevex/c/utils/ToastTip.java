package com.zenrevex.c.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts, shown on the application context so they outlive the screen that asked.
 */
public class ToastTip {
    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
