package com.zendetor.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView of the car detail screen.
 */
public class ObservableScrollView extends ScrollView {

	public ObservableScrollView(Context context, AttributeSet attrs) {
		// Behaves exactly as ScrollView; this constructor serves inflation from XML.
		super(context, attrs);
	}
}
