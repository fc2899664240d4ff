/*
 * Shows forum replies as rows with the replier's name, the reply text and its add time, formatted
 * through a Time helper.
 */
package com.Galdator.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.Galdator.Entity.ForumReplyListEntity;
import com.cloud.oil.R;
import com.zendetor.Base.GeneralAdapter;
import com.zendetor.Base.ViewHolder;
import com.zendetor.Tools.Time;

import java.util.List;

@SuppressLint("SimpleDateFormat")
public class ForumReplyListAdapter extends GeneralAdapter<ForumReplyListEntity>{
	
	public ForumReplyListAdapter(Context context, List mDatas) {
		super(context, mDatas, R.layout.layout_item_forumreply);
	}
	@Override
	public void convert(ViewHolder helper, ForumReplyListEntity item,int position) {
		helper.setText(R.id.tx_name, item.getName());
		helper.setText(R.id.tx_content, item.getContent());
		// A fresh Time object is created on each bind, and its getFormartTime turns the raw
		// add-time value into the text that is shown.
		Time mtime = new Time();
		helper.setText(R.id.tx_time, mtime.getFormartTime(item.getAddTime()));
	}
    
}
