/*
 * Binds the forum detail layout's title text, comment box and pull-to-refresh list into the
 * activity's fields, each lookup required and cast to the field's type. unbind nulls the same
 * three fields.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ForumDataActivity$$ViewBinder<T extends com.cloud.oil.ForumDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.ed_comments, "field 'mEd_Comments'");
    target.mEd_Comments = finder.castView(view, R.id.ed_comments, "field 'mEd_Comments'");
    // This id resolves to the pull-to-refresh wrapper, and the activity later takes the inner
    // ListView from it.
    view = finder.findRequiredView(source, R.id.listview, "field 'mPullListView'");
    target.mPullListView = finder.castView(view, R.id.listview, "field 'mPullListView'");
  }

  @Override public void unbind(T target) {
    target.mTx_Title = null;
    target.mEd_Comments = null;
    target.mPullListView = null;
  }
}
