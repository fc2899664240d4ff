/*
 * Binds the map view and the locate button from the inflated source into the fragment's fields,
 * and routes clicks on the button to the fragment's onClick. unbind clears both fields.
 */
package com.cloud.oil.Fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.cloud.oil.R;

public class TabInteractiveAllianceFragment$$ViewBinder<T extends TabInteractiveAllianceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.btn_loc, "field 'requestLocButton' and method 'onClick'");
    target.requestLocButton = finder.castView(view, R.id.btn_loc, "field 'requestLocButton'");
    // A debouncing listener is used, so a rapid second tap on the button is dropped before it
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mMapView = null;
    target.requestLocButton = null;
  }
}
