package com.zendetor.Tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes local image files at a reduced size, so photos can be shown and sent without holding
 * the full picture in memory.
 */
public class ImageCompression {

	/**
	 * Decodes the file downsampled to about 480x800 pixels; null if it is not an image.
	 */
	public static Bitmap getSmallBitmap(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size into options; no pixels are decoded.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		options.inSampleSize = calculateInSampleSize(options, 480, 800);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
			int heightRatio = Math.round((float) options.outHeight / (float) reqHeight);
			int widthRatio = Math.round((float) options.outWidth / (float) reqWidth);
			// The smaller ratio keeps both sides near or above the request: 3000x4000 gives ratios
			// 6 and 5, so sample size 5.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}
}
