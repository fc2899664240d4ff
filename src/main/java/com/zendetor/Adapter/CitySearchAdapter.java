/*
 * List adapter over the search-result strings. It keeps the caller's list, not a copy, and reads
 * its size and entries on every call, so the caller refills the list and then notifies the
 * adapter.
 */
package com.zendetor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendetor.citylist.R;

import java.util.ArrayList;

/**
 * Shows the city search hits; the list is shared with CityActivity, which refills it.
 */
public class CitySearchAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<String> results;

	public CitySearchAdapter(Context context, ArrayList<String> results) {
		inflater = LayoutInflater.from(context);
		this.results = results;
	}

	public int getCount() {
		return results.size();
	}

	public Object getItem(int position) {
		return results.get(position);
	}

	/**
	 * The row id is just the position; ids change when the results change.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when there is none to recycle; either way its text is set
		// again here.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.city_search_list_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.area)).setText(results.get(position));
		return convertView;
	}
}
