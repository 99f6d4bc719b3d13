/*
 * Returns the host activity's ViewModelStore on each call, so ViewModels kept there belong to the
 * activity.
 */
package com.welvalor.qxb.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val storeProducer =
            fragment.requireActivity().viewModelStore
        return storeProducer
    }
}
