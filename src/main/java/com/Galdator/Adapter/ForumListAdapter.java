/*
 * Binds forum posts to rows showing title, view count, formatted add time and reply count. It
 * shows or hides an unread marker per row, using the forum type chosen at construction and the
 * post's read flag.
 */
package com.Galdator.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.Galdator.Entity.ForumListEntity;
import com.cloud.oil.R;
import com.zendetor.Base.GeneralAdapter;
import com.zendetor.Base.ViewHolder;
import com.zendetor.Tools.Time;

import java.util.List;

@SuppressLint("SimpleDateFormat")
public class ForumListAdapter extends GeneralAdapter<ForumListEntity>{
	/**
	 * Set once per adapter; only the value 2 changes behaviour here.
	 */
	private int ForumType;
	public ForumListAdapter(Context context, List mDatas,int forumtype) {
		super(context, mDatas, R.layout.layout_item_forum);
		ForumType = forumtype;
	}
	@Override
	public void convert(ViewHolder helper, ForumListEntity item, int position) {
		helper.setText(R.id.tx_title, item.getTitle());
		helper.setText(R.id.tx_look, item.getViewNum());
		Time mtime = new Time();
		helper.setText(R.id.tx_time, mtime.getFormartTime(item.getAddTime()));
		helper.setText(R.id.tx_comments, item.getReplyNum());
		// forum type 2 never shows the unread marker
		if (ForumType != 2){
			// A read flag equal to the string "0" shows the marker, and any other value hides it.
			// Every branch sets the visibility, so a recycled row never keeps the previous post's
			// marker.
			if (item.getBeRead().equals("0")){//未阅读
				helper.getView(R.id.iamge_tips).setVisibility(View.VISIBLE);
			}else{//已阅读
				helper.getView(R.id.iamge_tips).setVisibility(View.GONE);
			}
		}else{
			helper.getView(R.id.iamge_tips).setVisibility(View.GONE);
		}
	}
}
