/*
 * Reuses MatchActivity's screen, countdown, accept and decline. It overrides only where the match
 * id, price and user come from, reading a CallMatchDialBean stored under the same "bean" key.
 */
package com.torderia.amor.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import com.torderia.amor.mvp.bean.CallMatchDialBean
import com.torderia.amor.mvp.bean.UserBean
import java.io.Serializable

/** A match dialled to this anchor (match types 2 and 3), answered as in MatchActivity. */
class NewMatchActivity : MatchActivity() {
    companion object {
        fun startMatchCall(activity: Activity, bean: CallMatchDialBean) {
            activity.startActivity(Intent(activity, NewMatchActivity::class.java).putExtra("bean", bean as Serializable))
        }
    }

    /**
     * Read and cast on every access; since all three properties are overridden, the base class's
     * CallPickUpBean cast is never reached.
     */
    private val dial get() = intent.getSerializableExtra("bean") as CallMatchDialBean

    /**
     * 0 when the match or its id is missing, which is the id then sent for pick-up or hang-up.
     */
    override val matchId: Long get() = dial.data?.match?.id ?: 0
    override val price: Int get() = dial.data?.match?.goldPrice ?: 0
    override val user: UserBean? get() = dial.data?.user
}
