/*
 * Opens a WebActivity page whose title and address come from the intent extras named by the two
 * overrides.
 */
package com.torderia.amor.live

import com.torderia.amor.mvp.ui.activity.WebActivity

/** A web page of the app's site (rankings, charm level) under the title bar; extras "key_title", "key_url". */
class ChatRoomWebUI : WebActivity() {
    override val titleExtra = "key_title"
    override val urlExtra = "key_url"
}
