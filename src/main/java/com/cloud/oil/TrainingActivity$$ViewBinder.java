/*
 * Connects a TrainingActivity to its title label and its pull-to-refresh list by id on bind, and
 * clears both fields on unbind. A layout missing either id fails when bind runs.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TrainingActivity$$ViewBinder<T extends TrainingActivity> implements ButterKnife.ViewBinder<T> {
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
