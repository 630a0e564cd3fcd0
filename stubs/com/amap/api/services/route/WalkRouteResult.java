// Stand-in for AMap's walk route result; only drive routes are planned.
package com.amap.api.services.route;

public class WalkRouteResult {
}
