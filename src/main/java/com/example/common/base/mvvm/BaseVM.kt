/*
 * Base view model holding two LiveData channels a page observes: coded page events and
 * progress-dialog visibility.
 */
package com.example.common.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseVM : ViewModel() {
    /** Page events: 6 show loading, 7 finish the page, 8 hide loading. */
    val mPageEventLiveData = MutableLiveData<Int>()

    /** true shows the progress dialog, false dismisses it. */
    val mProgressDialogLiveData = MutableLiveData<Boolean>()
}
