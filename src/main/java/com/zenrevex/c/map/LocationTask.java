package com.zenrevex.c.map;

import android.content.Context;

/**
 * One-shot location: the device position, with its address and city from reverse geocoding.
 * Stand-in for the device's positioning: the position is the system property "app.location"
 * ("lat,lng"), or DEFAULT_LOCATION when it is not set.
 */
public class LocationTask implements RegeocodeTask.OnRegeocodeListener {
    public static final String DEFAULT_LOCATION = "39.908823,116.39747";
    private static LocationTask mLocationTask;

    private final RegeocodeTask mRegeocodeTask;
    private OnLocationGetListener mOnLocationGetListener;

    public static LocationTask getInstance(Context context) {
        if (mLocationTask == null) mLocationTask = new LocationTask(context.getApplicationContext());
        return mLocationTask;
    }

    private LocationTask(Context context) {
        mRegeocodeTask = new RegeocodeTask(context);
        mRegeocodeTask.setmOnRegeocodeListener(this);
    }

    /**
     * Only the last listener set gets the fixes.
     */
    public void setOnLocationGetListener(OnLocationGetListener onLocationGetListener) {
        mOnLocationGetListener = onLocationGetListener;
    }

    /**
     * Asks for one fix; it arrives in onLocationGet once its address is known.
     */
    public void startSingleLocate() {
        double[] position = devicePosition();
        mRegeocodeTask.search(position[0], position[1]);
    }

    public void onDestroy() {
        mOnLocationGetListener = null;
        mLocationTask = null;
    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {
        if (mOnLocationGetListener != null) mOnLocationGetListener.onLocationGet(entity);
    }

    @Override
    public void onGeocodeGet(PositionEntity entity) {
    }

    /**
     * The device position as {latitude, longitude}.
     */
    static double[] devicePosition() {
        String[] parts = System.getProperty("app.location", DEFAULT_LOCATION).split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    public interface OnLocationGetListener {
        void onLocationGet(PositionEntity entity);
    }
}
