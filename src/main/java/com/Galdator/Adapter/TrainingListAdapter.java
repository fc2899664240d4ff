/*
 * Binds training entries to rows with title, an introduction indented by four leading spaces, and
 * a picture loaded from URL_IP joined to the entry's picture path.
 */
package com.Galdator.Adapter;

import android.content.Context;

import com.Galdator.Entity.TrainingListEntity;
import com.Galdator.Net.HttpUrl;
import com.cloud.oil.R;
import com.zendetor.Base.GeneralAdapter;
import com.zendetor.Base.ViewHolder;

import java.util.List;

public class TrainingListAdapter extends GeneralAdapter<TrainingListEntity>{
    
	public TrainingListAdapter(Context context, List mDatas) {
		super(context, mDatas, R.layout.layout_item_training);
	}
	
	@Override
	public void convert(ViewHolder helper,TrainingListEntity item, int position) {
		helper.setText(R.id.tx_title, item.getTitle());
		// The four spaces give the introduction a first-line indent.
		helper.setText(R.id.tx_introduce, "    "+item.getIntroduce());
		helper.setImageByUrl(R.id.iamge_pci, HttpUrl.URL_IP + item.getPicPath());
	}
    
}
