/*
 * Binds the title, status-bar spacer, name and phone views into the fragment. It attaches a click
 * listener to five views (join, address, feedback, about and logout), and each forwards to the
 * fragment's onClick, which tells them apart by view id. unbind nulls only the four fields; the
 * listeners stay on their views.
 */
package com.cloud.oil.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cloud.oil.R;

public class TabMyFragment$$ViewBinder<T extends TabMyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.layout_status_bar, "field 'mLa_StatusBar'");
    target.mLa_StatusBar = view;
    view = finder.findRequiredView(source, R.id.tx_name, "field 'mTx_Name'");
    target.mTx_Name = finder.castView(view, R.id.tx_name, "field 'mTx_Name'");
    view = finder.findRequiredView(source, R.id.tx_phone, "field 'mTx_Phone'");
    target.mTx_Phone = finder.castView(view, R.id.tx_phone, "field 'mTx_Phone'");
    // These five views get no field; they are looked up only to receive a listener, and each is
    // looked up as a required view, so a missing one fails the bind.
    view = finder.findRequiredView(source, R.id.layout_join, "method 'onClick'");
    // Each listener is a debouncing one, so a rapid second tap on any of these views is dropped
    // before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_about, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTx_Title = null;
    target.mLa_StatusBar = null;
    target.mTx_Name = null;
    target.mTx_Phone = null;
  }
}
