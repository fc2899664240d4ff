package com.cloud.oil;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;

/**
 * Binds the three required views; findRequiredView fails if an id is missing from the layout.
 */
public class UnionActivity$$ViewBinder<T extends com.cloud.oil.UnionActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.mTx_Title = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'"), R.id.tx_title, "field 'mTx_Title'"));
    target.mMapView = ((MapView)finder.castView((View)finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'"), R.id.bmapView, "field 'mMapView'"));
    target.requestLocButton = ((ImageButton)finder.castView((View)finder.findRequiredView(source, R.id.btn_loc, "field 'requestLocButton'"), R.id.btn_loc, "field 'requestLocButton'"));
  }

  @Override
  public void unbind(T target)
  {
    // Clearing mMapView here also makes the location listener ignore later fixes.
    target.mTx_Title = null;
    target.mMapView = null;
    target.requestLocButton = null;
  }
}
