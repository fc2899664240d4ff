/*
 * Binds each of the activity's eight view fields by looking up its required view ID through the
 * ButterKnife Finder and casting the view to the field's type, and sets the same eight fields back
 * to null in unbind. The activity's view fields are only usable after bind has run. Each lookup
 * also gets a field description, which the Finder uses when the required view is absent.
 */
package com.cloud.oil;

import butterknife.ButterKnife;

public class VINNumberActivity$$ViewBinder<T extends com.cloud.oil.VINNumberActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.mTx_Title = finder.castView(finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'"), R.id.tx_title, "field 'mTx_Title'");
    target.mScrollview = finder.castView(finder.findRequiredView(source, R.id.scrollView1, "field 'mScrollview'"), R.id.scrollView1, "field 'mScrollview'");
    target.mEd_Code = finder.castView(finder.findRequiredView(source, R.id.ed_code, "field 'mEd_Code'"), R.id.ed_code, "field 'mEd_Code'");
    target.mTx_Brand = finder.castView(finder.findRequiredView(source, R.id.tx_brand, "field 'mTx_Brand'"), R.id.tx_brand, "field 'mTx_Brand'");
    target.mTx_Factorys = finder.castView(finder.findRequiredView(source, R.id.tx_factorys, "field 'mTx_Factorys'"), R.id.tx_factorys, "field 'mTx_Factorys'");
    target.mTx_Models = finder.castView(finder.findRequiredView(source, R.id.tx_models, "field 'mTx_Models'"), R.id.tx_models, "field 'mTx_Models'");
    target.mTx_ModelsYear = finder.castView(finder.findRequiredView(source, R.id.tx_modelsyear, "field 'mTx_ModelsYear'"), R.id.tx_modelsyear, "field 'mTx_ModelsYear'");
    target.mTx_Displacement = finder.castView(finder.findRequiredView(source, R.id.tx_displacement, "field 'mTx_Displacement'"), R.id.tx_displacement, "field 'mTx_Displacement'");
  }

  @Override
  public void unbind(T target)
  {
    // Nulling the fields drops the activity's references to its views; the set matches bind field
    // for field, so a field added to one must be added to the other.
    target.mTx_Title = null;
    target.mScrollview = null;
    target.mEd_Code = null;
    target.mTx_Brand = null;
    target.mTx_Factorys = null;
    target.mTx_Models = null;
    target.mTx_ModelsYear = null;
    target.mTx_Displacement = null;
  }
}
