package com.zendetor.Widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The index bar of CarBrandActivity: uppercase A to Z, its section keys.
 */
public class BladeView2 extends BladeView {

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	public BladeView2(Context context, AttributeSet attrs) {
		// Drawing and touch are BladeView's; only the key array differs.
		super(context, attrs, LETTERS);
	}
}
