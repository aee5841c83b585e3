/*
 * Declares the callback for requests that are made together.
 */
package com.torderia.amor.mvp.interfaces;

import java.util.Map;

/**
 * Result of several requests made together: each response keyed by its full request URL.
 */
public interface OnNetMapRequestListener {
    void onSuccess(Map<String, String> map);

    /**
     * One error is reported for the whole set, with a code and message.
     */
    void onError(int code, String msg);
}
