/*
 * Lists car types by name; when built with the flag set, each row also shows an image view and
 * loads the type's image address into it.
 */
package com.Galdator.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.Galdator.Entity.CarTypesDataEntity;
import com.cloud.oil.R;
import com.zendetor.Base.GeneralAdapter;
import com.zendetor.Base.ViewHolder;

import java.util.List;

@SuppressLint("UseSparseArrays")
public class CarTypesAdapter extends GeneralAdapter<CarTypesDataEntity>{
	/**
	 * Fixed at construction; true turns on the per-row image.
	 */
	boolean isTypes;
	public CarTypesAdapter(Context context, List mDatas,boolean istypes) {
		super(context, mDatas, R.layout.layout_item_cartypes);
		isTypes = istypes;
	}
	@Override
	public void convert(ViewHolder helper, CarTypesDataEntity item, int position) {
		helper.setText(R.id.tx_name, item.getCarType());
		if (isTypes) {
			// The image view is made visible before loading, and getCarTypeImage is used as the
			// full address, with no URL_IP prefix.
			ImageView mImage = helper.getView(R.id.image_type);
			mImage.setVisibility(View.VISIBLE);
			helper.setImageByUrl(R.id.image_type, item.getCarTypeImage());
		}
	}
    
}
