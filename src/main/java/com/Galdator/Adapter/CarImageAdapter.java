/*
 * Shows a list of image address strings, one per row, and sets each image view to the height given
 * at construction before ImageUtils loads the picture.
 */
package com.Galdator.Adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cloud.oil.R;
import com.zendetor.Base.GeneralAdapter;
import com.zendetor.Base.ViewHolder;
import com.zendetor.Image.ImageUtils;

import java.util.List;

public class CarImageAdapter extends GeneralAdapter<String>{
    
	/**
	 * Pixel height applied to every row's image.
	 */
	private int Height;
	public CarImageAdapter(Context context, List mDatas,int height) {
		super(context, mDatas, R.layout.layout_item_carimg);
		Height = height;
	}
	@Override
	public void convert(ViewHolder helper, String item, int position) {	    
	    ImageView mImage = helper.getView(R.id.image_car);
		// Only the height of the view's existing params is overwritten, so its width and other
		// settings are kept.
		ViewGroup.LayoutParams params = mImage.getLayoutParams();
		params.height = Height;
		mImage.setLayoutParams(params);
	    ImageUtils.loadImage(mContext, item, mImage, false);
	}
    
}
