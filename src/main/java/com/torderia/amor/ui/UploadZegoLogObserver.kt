/*
 * Observes a Boolean and, on true, has the Zego engine upload its logs; false does nothing.
 */
package com.torderia.amor.ui

import androidx.lifecycle.Observer
import com.torderia.amor.mvvm.repository.ZegoRepository

/** "NIM/zego/log/upload": true has the video engine upload its logs. */
internal class UploadZegoLogObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) ZegoRepository.getInstance().engine.uploadLog()
    }
}
