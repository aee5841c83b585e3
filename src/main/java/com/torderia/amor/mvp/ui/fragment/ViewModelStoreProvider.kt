/*
 * Returns the host activity's ViewModelStore, so ViewModels kept in it are shared at activity
 * scope.
 */
package com.torderia.amor.mvp.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
