// Stand-in for the Umeng share SDK's UMShareConfig: the Sina authorisation type has no use without a Sina client.
package com.umeng.socialize;

public class UMShareConfig {

    public void setSinaAuthType(int type) {
    }
}
