/*
 * Called with the code and message of a request that failed.
 */
package com.torderia.amor.internet.net.callback;

public interface IError {
    void onError(int code, String msg);
}
