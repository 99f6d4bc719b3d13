/*
 * Yields the hosting activity's ViewModelStore on each call; requireActivity throws when no
 * activity is attached.
 */
package com.welvalor.qxb.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer1(
    private val fragment: Fragment
) :  () ->ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
