package com.zendetor.Widget;

import android.content.Context;
import android.text.TextUtils;

public class PrDialog {
	/**
	 * Holds only the latest dialog; a second show replaces the reference, so an earlier dialog can
	 * no longer be dismissed here.
	 */
	public static ProgressDialog progressDialog;
	
	/**
	 * 显示ProgressDialog
	 * @param isShowProssDialog		:boolean,判断是否显示
	 * @param Message				:String，加载的文字提示
	 */
	public static void ShowProssDialog(Context context,boolean isShowProssDialog,String Message){
		if(isShowProssDialog==true){
			progressDialog = ProgressDialog.createDialog(context, false);
			// Null or empty messages fall back to the default text.
			if(TextUtils.isEmpty(Message)){
				progressDialog.setMessage("请稍候");
			}else{
				progressDialog.setMessage(Message);
			}
			if (progressDialog != null) {
				progressDialog.show();
			}
		}
		
	}
	
	/**
	 * 销毁ProgressDialog
	 */
	public static void DismssProssDialog(){
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
