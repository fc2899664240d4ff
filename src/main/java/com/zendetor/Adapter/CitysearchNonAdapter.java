package com.zendetor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zendetor.citylist.R;

/**
 * The single "no result" row shown when a city search finds nothing; its text is in the layout.
 */
public class CitysearchNonAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private int layout;

	public CitysearchNonAdapter(Context context) {
		this(context, R.layout.empty_search_city_item);
	}

	/** The same single row, from another layout. */
	protected CitysearchNonAdapter(Context context, int layout) {
		inflater = LayoutInflater.from(context);
		this.layout = layout;
	}

	public int getCount() {
		// Always exactly one row, whatever the search was.
		return 1;
	}

	public Object getItem(int position) {
		// No data item stands behind the row.
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated once and then reused; nothing in the row changes.
			convertView = inflater.inflate(layout, parent, false);
		}
		return convertView;
	}
}
