/*
 * Shows each search result as a brand row with logo and name, reading the shared list at bind
 * time, so the rows drawn are whatever the list holds when the list view asks. It reuses the
 * indexed brand row layout with its letter header hidden.
 */
package com.Galdator.Adapter.CarAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Galdator.Entity.CarBrandDataEntity;
import com.cloud.oil.R;
import com.zendetor.Image.ImageUtils;

import java.util.ArrayList;

/**
 * Brand search hits (logo and name); the list is shared with CarBrandActivity, which refills it.
 * Logos are full URLs.
 */
public class CarSearchAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	private ArrayList<CarBrandDataEntity> results;

	public CarSearchAdapter(Context context, ArrayList<CarBrandDataEntity> results) {
		mContext = context;
		inflater = LayoutInflater.from(context);
		this.results = results;
	}

	public int getCount() {
		return results.size();
	}

	public Object getItem(int position) {
		return results.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * No click listener is attached to the row here.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_item_car_brand, parent, false);
			// The header is hidden only when the view is inflated; nothing here shows it again, so
			// recycled rows keep it hidden.
			convertView.findViewById(R.id.car_brand_header).setVisibility(View.GONE);
		}
		CarBrandDataEntity item = results.get(position);
		((TextView) convertView.findViewById(R.id.car_brand_name)).setText(item.getCarBrand());
		ImageUtils.loadImage(mContext, item.getCarBrandLogo(), (ImageView) convertView.findViewById(R.id.car_brand_logo), false);
		return convertView;
	}
}
