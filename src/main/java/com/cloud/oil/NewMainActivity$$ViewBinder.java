/*
 * Binds the view with the platform tabhost id into mTabHost, failing if the layout lacks it, and
 * nulls the field on unbind.
 */
package com.cloud.oil;

import android.view.View;

import butterknife.ButterKnife;

public class NewMainActivity$$ViewBinder<T extends NewMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, android.R.id.tabhost, "field 'mTabHost'");
  }

  @Override public void unbind(T target) {
    target.mTabHost = null;
  }
}
