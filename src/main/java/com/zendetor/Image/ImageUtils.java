/*
 * Loads remote images into views through the Universal Image Loader singleton, using display
 * options shared across calls. Each entry point first initialises the loader with the library's
 * default configuration for the given context. It then rebuilds the static options with a loading
 * drawable and a failure drawable, and only after that asks the loader to display or decode. The
 * loadImage variants add a network gate. loadImageBitmap decodes at a fixed target size and hands
 * the result to a listener, and loadImageBitmap1 fills a view while also reporting to a listener.
 */
package com.zendetor.Image;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zendetor.Tools.ConnectUtils;
import com.zendetor.libs.R;

public final class ImageUtils {
	
	/**
	 * Each entry point rebuilds this just before using it, so it holds the drawables from the most
	 * recent call.
	 */
	private static DisplayImageOptions options;
	
	/**
	 * @param context
	 * @param imageurl
	 * @param imageView
	 * @param iswifidown  是否只在wifi网络下加载图片
	 */
	public static void loadImage(Context context, String imageurl, ImageView imageView,boolean iswifidown) {
		// 初始化win配置，一旦初始化不需要在调用
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
		ImageLoader.getInstance().init(config);

		// 默认加载图片和失败加载图片
		initoption(R.drawable.default_image, R.drawable.failed_image);
		// Nothing loads without an active network. The else binds to the inner if: with iswifidown
		// false any connection loads the image, and with it true only Wi-Fi does.
		if(ConnectUtils.isConnected(context))
		if(!iswifidown){
			ImageLoader.getInstance().displayImage(imageurl, imageView, options, null);
		}else if(ConnectUtils.isWIFI(context)){
			ImageLoader.getInstance().displayImage(imageurl, imageView, options, null);
		};
	}
	
	
	/**
	 * @param context
	 * @param imageurl
	 * @param simpimage
	 */
	public static void loadImageBitmap(Context context, String imageurl, SimpleImageLoadingListener simpimage) {
		// 初始化win配置，一旦初始化不需要在调用
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
		ImageLoader.getInstance().init(config);

		// 默认加载图片和失败加载图片
		initoption(R.drawable.default_image, R.drawable.failed_image);
		
		// The loader decodes toward 300 by 300 and delivers the bitmap to the listener instead of
		// to a view; this path has no network check.
		ImageSize mImageSize = new ImageSize(300,300);
		ImageLoader.getInstance().loadImage(imageurl, mImageSize, options, simpimage);
	}
	
	/**
	 * @param context
	 * @param imageurl
	 */
	public static void loadImageBitmap1(Context context,ImageView imageView, String imageurl, SimpleImageLoadingListener simpimage) {
		// 初始化win配置，一旦初始化不需要在调用
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
		ImageLoader.getInstance().init(config);

		// 默认加载图片和失败加载图片
		initoption(R.drawable.default_image, R.drawable.failed_image);
		// No network check here; the listener receives the loading callbacks while the view is
		// filled.
		ImageLoader.getInstance().displayImage(imageurl, imageView, options, simpimage);
	}
	
	
	
	/**
	 * @param context
	 * @param imageurl
	 * @param imageView
	 * @param iswifidown  是否只在wifi网络下加载图片
	 */
	public static void loadImage3(Context context, String imageurl, ImageView imageView,boolean iswifidown) {
		// 初始化win配置，一旦初始化不需要在调用
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
		ImageLoader.getInstance().init(config);
		// 默认加载图片和失败加载图片
		initoption(R.drawable.default_image, R.drawable.failed_image);
		// Same gate as loadImage: an active network is required, and Wi-Fi as well when iswifidown
		// is true.
		if(ConnectUtils.isConnected(context))
		if(!iswifidown){
			ImageLoader.getInstance().displayImage(imageurl, imageView, options, null);
		}else if(ConnectUtils.isWIFI(context)){
			ImageLoader.getInstance().displayImage(imageurl, imageView, options, null);
		};
	}
	
	
	/**
	 * @param context
	 * @param imageurl
	 * @param imageView
	 * @param loadimage  默认图片
	 * @param failureimage  失败图片
	 */
	public static void loadImage1(Context context, String imageurl, ImageView imageView,int loadimage,int failureimage,boolean iswifidown) {
		// 初始化win配置，一旦初始化不需要在调用
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
		ImageLoader.getInstance().init(config);

		// 默认加载图片和失败加载图片
		initoption(loadimage, failureimage);
		// The caller's loading and failure drawables have already replaced the defaults in the
		// shared options before this gate is checked.
		if(ConnectUtils.isConnected(context))
		if(!iswifidown){
			ImageLoader.getInstance().displayImage(imageurl, imageView, options, null);
		}else if(ConnectUtils.isWIFI(context)){
			ImageLoader.getInstance().displayImage(imageurl, imageView, options, null);
		};
	}

	private static void initoption(int loadingImage, int failureImage) {
		// An empty URI and a failed load show the same drawable, and the image is cached in memory
		// and on disk. EXIF orientation is applied when the image is decoded.
		options = new DisplayImageOptions.Builder().showImageOnLoading(loadingImage).showImageForEmptyUri(failureImage)
				// 如果uri为空图片或则没有找到
				.showImageOnFail(failureImage).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
	}

}
