// Stand-in for the Umeng share SDK's Sina Weibo callback Activity; no Weibo client calls back here.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
