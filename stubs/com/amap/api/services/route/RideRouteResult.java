// Stand-in for AMap's ride route result; only drive routes are planned.
package com.amap.api.services.route;

public class RideRouteResult {
}
