// Stand-in for the Baidu map SDK's MapStatusUpdate: a camera change to apply to a BaiduMap.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
