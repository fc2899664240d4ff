package com.zendetor.Widget;

import android.content.Context;
import android.text.TextUtils;

public class PrDialog {
	/**
	 * Holds only the shown dialog: a second show dismisses the earlier one first, and a dismiss
	 * lets it go.
	 */
	public static ProgressDialog progressDialog;
	
	/**
	 * 显示ProgressDialog
	 * @param isShowProssDialog		:boolean,判断是否显示
	 * @param Message				:String，加载的文字提示
	 */
	public static void ShowProssDialog(Context context,boolean isShowProssDialog,String Message){
		if(isShowProssDialog==true){
			DismssProssDialog();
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
		progressDialog = null;
	}
}
