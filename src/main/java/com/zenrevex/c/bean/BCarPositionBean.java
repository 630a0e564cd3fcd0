package com.zenrevex.c.bean;

import java.util.List;

/**
 * A service vehicle's pushed position: position is [longitude, latitude] as text, direction its
 * heading in degrees.
 */
public class BCarPositionBean {
    String id;
    List<String> position;
    float direction;

    public String getId() {
        return id;
    }

    public List<String> getPosition() {
        return position;
    }

    public float getDirection() {
        return direction;
    }
}
