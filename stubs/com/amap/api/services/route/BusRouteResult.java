// Stand-in for AMap's bus route result; only drive routes are planned.
package com.amap.api.services.route;

public class BusRouteResult {
}
