// Stand-in for NoHttp's DBCacheStore: only holds the enable switch; the app never reads cached
// replies, so nothing is cached.
package com.yolanda.nohttp.cache;

import android.content.Context;

public class DBCacheStore {

    private boolean enable = true;

    public DBCacheStore(Context context) {
    }

    public DBCacheStore setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }
}
