/*
 * Callback the base activities fire after an automatic login with saved credentials succeeds.
 */
package com.cloud.oil.Base;

/**
 * 自动登录监听器
 **/
public interface AutomaticLoginListener {
    void onSucceed();
}
