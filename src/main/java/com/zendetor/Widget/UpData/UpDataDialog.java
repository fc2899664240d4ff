/*
 * Builds and drives a non-cancelable update prompt whose layout moves through three states: a
 * message with confirm and cancel buttons, a horizontal progress bar, and a finished state
 * offering an install button. The nested Builder collects text, styling and click callbacks.
 * create() inflates the layout, looks up the views and keeps references to them on the Builder, so
 * RefreshProgress only works after create(), show() or shows(). Pressing confirm, when it has a
 * listener, hides the message and buttons and shows the bar; RefreshProgress(100) then restores
 * the message and swaps the confirm button for the install button.
 */
package com.zendetor.Widget.UpData;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendetor.libs.R;

/**
 *	@Description 软件更新提示框
 */
public class UpDataDialog extends Dialog {

	public Builder builder;
	
	  public Builder getBuilder()
	  {
	    return this.builder;
	  }

	  public void setBuilder(Builder builder)
	  {
	    this.builder = builder;
	  }
 
  public UpDataDialog(Context context, int theme)
  {
    super(context, theme);
  }

  public UpDataDialog(Context context)
  {
    super(context);
  }

  /**
   * Runs the builder's close callback, when one is set, before the window goes away; the button
   * handlers and Builder.dismiss() both pass through here.
   */
  public void dismiss(){
    if (this.builder.clClose != null)
      this.builder.clClose.onClick(null);
    super.dismiss();
  }

  public static class Builder{
	 
    private String msg;
    private String positiveButtonName;
    private String negativeButtonName;
    private String InstallationButtonName;
    private View.OnClickListener clPositive;
    private View.OnClickListener clNegative;
    private View.OnClickListener clInstallation;
    private View.OnClickListener clClose;
    /**
     * Each flag decides whether its button also dismisses the dialog after the listener runs; all
     * default to true.
     */
    private boolean closeOnClickPbtn = true;
    private boolean closeOnClickNbtn = true;
    private boolean closeOnClickIbtn = true;
    private Context context;
    /**
     * Filled in by create() and overwritten on each call, so they always point at the newest
     * dialog, which is the one RefreshProgress updates.
     */
    private LinearLayout loBtn;
    private Button btnOk;
    private Button btnInstallation;
    private TextView tvMsg;
    /**
     * Zero in either field means unset, and create() then keeps the layout's own color or size.
     */
    private int msgcolor;
    private int msgsize;
    private UpDataDialog dlg;
    private HorizontalProgressBarWithNumber mHProgress;

    public Builder(Context context) {
      this.context = context;
    }

    /**
     * 设置对话框提示内容
     */
    public Builder setMessage(String msg) {
      this.msg = msg;
      return this;
    }

    /**
     * 设置消息文本颜色
     * @param color
     * @return
     */
    public Builder setMessageColor(int color) {
      this.msgcolor = color;
      return this;
    }

    /**
     * 设置消息文本大小
     * @param size
     * @return
     */
    public Builder setMessageSize(int size) {
      this.msgsize = size;
      return this;
    }
    /**
     * 设置确认按钮
     *
     * @param positiveButtonName
     * @return
     */
    public Builder setPositiveButton(String positiveButtonName,
        View.OnClickListener listener, boolean closeOnClick) {
      this.positiveButtonName = positiveButtonName;
      this.clPositive = listener;
      this.closeOnClickPbtn = closeOnClick;
      return this;
    }

    /**
     * 设置取消按钮
     *
     * @param negativeButtonName
     * @return
     */
    public Builder setNegativeButton(String negativeButtonName,
        View.OnClickListener listener, boolean closeOnClick) {
      this.negativeButtonName = negativeButtonName;
      this.clNegative = listener;
      this.closeOnClickNbtn = closeOnClick;
      return this;
    }

    /**
     * 设置安装按钮
     *
     * @param InstallationButtonName
     * @return
     */
    public Builder setInstallationButton(String InstallationButtonName,
        View.OnClickListener listener, boolean closeOnClick) {
      this.InstallationButtonName = InstallationButtonName;
      this.clInstallation = listener;
      this.closeOnClickIbtn = closeOnClick;
      return this;
    }
    /**
     * 设置更新进度条
     */
    public Builder RefreshProgress(int progress){
 	  // Values below 100 only move the bar. Exactly 100 switches to the finished state: a centered
 	  // completion message, the bar hidden, and the button row shown with confirm hidden and
 	  // install visible. The views are null until create() has run.
 	  mHProgress.setProgress(progress);
 	   if (progress == 100) {
 		  tvMsg.setVisibility(View.VISIBLE);
 		  tvMsg.setGravity(Gravity.CENTER);
 		  tvMsg.setText("下载完成，是否安装？");
 		  mHProgress.setVisibility(View.GONE);
 		  loBtn.setVisibility(View.VISIBLE);
 		  btnOk.setVisibility(View.GONE);
 		  btnInstallation.setVisibility(View.VISIBLE);
 		}
      return this;
    }

    @SuppressLint("NewApi")
    public UpDataDialog create(){
    
      final UpDataDialog dialog = new UpDataDialog(context,
          R.style.dialogBaseTheme);
      dialog.setContentView(R.layout.layout_updata_dialog);
      dialog.setBuilder(this);
      tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
      mHProgress = (HorizontalProgressBarWithNumber) dialog.findViewById(R.id.id_progressbar01);
      if (msgcolor != 0)
        tvMsg.setTextColor(msgcolor);
      if (msgsize != 0)
        tvMsg.setTextSize(msgsize);
        // The dialog always opens on the message, and the progress bar stays hidden until confirm
        // is pressed.
        tvMsg.setVisibility(View.VISIBLE);
        mHProgress.setVisibility(View.GONE);
        tvMsg.setText(msg);
        
      // 设置按钮
      loBtn = (LinearLayout) dialog.findViewById(R.id.lo_btn);
      // With neither confirm nor cancel named, the whole button row is hidden and the install
      // button is never wired, so setInstallationButton alone has no visible effect; the confirm
      // and install buttons are still looked up for RefreshProgress.
      if (positiveButtonName == null && negativeButtonName == null) {
        loBtn.setVisibility(View.GONE);
        btnOk = (Button) dialog.findViewById(R.id.btn_positive);
        btnInstallation = (Button) dialog.findViewById(R.id.btn_installation);
      } else {
       
        btnOk = (Button) dialog.findViewById(R.id.btn_positive);
        if(positiveButtonName == null){
          btnOk.setVisibility(View.GONE);}
        else{
          btnOk.setVisibility(View.VISIBLE);
          btnOk.setText(positiveButtonName);
          btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Only a confirm listener switches the dialog into the download state; without one,
              // the button just dismisses when closeOnClickPbtn is true.
              if(clPositive != null){
                clPositive.onClick(v);
                tvMsg.setVisibility(View.GONE);
                mHProgress.setVisibility(View.VISIBLE);
        		loBtn.setVisibility(View.GONE);
              }
              if (closeOnClickPbtn)
                dialog.dismiss();
            }
          });}

        // 取消
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_negative);
        if (negativeButtonName == null)
          btnCancel.setVisibility(View.GONE);
        else {
          btnCancel.setVisibility(View.VISIBLE);
          btnCancel.setText(negativeButtonName);
          btnCancel.setOnClickListener(clNegative);
          // This wrapper replaces the listener set on the previous line and still forwards the
          // click to clNegative before any dismissal.
          btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (clNegative != null)
            	  clNegative.onClick(v);
              if (closeOnClickNbtn)
                dialog.dismiss();
            }
          });
        }
        
       
        // 安装
        btnInstallation = (Button) dialog.findViewById(R.id.btn_installation);
        // Wired even when no install name was given; the layout sets the button's visibility until
        // RefreshProgress(100) shows it.
        btnInstallation.setText(InstallationButtonName);
        btnInstallation.setOnClickListener(clInstallation);
        btnInstallation.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (clInstallation != null)
            	clInstallation.onClick(v);
            if (closeOnClickIbtn)
              dialog.dismiss();
          }
        });
      }
      return dialog;
    }
    /**
     * 	显示dialog
     *@return
     */
    public Builder show(){
     
        // Keeps the dialog in dlg so that Builder.dismiss() can close it later;
        // setCancelable(false) stops the back key from closing it.
        dlg = create();
        dlg.setCancelable(false);
        dlg.show();
      
      return this;
    }

    public Builder dismiss(){
      if (null != dlg){
        dlg.dismiss();
      }
      return this;
    }
    /**
     * Works like show() but does not store the dialog, so Builder.dismiss() cannot reach it.
     */
    public void  shows(){
    	  UpDataDialog dialog = create();
	      dialog.setCancelable(false);
	      dialog.show();
      }
   
  }

}
