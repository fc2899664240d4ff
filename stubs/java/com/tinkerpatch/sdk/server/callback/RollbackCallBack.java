// Stand-in for TinkerPatch's RollbackCallBack (a patch was removed); never called here.
package com.tinkerpatch.sdk.server.callback;

public interface RollbackCallBack {
    void onPatchRollback();
}
