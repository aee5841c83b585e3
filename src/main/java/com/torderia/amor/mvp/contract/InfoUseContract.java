/*
 * Declares the privacy summary request; type and startDate are passed as plain strings.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/** The privacy summary: what personal data was collected, by type and from a date. */
public interface InfoUseContract {
    interface Model extends IModel {
        void getSummaryList(String type, String startDate, OnNetRequestListener onNetRequestListener);
    }
}
