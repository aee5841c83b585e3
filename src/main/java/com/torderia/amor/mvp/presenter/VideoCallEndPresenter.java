/*
 * Gives the call end page a presenter that has a view but no model.
 */
package com.torderia.amor.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.base.common.mvp.IModel;
import com.torderia.amor.mvp.contract.VideoCallEndContract;

/** The end page shows what the hang-up answered, so it makes no request. */
public class VideoCallEndPresenter extends BasePresenter<IModel, VideoCallEndContract.View> {

    public VideoCallEndPresenter(VideoCallEndContract.View view) {
        // mModel stays null, so nothing here can call through it.
        super(null, view);
    }
}
