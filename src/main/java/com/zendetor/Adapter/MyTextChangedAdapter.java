package com.zendetor.Adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty bodies, so listeners override only the callback they need.
 */
public class MyTextChangedAdapter implements TextWatcher {

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Override this alone to react once the text has changed.
	 */
	@Override
	public void afterTextChanged(Editable s) {
	}
}
