/*
 * ButterKnife binder for RefuelQueryActivity: bind fetches each of the thirteen annotated views
 * from the source by resource id and casts it to the type of the matching target field, and unbind
 * nulls the same thirteen fields.
 */
package com.cloud.oil;

import android.view.View;

import butterknife.ButterKnife;

public class RefuelQueryActivity$$ViewBinder<T extends com.cloud.oil.RefuelQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in the source, and the quoted field
    // description identifies which binding failed.
    view = finder.findRequiredView(source, R.id.tx_title, "field 'mTx_Title'");
    // castView casts to the field's declared type, so the layout element must be that kind of
    // view.
    target.mTx_Title = finder.castView(view, R.id.tx_title, "field 'mTx_Title'");
    view = finder.findRequiredView(source, R.id.tx_gearcasetype, "field 'mTx_Gearcasetype'");
    target.mTx_Gearcasetype = finder.castView(view, R.id.tx_gearcasetype, "field 'mTx_Gearcasetype'");
    view = finder.findRequiredView(source, R.id.tx_oiltype, "field 'mTx_OilType'");
    target.mTx_OilType = finder.castView(view, R.id.tx_oiltype, "field 'mTx_OilType'");
    view = finder.findRequiredView(source, R.id.tx_ylg, "field 'mTx_IsTorF'");
    target.mTx_IsTorF = finder.castView(view, R.id.tx_ylg, "field 'mTx_IsTorF'");
    // The four oil path images and their captions are bound in pairs, image first and then text,
    // following the 1 to 4 numbering the activity uses for its image list.
    view = finder.findRequiredView(source, R.id.image_oilpath1, "field 'mImage_OilPath1'");
    target.mImage_OilPath1 = finder.castView(view, R.id.image_oilpath1, "field 'mImage_OilPath1'");
    view = finder.findRequiredView(source, R.id.tx_oilpath1_introductions, "field 'mTx_OilpathIntroductions1'");
    target.mTx_OilpathIntroductions1 = finder.castView(view, R.id.tx_oilpath1_introductions, "field 'mTx_OilpathIntroductions1'");
    view = finder.findRequiredView(source, R.id.image_oilpath2, "field 'mImage_OilPath2'");
    target.mImage_OilPath2 = finder.castView(view, R.id.image_oilpath2, "field 'mImage_OilPath2'");
    view = finder.findRequiredView(source, R.id.tx_oilpath2_introductions, "field 'mTx_OilpathIntroductions2'");
    target.mTx_OilpathIntroductions2 = finder.castView(view, R.id.tx_oilpath2_introductions, "field 'mTx_OilpathIntroductions2'");
    view = finder.findRequiredView(source, R.id.image_oilpath3, "field 'mImage_OilPath3'");
    target.mImage_OilPath3 = finder.castView(view, R.id.image_oilpath3, "field 'mImage_OilPath3'");
    view = finder.findRequiredView(source, R.id.tx_oilpath3_introductions, "field 'mTx_OilpathIntroductions3'");
    target.mTx_OilpathIntroductions3 = finder.castView(view, R.id.tx_oilpath3_introductions, "field 'mTx_OilpathIntroductions3'");
    view = finder.findRequiredView(source, R.id.image_oilpath4, "field 'mImage_OilPath4'");
    target.mImage_OilPath4 = finder.castView(view, R.id.image_oilpath4, "field 'mImage_OilPath4'");
    view = finder.findRequiredView(source, R.id.tx_oilpath4_introductions, "field 'mTx_OilpathIntroductions4'");
    target.mTx_OilpathIntroductions4 = finder.castView(view, R.id.tx_oilpath4_introductions, "field 'mTx_OilpathIntroductions4'");
    // The drive4 image is bound like the others even though the activity may leave it hidden;
    // binding only needs the view to exist in the layout.
    view = finder.findRequiredView(source, R.id.image_drive4, "field 'mImage_Drive4'");
    target.mImage_Drive4 = finder.castView(view, R.id.image_drive4, "field 'mImage_Drive4'");
  }

  /**
   * Every field set in bind is reset here, so the target holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTx_Title = null;
    target.mTx_Gearcasetype = null;
    target.mTx_OilType = null;
    target.mTx_IsTorF = null;
    target.mImage_OilPath1 = null;
    target.mTx_OilpathIntroductions1 = null;
    target.mImage_OilPath2 = null;
    target.mTx_OilpathIntroductions2 = null;
    target.mImage_OilPath3 = null;
    target.mTx_OilpathIntroductions3 = null;
    target.mImage_OilPath4 = null;
    target.mTx_OilpathIntroductions4 = null;
    target.mImage_Drive4 = null;
  }
}
