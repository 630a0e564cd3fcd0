// Stand-in for AMap's navigation view (a renderer can't be had here): it shows the planned drive's
// length and time as text.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class AMapNaviView extends TextView {
    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE4E9EE);
        setTextColor(0xFF333333);
        setGravity(Gravity.CENTER);
    }

    void showRoute(float metres, float minutes) {
        setText(String.format(Locale.CHINA, "全程%.1f公里，约%.0f分钟", metres / 1000, minutes));
    }

    public void onCreate(Bundle savedInstanceState) {
        AMapNavi.views.add(this);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        AMapNavi.views.remove(this);
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
