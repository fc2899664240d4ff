/*
 * Shows a wheel picker of the strings passed in as the "data" extra and returns the chosen one.
 * init copies the non-empty entries into Data, and Data is what the wheel shows. The wheel's
 * listener keeps the current index in pos. Confirm returns that index and its Data entry under
 * result code 10002. Cancel just finishes, and both finishing paths play the same exit animation.
 */
package com.cloud.oil;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Galdator.Widget.View.LoopView;
import com.Galdator.Widget.View.OnItemSelectedListener;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SelectionActivity extends Activity implements View.OnClickListener {

	@Bind(R.id.tx_show)TextView mTx_Show;
	@Bind(R.id.loopView1)LoopView loopView1;

	private int pos;
	private Intent intent;
	private String mItemData;
	private ArrayList<String> Data=new ArrayList<String>();
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selection);
		ButterKnife.bind(this);
		initEvents();
		init();
	}

	public void initEvents() {
		loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int item) {
				// pos indexes Data, the filtered list the wheel shows. If the user never scrolls
				// it stays 0, matching setInitPosition(0).
				pos=item;
            }
        });
	}

	public void init() {
		intent=getIntent();
		mTx_Show.setText("请选择配置");
		// The "data" extra is required and must hold an ArrayList of strings, because the loop
		// below reads it without a null check.
		ArrayList<String> mData=(ArrayList<String>)intent.getSerializableExtra("data");
		for(int i=0;i<mData.size();i++){
			// TextUtils.isEmpty skips both null and empty strings. For ["A", "", "B"] the wheel
			// shows A and B at indexes 0 and 1.
			if(!TextUtils.isEmpty(mData.get(i))){
				Data.add(mData.get(i));
			}
		}
		int Postion=0;
		// Read from the unfiltered list, which an empty extra list leaves without a first item.
		if(!mData.isEmpty()){
			mItemData=mData.get(Postion);
		}
		loopView1.setItems(Data);
		loopView1.setInitPosition(Postion);
		loopView1.setTextSize(20);
		loopView1.setNotLoop();
	}

	@OnClick({R.id.tx_bg,R.id.tx_cancel,R.id.tx_confirm})
	public void onClick(View v) {
		// A click on the background view also arrives here but matches no case, so it does
		// nothing.
		switch (v.getId()){
			case R.id.tx_cancel:
				finish();
				// overridePendingTransition is called right after finish, so it sets the animation
				// used as this screen leaves.
				overridePendingTransition(R.anim.start, R.anim.push_bottom_out);
				break;
			case R.id.tx_confirm:
				Intent intent=new Intent();
				intent.putExtra("pos",pos);
				// An empty Data returns a null item instead of indexing into the list. Otherwise
				// pos picks the entry: pos 1 with ["A", "B"] returns "B".
				intent.putExtra("item",Data.isEmpty()?null:Data.get(pos));
				SelectionActivity.this.setResult(10002, intent);
				finish();
				overridePendingTransition(R.anim.start, R.anim.push_bottom_out);
				break;
		}
	}
}
