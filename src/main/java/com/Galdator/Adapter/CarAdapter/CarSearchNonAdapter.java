package com.Galdator.Adapter.CarAdapter;

import android.content.Context;

import com.cloud.oil.R;
import com.zendetor.Adapter.CitysearchNonAdapter;

/**
 * The single "no brand found" row shown when a brand search finds nothing; its text is in the
 * layout.
 */
public class CarSearchNonAdapter extends CitysearchNonAdapter {

	/**
	 * Hands the superclass the layout of the one "no brand found" row.
	 */
	public CarSearchNonAdapter(Context context) {
		super(context, R.layout.layout_item_car_search_none);
	}
}
