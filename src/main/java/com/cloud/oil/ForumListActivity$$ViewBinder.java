/*
 * Connects the title text view and the pull-to-refresh list of a ForumListActivity to their views
 * in the inflated layout, and clears both fields again on unbind. ButterKnife's findRequiredView
 * fails if either id is missing from the layout.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ForumListActivity$$ViewBinder<T extends com.cloud.oil.ForumListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.<TextView>castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mPullListView'");
    target.mPullListView = finder.<PullToRefreshListView>castView(view, R.id.listview, "field 'mPullListView'");
  }

  /**
   * Nulls exactly the two fields that bind set, so the activity stops holding those views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTx_Title = null;
    target.mPullListView = null;
  }
}
