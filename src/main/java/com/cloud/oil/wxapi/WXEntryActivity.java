/*
 * Adds nothing; all behaviour is inherited from WXCallbackActivity.
 */
package com.cloud.oil.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
