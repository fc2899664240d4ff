/*
 * Copies the title text view and the pull-to-refresh list from the source into an
 * OilProductsActivity's fields, and unbind sets both back to null. Each lookup is required, so
 * bind fails, quoting the field name, if the layout lacks either id.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OilProductsActivity$$ViewBinder<T extends com.cloud.oil.OilProductsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.<TextView>castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mPullListView'");
    target.mPullListView = finder.<PullToRefreshListView>castView(view, R.id.listview, "field 'mPullListView'");
  }

  /**
   * After this the activity holds no reference to either view, so later code must not touch them.
   */
  @Override public void unbind(T target) {
    target.mTx_Title = null;
    target.mPullListView = null;
  }
}
