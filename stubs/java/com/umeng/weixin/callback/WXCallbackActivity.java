// Stand-in for the Umeng share SDK's WeChat callback Activity; no WeChat client calls back here.
package com.umeng.weixin.callback;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
