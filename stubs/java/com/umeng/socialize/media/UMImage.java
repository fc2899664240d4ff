// Stand-in for the Umeng share SDK's UMImage: an image attached to a share; nothing is sent, so it is not kept.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }
}
