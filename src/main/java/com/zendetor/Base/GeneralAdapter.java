/*
 * Base list adapter that holds a data list and one row layout id. getView asks ViewHolder.get for
 * a holder, passing the recycled view and the layout, then calls convert to fill the row with the
 * item at that position.
 */
package com.zendetor.Base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter for one row layout: rows are recycled through ViewHolder, and subclasses only
 * fill a row in convert.
 */
public abstract class GeneralAdapter<T> extends BaseAdapter {

	protected Context mContext;
	private List<T> mDatas;
	private final int mItemLayoutId;

	public GeneralAdapter(Context context, List<T> mDatas, int itemLayoutId) {
		this.mContext = context;
		this.mDatas = mDatas;
		this.mItemLayoutId = itemLayoutId;
	}

	public List<T> getmDatas() {
		return mDatas;
	}

	/**
	 * Callers follow this with notifyDataSetChanged.
	 */
	public void setmDatas(List<T> mDatas) {
		// Only the reference changes; the list shows new rows once notifyDataSetChanged runs.
		this.mDatas = mDatas;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, not stable ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
		// The row may be a recycled one, so convert must set every view it uses, not just the ones
		// that differ from the previous item.
		convert(holder, getItem(position), position);
		return holder.getConvertView();
	}

	public abstract void convert(ViewHolder helper, T item, int position);
}
