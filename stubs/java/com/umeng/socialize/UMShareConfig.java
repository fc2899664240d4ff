// Stand-in for the Umeng share SDK's UMShareConfig: keeps the Sina authorisation type.
package com.umeng.socialize;

public class UMShareConfig {

    int sinaAuthType;

    public void setSinaAuthType(int type) {
        sinaAuthType = type;
    }
}
