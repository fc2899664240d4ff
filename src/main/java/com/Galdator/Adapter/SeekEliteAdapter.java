/*
 * Binds person records to rows with name and phone, plus a picture loaded from URL_IP joined to
 * the picture path. Each row gets a call button that dials that record's phone through CallPhone.
 */
package com.Galdator.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.Galdator.Entity.EliteDataEntity;
import com.Galdator.Net.HttpUrl;
import com.cloud.oil.R;
import com.zendetor.Base.GeneralAdapter;
import com.zendetor.Base.ViewHolder;
import com.zendetor.Tools.CallPhone;

import java.util.List;

public class SeekEliteAdapter extends GeneralAdapter<EliteDataEntity>{

	public SeekEliteAdapter(Context context, List mDatas) {
		super(context, mDatas, R.layout.layout_item_seekelite);
	}

	@Override
	public void convert(ViewHolder helper, EliteDataEntity item, int position) {
		helper.setText(R.id.tx_name, item.getName());
		helper.setText(R.id.tx_phone, item.getTelphone());
		helper.setImageByUrl(R.id.imageView1, HttpUrl.URL_IP + item.getPicPath());
		// Reassigned on every bind, so a recycled row dials the record it now shows; a null or
		// empty phone makes the tap do nothing.
		helper.getView(R.id.btn_callphone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (!TextUtils.isEmpty(item.getTelphone())) {
					CallPhone mCall = new CallPhone();
					mCall.Call_Phone(mContext, item.getTelphone());
				}
			}
		});
	}
}
