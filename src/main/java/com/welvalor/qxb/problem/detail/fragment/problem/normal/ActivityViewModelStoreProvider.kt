/*
 * Returns the hosting activity's ViewModelStore on each call, so a fragment can share ViewModels
 * kept at activity scope.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 获取ViewModelStore
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
