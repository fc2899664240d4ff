/*
 * ButterKnife binder for QuestionActivity: bind looks up the title view by id in the given source
 * and casts it into mTx_Title, and unbind clears that reference again.
 */
package com.cloud.oil;

import android.view.View;

import butterknife.ButterKnife;

public class QuestionActivity$$ViewBinder<T extends com.cloud.oil.QuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
  }

  @Override public void unbind(T target) {
    target.mTx_Title = null;
  }
}
