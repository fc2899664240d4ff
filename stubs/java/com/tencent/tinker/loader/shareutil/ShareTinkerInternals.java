// Stand-in for Tinker's ShareTinkerInternals: only killAllOtherProcess, which has no other process to end here.
package com.tencent.tinker.loader.shareutil;

import android.content.Context;

public class ShareTinkerInternals {

    public static void killAllOtherProcess(Context context) {
    }
}
