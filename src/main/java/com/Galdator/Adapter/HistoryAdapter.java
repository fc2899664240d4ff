/*
 * Lists past query records, with brand and type joined by "--", the VIN and the time each behind a
 * label. It also shows a car picture whose address is resolved from the record's image URL.
 */
package com.Galdator.Adapter;

import android.content.Context;
import android.text.TextUtils;

import com.Galdator.Entity.QueryRecordEntity;
import com.Galdator.Net.HttpUrl;
import com.cloud.oil.R;
import com.zendetor.Base.GeneralAdapter;
import com.zendetor.Base.ViewHolder;

import java.util.List;

public class HistoryAdapter extends GeneralAdapter<QueryRecordEntity>{
    
	public HistoryAdapter(Context context, List mDatas) {
		super(context, mDatas, R.layout.layout_item_history);
	}
	
	@Override
	public void convert(ViewHolder helper, QueryRecordEntity item,int position) {
		helper.setText(R.id.tx_cartype, item.getCarBrand()+"--"+item.getCarType());
		helper.setText(R.id.tx_vin, "车架号:"+item.getVin());
		helper.setText(R.id.tx_time, "时间:"+item.getTime());
		// Stays empty when the image URL is null or empty, and that empty value is still passed to
		// setImageByUrl. For example, "up/1.jpg" becomes URL_IP + "up/1.jpg", while a value
		// beginning "https" is kept unchanged because its first four characters match.
		String imageurl = "";
		if (!TextUtils.isEmpty(item.getImgUrl())) {
			// Values starting with "http" are absolute; others get URL_IP prepended. Values under 4
			// characters throw here.
			if (item.getImgUrl().substring(0, 4).equals("http")) {
				imageurl = item.getImgUrl();
			}else{
				imageurl = HttpUrl.URL_IP+item.getImgUrl();
			}
		}
		helper.setImageByUrl(R.id.image_car, imageurl);
	}
    
}
