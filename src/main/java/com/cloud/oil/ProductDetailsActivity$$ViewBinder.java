/*
 * Binds the six views of a product details layout (title, top image, name, price, points and
 * introduction) to the matching fields of a ProductDetailsActivity, and sets them back to null on
 * unbind. Each view is looked up as required, so bind fails, naming the field, if its id is
 * absent, and the cast fails if the view has another type.
 */
package com.cloud.oil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ProductDetailsActivity$$ViewBinder<T extends com.cloud.oil.ProductDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    target.mTx_Title = finder.<TextView>castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.image_top, "field 'mImage_Top'");
    target.mImage_Top = finder.<ImageView>castView(view, R.id.image_top, "field 'mImage_Top'");
    view = finder.findRequiredView(source, R.id.tx_name, "field 'mTx_Name'");
    target.mTx_Name = finder.<TextView>castView(view, R.id.tx_name, "field 'mTx_Name'");
    view = finder.findRequiredView(source, R.id.tx_price, "field 'mTx_Price'");
    target.mTx_Price = finder.<TextView>castView(view, R.id.tx_price, "field 'mTx_Price'");
    view = finder.findRequiredView(source, R.id.tx_point, "field 'mTx_Point'");
    target.mTx_Point = finder.<TextView>castView(view, R.id.tx_point, "field 'mTx_Point'");
    view = finder.findRequiredView(source, R.id.tx_introduce, "field 'mTx_Introduce'");
    target.mTx_Introduce = finder.<TextView>castView(view, R.id.tx_introduce, "field 'mTx_Introduce'");
  }

  /**
   * After unbind the activity holds no reference to these views, so code that runs later must not
   * use them.
   */
  @Override public void unbind(T target) {
    target.mTx_Title = null;
    target.mImage_Top = null;
    target.mTx_Name = null;
    target.mTx_Price = null;
    target.mTx_Point = null;
    target.mTx_Introduce = null;
  }
}
