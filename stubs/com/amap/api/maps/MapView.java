// Stand-in for AMap's map view: no tiles; it holds the AMap state, draws lines and markers as plain shapes and passes taps on a marker to the marker click listener; a drag moves the camera.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

/**
 * Unlike the real map view, this stub shows no map tiles and its lifecycle callbacks do nothing. A
 * press and release that move less than 8 dp count as a tap, handed to the map with a 24 dp
 * radius; any longer move recentres the camera once, on release, so that the point first pressed
 * lands under the finger.
 */
public class MapView extends View {
    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Point down;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE4E9EE);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null) return;
        Projection projection = map.getProjection();
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF2F6FD0);
        for (Polyline line : map.getPolylines()) {
            if (!line.isVisible()) continue;
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                Point a = projection.toScreenLocation(points.get(i - 1));
                Point b = projection.toScreenLocation(points.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFD93A2F);
        for (Marker marker : map.getMapScreenMarkers()) {
            Point p = marker.getScreenPoint(projection);
            if (p != null) canvas.drawCircle(p.x, p.y, 8 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float density = getResources().getDisplayMetrics().density;
        if (event.getAction() == MotionEvent.ACTION_DOWN) down = new Point((int) event.getX(), (int) event.getY());
        if (event.getAction() == MotionEvent.ACTION_UP && map != null) {
            if (down == null || Math.hypot(event.getX() - down.x, event.getY() - down.y) < 8 * density) {
                map.tap(event.getX(), event.getY(), 24 * density);
            } else { // a drag: the point pressed follows the finger
                Point centre = new Point(getWidth() / 2 + down.x - (int) event.getX(), getHeight() / 2 + down.y - (int) event.getY());
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(map.getProjection().fromScreenLocation(centre), map.getCameraPosition().zoom));
            }
            down = null;
        }
        return true;
    }
}
