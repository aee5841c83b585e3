/*
 * Declares the chat details view callback that receives a block request's result.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IView;

/** Chat details: blocking the other user. */
public interface ImDetailsContract {
    interface View extends IView {
        void addBlackListBack(boolean isSuccess, String response);
    }
}
