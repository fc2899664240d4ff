package com.cloud.oil;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class QuestionActivity$$ViewBinder<T extends com.cloud.oil.QuestionActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = (TextView) finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
  }

  @Override public void unbind(T target) {
    target.mTx_Title = null;
  }
}
