// Stand-in for the Baidu map SDK's BaiduMap. Markers and the info window are child views of the MapView,
// placed by a flat projection around the camera target (256 * 2^zoom px per 360 degrees). Tapping a marker
// calls the OnMarkerClickListener. There is no my-location layer and no tilt: overlook, my-location data and
// configuration change nothing.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** A child view pinned to a map point by its anchor, moved yOffset px down. */
    private static class Pin {
        View view;
        LatLng at;
        float anchorX, anchorY;
        int yOffset;
    }

    private final MapView mapView;
    private final List<Pin> pins = new ArrayList<Pin>();
    private Pin infoPin;
    private OnMarkerClickListener markerClickListener;
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12f;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * The new target and zoom take effect at once and show at the next layout pass, with no
     * animation, unlike the SDK, which animates the camera move.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus status = update.status;
        if (status.target != null) {
            target = status.target;
        }
        if (!Float.isNaN(status.zoom)) {
            zoom = status.zoom;
        }
        mapView.requestLayout();
    }

    /**
     * Only markers are handled: any other OverlayOptions fails this cast with a
     * ClassCastException, whereas the SDK also draws polylines, polygons and its other overlays.
     */
    public Overlay addOverlay(OverlayOptions options) {
        final Marker marker = new Marker((MarkerOptions) options);
        View icon = marker.options.icon.createView(mapView.getContext());
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
            }
        });
        pin(icon, marker.options.position, marker.options.anchorX, marker.options.anchorY, 0);
        return marker;
    }

    public void showInfoWindow(final InfoWindow window) {
        if (infoPin != null) {
            pins.remove(infoPin);
            mapView.removeView(infoPin.view);
        }
        View view = window.view;
        if (view == null) {
            // drawn from a bitmap: its inner views get no touches, a tap on it is the window's click
            Context context = mapView.getContext();
            FrameLayout picture = new FrameLayout(context) {
                @Override
                public boolean onInterceptTouchEvent(MotionEvent ev) {
                    return true;
                }
            };
            picture.addView(window.bitmap.createView(context));
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (window.listener != null) {
                        window.listener.onInfoWindowClick();
                    }
                }
            });
            view = picture;
        }
        infoPin = pin(view, window.position, 0.5f, 1f, window.yOffset);
    }

    private Pin pin(View view, LatLng at, float anchorX, float anchorY, int yOffset) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        Pin pin = new Pin();
        pin.view = view;
        pin.at = at;
        pin.anchorX = anchorX;
        pin.anchorY = anchorY;
        pin.yOffset = yOffset;
        pins.add(pin);
        mapView.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return pin;
    }

    void placeViews(int width, int height) {
        double pxPerDegree = 256 * Math.pow(2, zoom) / 360;
        for (Pin pin : pins) {
            int w = pin.view.getMeasuredWidth();
            int h = pin.view.getMeasuredHeight();
            int x = (int) Math.round(width / 2.0 + (pin.at.longitude - target.longitude) * pxPerDegree - w * pin.anchorX);
            int y = (int) Math.round(height / 2.0 - (pin.at.latitude - target.latitude) * pxPerDegree - h * pin.anchorY)
                    + pin.yOffset;
            pin.view.layout(x, y, x + w, y + h);
        }
    }

    void clear() {
        pins.clear();
        infoPin = null;
        mapView.removeAllViews();
    }
}
