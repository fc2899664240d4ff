/*
 * Looks up the title text and the status-bar spacer in the source and assigns them to the
 * fragment; unbind sets both back to null. The spacer is kept as a plain View, so it needs no
 * cast.
 */
package com.cloud.oil.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cloud.oil.R;

public class TabMarketFragment$$ViewBinder<T extends TabMarketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.layout_status_bar, "field 'mLa_StatusBar'");
    target.mLa_StatusBar = view;
  }

  @Override
  public void unbind(T target) {
    target.mTx_Title = null;
    target.mLa_StatusBar = null;
  }
}
