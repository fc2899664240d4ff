/*
 * Backs a city-picker list in which sections 0, 1 and 2 are special rows (current location,
 * recently browsed cities, a hot-city grid) and every later section is a run of plain city rows
 * with a letter header on its first row. Rows are grouped by the ascending start positions in
 * mFriendsPositions, and getSectionForPosition and getPositionForSection map between rows and
 * sections. getView, the pinned-header methods and onScroll all use that mapping to pick the
 * layout, the header title and the header state. Taps are passed on as city names to three
 * optional listeners set through the setters.
 */
package com.zendetor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zendetor.Utils.MyAppUtils;
import com.zendetor.Widget.PinnedHeaderListView;
import com.zendetor.citylist.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 程序的适配器
 */
public class FriendsAdapter extends BaseAdapter implements SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
	/**
	 * 热门城市
	 */
	private String[] hotCitys;

	/**
	 * Created once from the constructor's context and used to inflate every row layout.
	 */
	private LayoutInflater inflater;

	/**
	 * Holds one entry per list row, since getCount is its length, so the rows of the first three
	 * sections also need entries here even though their text is never shown.
	 */
	private String[] mDatas;
	/**
	 * SECTION IDENTIFIER 所有的key-(首字母) b c d
	 */
	private List<String> mFriendsSections;
	/**
	 * POSITION FOR SECTION  0 2 3 
	 */
	private List<Integer> mFriendsPositions;
	
	private Context context;
	/**
	 * Recently browsed city names; the type 1 row reads only the first three.
	 */
	private ArrayList<String> citys;
	/**
	 * Stores the given references as they are. sections and pos must be parallel lists of equal
	 * length, with pos ascending from 0, because the binary search and the section lookups index
	 * both by the same section number.
	 */
	public FriendsAdapter(Context context, String[] res, List<String> sections, List<Integer> pos,ArrayList<String> citys,String[] hotCitys) {
		 this.context = context;
		 this.citys = citys;
		 this.hotCitys = hotCitys;
		inflater = LayoutInflater.from(context);
		mDatas = res;
		mFriendsSections = sections;
		mFriendsPositions = pos;
	}

	public int getCount() {
		return mDatas.length;
	}

	public Object getItem(int position) {
		return mDatas[position];
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * The type is the section index for sections 0 to 2 and 3 for every later section. With starts
	 * {0,1,2,3,10}, position 1 gives type 1 and position 7 gives section 3, so type 3.
	 */
	public int getItemViewType(int position) {
		int type = -1;
		int sec = getSectionForPosition(position);
		if(sec == 0){
			type = 0;
		}else if(sec == 1){
			type = 1;
		}else if(sec == 2){
			type = 2;
		}else{
			type = 3;
		}
		return type;
	}

	/**
	 * Must cover the range 0 to 3 that getItemViewType returns, or view recycling would mix
	 * layouts.
	 */
	public int getViewTypeCount() {
		return 4;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		int sec =  getSectionForPosition(position);
		if(type == 0){
			// The three special row types inflate a fresh view on every bind, so the location
			// state, recent cities and listeners always reflect the current values.
			convertView = inflater.inflate(R.layout.city_header1, null);
			TextView mHeaderTextView = (TextView) convertView.findViewById(R.id.friends_item_header_text);
			mHeaderTextView.setText("当前城市");
			final View city_locating_state = convertView.findViewById(R.id.city_locating_state);
			final View city_locating = convertView.findViewById(R.id.city_locating);
			final TextView city_locate_state = (TextView) convertView.findViewById(R.id.location_tv);
			
			final ProgressBar city_locating_progress = (ProgressBar) convertView.findViewById(R.id.city_locating_progress);
			final ImageView city_locate_success_img = (ImageView) convertView.findViewById(R.id.city_locate_success_img);
			final View city_locate_failed = convertView.findViewById(R.id.city_locate_failed);
			// Chooses one of three states: located (shows the result with a success image), text
			// equal to the locating message (shows the progress bar), or anything else (shows the
			// failed view).
			if(MyAppUtils.islocat(context)){
					city_locating_state.setVisibility(View.VISIBLE);
					city_locate_failed.setVisibility(View.GONE);
					
					city_locating_progress.setVisibility(View.GONE);
					city_locate_success_img.setVisibility(View.VISIBLE);
					
					city_locate_state.setText(MyAppUtils.getLocation(context));
			}else{
					if(MyAppUtils.getLocation(context).equals("正在定位中...")){
								city_locating_state.setVisibility(View.VISIBLE);
								city_locate_failed.setVisibility(View.GONE);
								
								city_locating_progress.setVisibility(View.VISIBLE);
								city_locate_success_img.setVisibility(View.GONE);
								
								city_locate_state.setText(MyAppUtils.getLocation(context));
							
					}else{
							city_locating_state.setVisibility(View.GONE);
							city_locate_failed.setVisibility(View.VISIBLE);
					}
				
			}
			 city_locating.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						if(MyAppUtils.islocat(context)){
								if(mOnSeconHeaderClickListener != null){
									String string = city_locate_state.getText().toString();
									// Passes the shown location text minus its final character, so
									// the text must hold at least one character.
									mOnSeconHeaderClickListener.onClik(string.substring(0, string.length()-1));
								}
						}
					}
			});
			 city_locate_failed.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						if(mOnRetryLocationListener != null){
								mOnRetryLocationListener.retry();
						}
					}
			});
		}else if(type == 1){
			convertView = inflater.inflate(R.layout.city_header2, null);
			TextView mHeaderTextView = (TextView) convertView.findViewById(R.id.friends_item_header_text);
			mHeaderTextView.setText("最近浏览");
			final TextView city1 = (TextView) convertView.findViewById(R.id.city1);
			// Each of the three slots is shown only when citys has that many entries. INVISIBLE
			// keeps the slot's space in the layout.
			city1.setVisibility(citys.size()>=1?View.VISIBLE:View.INVISIBLE);
			city1.setText(citys.size()>=1?citys.get(0):"");
			city1.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					if(mOnSeconHeaderClickListener != null){
						mOnSeconHeaderClickListener.onClik(city1.getText().toString());
					}
				}
			});
			final TextView city2 = (TextView) convertView.findViewById(R.id.city2);
			city2.setText(citys.size()>=2?citys.get(1):"");
			city2.setVisibility(citys.size()>=2?View.VISIBLE:View.INVISIBLE);
			// A click listener is attached only when the second entry exists. city3 follows the
			// same rule.
			city2.setOnClickListener(citys.size()>=2?new View.OnClickListener() {
				
				public void onClick(View v) {
					if(mOnSeconHeaderClickListener != null){
						mOnSeconHeaderClickListener.onClik(city2.getText().toString());
					}
				}
			}:null);
			final TextView city3 = (TextView) convertView.findViewById(R.id.city3);
			city3.setText(citys.size()>=3?citys.get(2):"");
			city3.setVisibility(citys.size()>=3?View.VISIBLE:View.INVISIBLE);
			city3.setOnClickListener(citys.size()>=3?new View.OnClickListener() {
				
				public void onClick(View v) {
					if(mOnSeconHeaderClickListener != null){
						mOnSeconHeaderClickListener.onClik(city3.getText().toString());
					}
				}
			}:null);
			
		}else if(type == 2){
			convertView = inflater.inflate(R.layout.city_header3, null);
			GridView hotcity = (GridView) convertView.findViewById(R.id.hot_citys);
			// The grid uses hotCitys directly, so a grid position indexes straight into that
			// array.
			hotcity.setAdapter(new ArrayAdapter<String>(context, R.layout.hot_city_layout, R.id.city1, hotCitys));
			hotcity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					String string = hotCitys[position];
					// Hands the tapped hot-city name to the city listener.
					mOnCityItemClickListener.onClick(string);
				}
			});
			TextView mHeaderTextView = (TextView) convertView.findViewById(R.id.friends_item_header_text);
			mHeaderTextView.setText("热门城市");
		}else{ 
			// Only plain city rows reuse convertView. View type 3 ensures any recycled view here
			// was inflated from listview_item.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.listview_item, null);
			}
			LinearLayout mHeaderParent = (LinearLayout) convertView.findViewById(R.id.friends_item_header_parent);
			TextView mHeaderText = (TextView) convertView.findViewById(R.id.friends_item_header_text);
			// The letter header is shown only on the first row of a section. With starts
			// {0,1,2,3,10}, row 3 shows the key for section 3 and rows 4 to 9 hide it.
			if (getPositionForSection(sec) == position) {
				String title = mFriendsSections.get(sec);
				mHeaderParent.setVisibility(View.VISIBLE);
				mHeaderText.setText(title);
			} else {
				mHeaderParent.setVisibility(View.GONE);

			}
			final TextView textView = (TextView) convertView.findViewById(R.id.friends_item);
			textView.setText(mDatas[position]);
			
			
			// The tap target is the row background, and it passes the displayed city name.
			convertView.findViewById(R.id.ListBackground).setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View arg0) {
					if(mOnCityItemClickListener != null){
						mOnCityItemClickListener.onClick(textView.getText().toString());
					}
				}
			});
		}
		return convertView;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	/**
	 * On each scroll callback, hands the first visible row to the pinned-header list so it can lay
	 * out its header.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}
	
	/**
	 * This holds -1 when unset. Only -1 is ever assigned, so the early return below depends
	 * only on a negative position.
	 */
	private int mLocationPosition = -1;
	/**
	 * Returns GONE for a negative position. It returns PUSHED_UP when the row is the last one in
	 * its section, so the next header can push this one out, and VISIBLE otherwise. With starts
	 * {0,1,2,3,10}, position 9 is in section 3 and the next start is 10, so PUSHED_UP. The last
	 * section has no next start (-1), so it stays VISIBLE.
	 */
	public int getPinnedHeaderState(int position) {
		int realPosition = position;
		if (realPosition < 0 || (mLocationPosition != -1 && mLocationPosition == realPosition)) {
			return PINNED_HEADER_GONE;
		}
		mLocationPosition = -1;

		int section = getSectionForPosition(realPosition);
		
		int nextSectionPosition = getPositionForSection(section + 1);
		if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1)  
		{
			return PINNED_HEADER_PUSHED_UP;
		}
		return PINNED_HEADER_VISIBLE;
	} 

	/**
	 * Sets the pinned header's title from the section of the given row. Sections 0 to 2 get fixed
	 * labels, and later sections get their key from mFriendsSections.
	 */
	public void configurePinnedHeader(View header, int position, int alpha) {
		int section = getSectionForPosition(position);
		if(section == 0){
			String title = "当前城市";
			((TextView) header.findViewById(R.id.friends_list_header_text)).setText(title);
		}else if(section == 1){
			String title = "最近浏览";
			((TextView) header.findViewById(R.id.friends_list_header_text)).setText(title);
		}else if(section == 2){
			String title = "热门城市";
			((TextView) header.findViewById(R.id.friends_list_header_text)).setText(title);
		}else{
			String title = (String) getSections()[section];
			((TextView) header.findViewById(R.id.friends_list_header_text)).setText(title);
		}
	}

	/**
	 * Builds a new array on every call.
	 */
	public Object[] getSections() {
		return mFriendsSections.toArray();
	}

	/**
	 * Returns -1 outside the section range, which getPinnedHeaderState relies on to detect the
	 * last section.
	 */
	public int getPositionForSection(int sectionIndex) {
		if (sectionIndex < 0 || sectionIndex >= mFriendsSections.size()) {
			return -1;
		}
		return mFriendsPositions.get(sectionIndex);
	}

	/**
	 * Returns -1 for a position outside the rows, which getItemViewType then maps to type 3.
	 */
	public int getSectionForPosition(int position) {
		int sec = -1;
		if(position >= 0 && position < getCount()){
			// Arrays.binarySearch returns -(insertionPoint)-1 when the position is not a section
			// start, so -sec-2 gives the index of the section that starts before it. Example:
			// starts {0,1,2,3,10}, position 7 gives -5 (insertion point 4), and -(-5)-2 = 3, so
			// the result is section 3. This needs mFriendsPositions sorted ascending with its
			// first entry 0.
			sec = Arrays.binarySearch(mFriendsPositions.toArray(), position); 
			if(sec < 0){ 
				sec = -sec-2;
			}
		}
		return sec;
	}

	
    /**
     * Called for taps on the current-location and recent-city rows. Each caller checks it for null
     * first.
     */
    OnSeconHeaderClickListener mOnSeconHeaderClickListener;
	public interface OnSeconHeaderClickListener {
        void onClik(String data);
    }
	public void setOnSeconHeaderClickListener(OnSeconHeaderClickListener onSeconHeaderClickListener) {
        mOnSeconHeaderClickListener = onSeconHeaderClickListener;
    }
	
	/**
	 * Receives city names from plain rows and from the hot-city grid.
	 */
	OnCityItemClickListener mOnCityItemClickListener;
	public interface OnCityItemClickListener {
        void onClick(String city);
    }
	public void setOnCityItemClickListener(OnCityItemClickListener onCityItemClickListener) {
		this.mOnCityItemClickListener = onCityItemClickListener;
    }
	
	/**
	 * Called when the failed-location view is tapped. It is checked for null before use.
	 */
	private OnRetryLocationListener mOnRetryLocationListener;
	public interface OnRetryLocationListener{
        void retry();
    }
	public void setOnRetryLocationListener(OnRetryLocationListener onRetryLocationListener) {
		this.mOnRetryLocationListener = onRetryLocationListener;
    }

}
