/*
 * Binds the three views TabUnionFragment declares with @Bind: bind looks each one up by id in
 * source and casts the title and tab host to their field types, and unbind sets the same three
 * fields back to null.
 */
package com.cloud.oil.Fragment;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cloud.oil.R;

public class TabUnionFragment$$ViewBinder<T extends com.cloud.oil.Fragment.TabUnionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent; the status bar is kept
    // as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.layout_status_bar, "field 'mLa_StatusBar'");
    target.mLa_StatusBar = view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, android.R.id.tabhost, "field 'mTabHost'");
  }

  @Override public void unbind(T target) {
    target.mLa_StatusBar = null;
    target.mTx_Title = null;
    target.mTabHost = null;
  }
}
