/*
 * Declares the single call-end view callback, which takes the call details response.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IView;

/** The call-end page; the call details answer refreshes its duration. */
public interface VideoCallEndContract {
    interface View extends IView {
        void setCallDetails(String response);
    }
}
