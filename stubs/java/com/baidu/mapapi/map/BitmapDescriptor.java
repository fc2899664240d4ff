// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker or info-window image, kept as a drawable
// resource id or as the View it would be drawn from.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class BitmapDescriptor {

    final int resId;
    final View view;

    BitmapDescriptor(int resId, View view) {
        this.resId = resId;
        this.view = view;
    }

    /** A fresh view of this image (the same view for one made from a View). */
    View createView(Context context) {
        if (view != null) {
            return view;
        }
        ImageView image = new ImageView(context);
        image.setImageResource(resId);
        return image;
    }
}
