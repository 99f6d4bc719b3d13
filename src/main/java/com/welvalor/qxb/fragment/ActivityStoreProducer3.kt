/*
 * Returns the parent activity's ViewModelStore whenever invoked; throws through requireActivity if
 * none is attached.
 */
package com.welvalor.qxb.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer3(
    private val fragment: Fragment
) :  () ->ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
