/*
 * Shows shipping addresses as rows with receiver, phone, and area followed by street. Row actions
 * become messages on the Handler passed in by the caller: checking the default box sends what 12
 * with the row position, and the edit button sends what 10 with the address object. The delete
 * button sends what 11 with the position, but only after a confirm dialog. The adapter changes no
 * address data itself, so the caller's handler has to act on these messages.
 */
package com.Galdator.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.Galdator.Entity.ShippingAddressDataEntity;
import com.cloud.oil.R;
import com.zendetor.Base.GeneralAdapter;
import com.zendetor.Base.ViewHolder;
import com.zendetor.Widget.AlertDialogEx;

import java.util.HashMap;
import java.util.List;

@SuppressLint("UseSparseArrays")
public class ShippingAddressAdapter extends GeneralAdapter<ShippingAddressDataEntity> {
	
	/**
	 * Static, so one map is shared by every instance and by callers of the static accessors. Each
	 * constructor call replaces it with a new empty map, and convert does not read or write it.
	 */
	private static HashMap<Integer, Boolean> isSelected;
	/**
	 * Receives every row action, so it must be non-null by the time a row is tapped.
	 */
	private Handler mHandler;
	
	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}
	
	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		ShippingAddressAdapter.isSelected = isSelected;
	}
	
	public ShippingAddressAdapter(Context context, List mDatas,Handler handler) {
		super(context, mDatas, R.layout.layout_item_shipping_address);
		mHandler = handler;
		isSelected = new HashMap<Integer, Boolean>();
	}
	
	@Override
	public void convert(ViewHolder helper, ShippingAddressDataEntity item, int position) {
		helper.setText(R.id.tx_name, item.getReceiver());
		helper.setText(R.id.tx_phone, item.getTelNumber());
		helper.setText(R.id.tx_address, item.getAddressArea()+item.getAddressStreet());
		Button mBtn_Editor = helper.getView(R.id.btn_editor);
		Button mBtn_Delete = helper.getView(R.id.btn_delete);
		CheckBox mCB = helper.getView(R.id.checkBox1);
		// The checked state comes from isDefault on each bind so recycled rows show the right
		// state; a recycled row's old listener is dropped first so that setChecked sends nothing.
		mCB.setOnCheckedChangeListener(null);
		mCB.setChecked(item.isDefault());
		if (item.isDefault()) {
			mCB.setText("  默认地址");
		}else{
			mCB.setText("  设为默认");
		}
		final int pos = position;
		// Unchecking sends nothing.
		mCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// The message object is the boxed row position, so the handler gets an Integer
					// rather than the entity.
					mHandler.sendMessage(mHandler.obtainMessage(12,pos));
				}
			}
		});
		mBtn_Editor.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Unlike the other two messages, this one carries the address entity itself.
				mHandler.sendMessage(mHandler.obtainMessage(10,item));
			}
		});
		mBtn_Delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the positive button sends the delete message; the negative button has no
				// listener, so declining sends nothing.
				new AlertDialogEx.Builder(mContext).setMessage("确定删除该地址吗？")
						.setPositiveButton("确定", new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								mHandler.sendMessage(mHandler.obtainMessage(11,pos));
							}
						}, true)
						.setNegativeButton("保留", null, true).show();
			}
		});
	}
	

}
