// Stand-in for AMap's marker animation: keeps its duration; nothing is rendered.
package com.amap.api.maps.model.animation;

public abstract class Animation {
    private long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
