/*
 * Mutable holder for a map point with optional address and city text, read and written through
 * public fields.
 */
package com.zenrevex.c.map;

public class PositionEntity {
    public String address;
    public String city;
    public double latitue, longitude;

    /**
     * This form leaves both strings null and both coordinates at 0.0; RegeocodeTask fills in only
     * the fields each lookup provides.
     */
    public PositionEntity() {

    }

    public PositionEntity(double latitue, double longitude, String address, String city) {
        this.latitue = latitue;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
    }
}
