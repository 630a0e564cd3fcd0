// Stand-in for AMap's navigation modes.
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
}
