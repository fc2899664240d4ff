/*
 * Binds shop records to rows of the accessories item layout, showing name, phone, address and a
 * main-business text behind a fixed label. It loads the picture from URL_IP joined to the shop's
 * picture path, and wires a call button that dials the shop's phone through CallPhone.
 */
package com.Galdator.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.Galdator.Entity.FittingsShopListEntity;
import com.Galdator.Net.HttpUrl;
import com.cloud.oil.R;
import com.zendetor.Base.GeneralAdapter;
import com.zendetor.Base.ViewHolder;
import com.zendetor.Tools.CallPhone;

import java.util.List;

public class AccessoriesAdapter extends GeneralAdapter<FittingsShopListEntity>{

	public AccessoriesAdapter(Context context, List mDatas) {
		super(context, mDatas, R.layout.layout_item_accessories);
	}
	
	@Override
	public void convert(ViewHolder helper, FittingsShopListEntity item,int position) {
		helper.setText(R.id.tx_name, item.getShopName());
		helper.setText(R.id.tx_phone, item.getShopPhone());
		helper.setText(R.id.tx_main, "主营:"+item.getIsMajor());
		helper.setText(R.id.tx_address, item.getShopAddress());
		helper.setImageByUrl(R.id.imageView1, HttpUrl.URL_IP + item.getShopPic());
		// A new listener is set on every bind, so a recycled row's button dials the shop it now
		// shows.
		helper.getView(R.id.btn_callphone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A null or empty phone makes the tap do nothing.
				if (!TextUtils.isEmpty(item.getShopPhone())) {
					CallPhone mCallPhone = new CallPhone();
					mCallPhone.Call_Phone(mContext, item.getShopPhone());
				}
			}
		});
	}
    
}
