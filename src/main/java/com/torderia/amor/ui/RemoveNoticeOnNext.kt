/*
 * Removes the notice's root view from mainUI whenever it is invoked; the tick value is ignored.
 */
package com.torderia.amor.ui

import com.torderia.amor.databinding.NoticeUserBinding

internal class RemoveNoticeOnNext(private val mainUI: MainUI, private val binding: NoticeUserBinding) :
    (Long) -> Unit {
    override fun invoke(tick: Long) {
        mainUI.removeView(binding.root)
    }
}
