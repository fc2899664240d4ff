/*
 * Binds SeekEliteActivity's title text and pull-to-refresh list to the views with ids tx_title and
 * listview, reporting a missing view by the quoted field name. unbind nulls both fields again.
 */
package com.cloud.oil;

import android.view.View;

import butterknife.ButterKnife;

public class SeekEliteActivity$$ViewBinder<T extends com.cloud.oil.SeekEliteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mPullListView'");
    target.mPullListView = finder.castView(view, R.id.listview, "field 'mPullListView'");
  }

  @Override public void unbind(T target) {
    target.mTx_Title = null;
    target.mPullListView = null;
  }
}
