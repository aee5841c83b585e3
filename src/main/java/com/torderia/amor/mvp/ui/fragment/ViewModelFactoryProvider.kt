/*
 * Returns the host activity's default ViewModel factory on each call. Calling it while the
 * fragment is detached throws from requireActivity.
 */
package com.torderia.amor.mvp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
