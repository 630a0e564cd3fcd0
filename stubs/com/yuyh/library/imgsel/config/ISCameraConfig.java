// Stand-in for the photo picker's camera settings (none are used).
package com.yuyh.library.imgsel.config;

public class ISCameraConfig {
    public static class Builder {
        public ISCameraConfig build() {
            return new ISCameraConfig();
        }
    }
}
