// Stand-in for the Baidu map SDK's BaiduMapNavigation: hands the route to the Baidu map app
// (package com.baidu.BaiduMap) as a baidumap://map/direction Intent; the callers check that the app is installed.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapNavigation {

    public static void openBaiduMapNavi(NaviParaOption para, Context context) {
        Uri uri = new Uri.Builder().scheme("baidumap").authority("map").path("direction")
                .appendQueryParameter("origin", point(para.startPoint, para.startName))
                .appendQueryParameter("destination", point(para.endPoint, para.endName))
                .appendQueryParameter("coord_type", "bd09ll")
                .appendQueryParameter("mode", "driving")
                .appendQueryParameter("src", context.getPackageName())
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage("com.baidu.BaiduMap")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static String point(LatLng point, String name) {
        String latlng = "latlng:" + point.latitude + "," + point.longitude;
        return name == null ? latlng : latlng + "|name:" + name;
    }
}
