/*
 * Called with the body string of a request that succeeded.
 */
package com.torderia.amor.internet.net.callback;

public interface ISuccess {
    void onSuccess(String response);
}
