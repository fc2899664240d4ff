/*
 * Renders fault-code entries as rows with the entry's message and, after a fixed prefix label, the
 * car brand the code applies to.
 */
package com.Galdator.Adapter;

import android.content.Context;

import com.Galdator.Entity.CarFualtDataEntity;
import com.cloud.oil.R;
import com.zendetor.Base.GeneralAdapter;
import com.zendetor.Base.ViewHolder;

import java.util.List;

public class FaultCodeAdapter extends GeneralAdapter<CarFualtDataEntity> {

	public FaultCodeAdapter(Context context, List mDatas) {
		super(context, mDatas, R.layout.layout_item_fault);
	}

	@Override
	public void convert(ViewHolder helper, CarFualtDataEntity item, int position) {
		helper.setText(R.id.tx_message, item.getMessage());
		helper.setText(R.id.tx_carbrand, "该OBD故障码适用于：" + item.getCarBrand());
	}

}
