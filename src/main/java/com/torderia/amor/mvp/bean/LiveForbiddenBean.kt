/*
 * Carries the live-ban notice; data itself is never null, but message and streamId may each be
 * null.
 */
package com.torderia.amor.mvp.bean

/** "NIM/live/forbidden": the notice to show and the stream it stops. */
class LiveForbiddenBean(val data: Data) {
    class Data(val message: String?, val streamId: String?)
}
