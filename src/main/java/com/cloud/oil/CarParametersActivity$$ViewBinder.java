/*
 * Finds the title TextView and the list view of a CarParametersActivity by id and stores them in
 * its fields, failing if either view is missing; unbind clears both fields.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendetor.Widget.ListViewEx;

public class CarParametersActivity$$ViewBinder<T extends CarParametersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.listViewEx1, "field 'mListViewEx'");
    target.mListViewEx = finder.castView(view, R.id.listViewEx1, "field 'mListViewEx'");
  }

  @Override public void unbind(T target) {
    target.mTx_Title = null;
    target.mListViewEx = null;
  }
}
