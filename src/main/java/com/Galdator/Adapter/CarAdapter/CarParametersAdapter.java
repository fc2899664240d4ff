/*
 * Builds an indexed brand list from two sets of parallel data: names and logos share row indexes,
 * while sections and positions share section indexes, with positions holding each section's first
 * row in ascending order. getSectionForPosition maps a row to its section by binary search over
 * positions. getView, the pinned-header methods and the section indexer all build on it and on
 * getPositionForSection. On scroll, onScroll passes the first visible row to the
 * PinnedHeaderListView, which asks getPinnedHeaderState and configurePinnedHeader how to draw the
 * floating letter. Row taps go to the single listener set by setOnCityItemClickListener.
 */
package com.Galdator.Adapter.CarAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cloud.oil.R;
import com.zendetor.Image.ImageUtils;
import com.zendetor.Widget.PinnedHeaderListView;

import java.util.Arrays;
import java.util.List;

/**
 * Car brands grouped by the first letter of their pinyin: each row shows the brand's logo and
 * name, the first row of a letter also shows the letter, and the pinned header follows the
 * letter of the rows on screen. Tapping a brand reports its name.
 */
public class CarParametersAdapter extends BaseAdapter implements SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {

	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Brand names, one per row; getCount is this array's length, so mLogos must hold at least as
	 * many entries or getView throws.
	 */
	private String[] mDatas;
	private String[] mLogos;
	/** The letters, A-Z order */
	private List<String> mSections;
	/** The first row of each letter, ascending from 0 */
	private List<Integer> mPositions;

	/**
	 * The arrays and lists are stored by reference, and positions must be at least as long as
	 * sections because getPositionForSection indexes it by section.
	 */
	public CarParametersAdapter(Context context, String[] names, String[] logos, List<String> sections, List<Integer> positions) {
		mContext = context;
		inflater = LayoutInflater.from(context);
		mDatas = names;
		mLogos = logos;
		mSections = sections;
		mPositions = positions;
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

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_item_car_brand, parent, false);
		}
		int section = getSectionForPosition(position);
		View header = convertView.findViewById(R.id.car_brand_header);
		// A row shows its letter only when it is its section's first row: with positions [0, 5,
		// 9], rows 0, 5 and 9 show their letter and row 7 does not.
		if (section >= 0 && getPositionForSection(section) == position) {
			header.setVisibility(View.VISIBLE);
			((TextView) convertView.findViewById(R.id.car_brand_header_text)).setText(mSections.get(section));
		} else {
			// Hidden explicitly because a recycled view may still show the header of an earlier
			// row.
			header.setVisibility(View.GONE);
		}
		((TextView) convertView.findViewById(R.id.car_brand_name)).setText(mDatas[position]);
		ImageUtils.loadImage(mContext, mLogos[position], (ImageView) convertView.findViewById(R.id.car_brand_logo), false);
		// A new listener is set on each bind, so a recycled row reports the name at its current
		// position.
		convertView.findViewById(R.id.car_brand_row).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mOnCityItemClickListener != null) {
					mOnCityItemClickListener.onClick(mDatas[position]);
				}
			}
		});
		return convertView;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	// 0: gone, 1: visible, 2: pushed up by the next letter
	public int getPinnedHeaderState(int position) {
		int section = getSectionForPosition(position);
		// A row before the first section start, or outside the list, has no section, so no header
		// is drawn.
		if (section < 0) {
			return 0;
		}
		// State 2 marks the last row before the next section: with positions [0, 5, 9], row 4
		// returns 2 and row 3 returns 1. Rows from 9 on return 1 because section 3 does not exist
		// and yields -1.
		int nextSectionPosition = getPositionForSection(section + 1);
		if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
			return 2;
		}
		return 1;
	}

	public void configurePinnedHeader(View header, int position, int alpha) {
		// Only the letter text is set; the alpha argument is not applied here.
		int section = getSectionForPosition(position);
		if (section >= 0) {
			((TextView) header.findViewById(R.id.friends_list_header_text)).setText(mSections.get(section));
		}
	}

	public Object[] getSections() {
		return mSections.toArray();
	}

	public int getPositionForSection(int sectionIndex) {
		// Out-of-range indexes, including section + 1 past the last letter, give -1, which the
		// other methods read as no section.
		if (sectionIndex < 0 || sectionIndex >= mSections.size()) {
			return -1;
		}
		return mPositions.get(sectionIndex);
	}

	public int getSectionForPosition(int position) {
		// An empty positions list or a row outside the list yields -1.
		if (position < 0 || position >= getCount() || mPositions.isEmpty()) {
			return -1;
		}
		// binarySearch needs mPositions ascending and returns -(insertion point) - 1 for a row
		// that starts no section. Example: positions [0, 5, 9] and row 7 give -3, and -(-3) - 2 =
		// 1, section 1. Row 5 gives 1 directly.
		int sec = Arrays.binarySearch(mPositions.toArray(), position);
		// not a section start: the section is the one starting before the insertion point
		return sec < 0 ? -sec - 2 : sec;
	}

	OnCityItemClickListener mOnCityItemClickListener;

	public interface OnCityItemClickListener {
		void onClick(String city);
	}

	public void setOnCityItemClickListener(OnCityItemClickListener onCityItemClickListener) {
		this.mOnCityItemClickListener = onCityItemClickListener;
	}
}
