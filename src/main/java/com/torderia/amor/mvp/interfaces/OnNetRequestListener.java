/*
 * Receives one request's outcome: the raw response string on success, or a code and message on
 * failure.
 */
package com.torderia.amor.mvp.interfaces;

public interface OnNetRequestListener {
    void onSuccess(String response);

    void onError(int code, String msg);
}
