// Stand-in for the Hyphenate helpdesk SDK's ChatClient. There is no chat server: creating an account, logging
// in and logging out all succeed, and the callback is posted to the main looper afterwards, as a server reply
// would arrive after the call returns. The logged-in state lasts for the process.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    public static class Options {
        /**
         * Ignored here, like setTenantId; the helpdesk SDK uses both to reach its server.
         */
        public Options setAppkey(String appkey) {
            return this;
        }

        public Options setTenantId(String tenantId) {
            return this;
        }
    }

    private static final ChatClient INSTANCE = new ChatClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        return true;
    }

    public void createAccount(String username, String password, Callback callback) {
        succeed(callback);
    }

    public void login(String username, String password, Callback callback) {
        currentUser = username;
        succeed(callback);
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        succeed(callback);
    }

    private void succeed(final Callback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
