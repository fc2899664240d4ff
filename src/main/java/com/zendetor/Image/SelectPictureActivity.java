package com.zendetor.Image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.zendetor.Tools.ImageCompression;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one picture from the gallery and returns it as a local file. Extras "Wide" and "Hige"
 * give the crop ratio (the picture is cut to that ratio around its centre; without them it is
 * kept whole). The result code is FINISH_REQUEST_CODE with the file path in "PATH"; a cancelled
 * pick finishes with no result.
 */
public class SelectPictureActivity extends Activity {

	public static final int FINISH_REQUEST_CODE = 10100;

	private static final int PICK_REQUEST_CODE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on first start: after recreation the picker is already open and its result still
		// arrives in onActivityResult.
		if (savedInstanceState == null) {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(intent, PICK_REQUEST_CODE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
			// Falls back to the internal cache when external storage is unavailable.
			File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
			// The time in the name keeps each pick in its own file.
			File file = new File(dir, "select_" + System.currentTimeMillis() + ".jpg");
			try {
				copy(getContentResolver().openInputStream(data.getData()), new FileOutputStream(file));
				crop(file, getIntent().getIntExtra("Wide", 0), getIntent().getIntExtra("Hige", 0));
				Intent result = new Intent();
				result.putExtra("PATH", file.getPath());
				// Callers test for FINISH_REQUEST_CODE, not RESULT_OK; the path is set only after
				// copy and crop succeeded.
				setResult(FINISH_REQUEST_CODE, result);
			} catch (IOException e) {
				// A failed copy or crop leaves no file and no result, as for a cancelled pick.
				file.delete();
			}
		}
		// Finishes in every case, picked or not.
		finish();
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			// Both streams are closed even when reading or writing fails.
			in.close();
			out.close();
		}
	}

	/**
	 * Rewrites the file as the centre part of the picture with the ratio wide:hige (downsampled
	 * as getSmallBitmap does). Nothing happens without a ratio; an unreadable picture is an error.
	 */
	private static void crop(File file, int wide, int hige) throws IOException {
		if (wide <= 0 || hige <= 0) {
			return;
		}
		Bitmap bitmap = getSmallBitmap(file.getPath());
		if (bitmap == null) {
			throw new IOException("not an image: " + file);
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// A picture wider than wide:hige loses width, otherwise height. Example: 480x800 at 1:1
		// gives 480x480, cut from y 160.
		if (width * hige > height * wide) {
			width = height * wide / hige;
		} else {
			height = width * hige / wide;
		}
		Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
				width, height);
		OutputStream out = new FileOutputStream(file);
		try {
			// The file is rewritten as JPEG at quality 90, whatever format the pick had.
			cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			out.close();
		}
	}

	/**
	 * Decodes the file downsampled to about 480x800 pixels.
	 */
	public static Bitmap getSmallBitmap(String filePath) {
		return ImageCompression.getSmallBitmap(filePath);
	}
}
