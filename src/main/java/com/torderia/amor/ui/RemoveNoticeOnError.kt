/*
 * Removes the notice's root view from mainUI on any error, without looking at the throwable.
 */
package com.torderia.amor.ui

import com.torderia.amor.databinding.NoticeUserBinding

internal class RemoveNoticeOnError(private val mainUI: MainUI, private val binding: NoticeUserBinding) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        mainUI.removeView(binding.root)
    }
}
