package com.zenrevex.c;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not part of the test run): brings up the backend stand-in, opens the
 * app through the manifest's launcher and prints what the start screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + backend.baseUrl());
        Activity home = StartTest.launch();
        TextView addr = home.findViewById(R.id.tv_addr);
        waitFor("the address", () -> addr.getText().length() > 0);
        ViewGroup drawer = home.findViewById(R.id.drawerLayout);
        System.out.println("screen:  " + home.getClass().getSimpleName());
        System.out.println("city:    " + ((TextView) home.findViewById(R.id.tv_city)).getText());
        System.out.println("address: " + addr.getText());
        System.out.println("buttons: " + texts(drawer.getChildAt(0), false));
        System.out.println("drawer:  " + texts(drawer.getChildAt(1), true));
    }

    /** The texts of the shown TextViews under a view (the drawer's, shown or not when closed). */
    static List<String> texts(View v, boolean hidden) {
        List<String> out = new ArrayList<>();
        if (!hidden && v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), hidden));
        }
        return out;
    }
}
