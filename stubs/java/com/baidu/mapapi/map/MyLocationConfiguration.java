// Stand-in for the Baidu map SDK's MyLocationConfiguration: how the my-location layer is shown; the stand-in
// map does not draw that layer, so nothing is kept.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
