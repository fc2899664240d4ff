/*
 * Shows product pictures only: each row's image is loaded from URL_IP joined to the product's
 * picture path, and no text is bound.
 */
package com.Galdator.Adapter;

import android.content.Context;

import com.Galdator.Entity.ProductsListEntity;
import com.Galdator.Net.HttpUrl;
import com.cloud.oil.R;
import com.zendetor.Base.GeneralAdapter;
import com.zendetor.Base.ViewHolder;

import java.util.List;

public class OilProductsAdapter extends GeneralAdapter<ProductsListEntity>{

	public OilProductsAdapter(Context context, List mDatas) {
		super(context, mDatas, R.layout.layout_item_oilproducts);
	}
	
	@Override
	public void convert(ViewHolder helper,ProductsListEntity item, int position) {
		helper.setImageByUrl(R.id.imageView1, HttpUrl.URL_IP+item.getPicPath());
	}

}
