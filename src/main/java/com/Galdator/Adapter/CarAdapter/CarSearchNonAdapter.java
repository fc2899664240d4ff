package com.Galdator.Adapter.CarAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cloud.oil.R;

/**
 * The single "no brand found" row shown when a brand search finds nothing; its text is in the
 * layout.
 */
public class CarSearchNonAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	public CarSearchNonAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return 1;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_item_car_search_none, parent, false);
		}
		return convertView;
	}
}
