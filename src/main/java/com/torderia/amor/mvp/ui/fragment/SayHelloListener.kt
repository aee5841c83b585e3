/*
 * On a successful greeting, marks that recommended user greeted in the fragment's adapter and
 * rebinds the row; errors change nothing.
 */
package com.torderia.amor.mvp.ui.fragment

import com.torderia.amor.mvp.interfaces.OnNetRequestListener

/** The greeting to the recommended user at position: once sent, his row counts as greeted. */
class SayHelloListener(private val fragment: OlineFateFragment, private val position: Int) : OnNetRequestListener {
    override fun onSuccess(response: String) {
        val adapter = fragment.maleDeityAdapter ?: return
        adapter.data.getOrNull(position)?.user?.greeted = true
        // Header rows come before the data, so their count is added to reach the row.
        adapter.notifyItemChanged(position + adapter.headerLayoutCount)
    }

    override fun onError(code: Int, msg: String) {
    }
}
