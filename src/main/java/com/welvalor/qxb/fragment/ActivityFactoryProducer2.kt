/*
 * Returns the hosting activity's default ViewModel factory; requireActivity throws if the fragment
 * is detached.
 */
package com.welvalor.qxb.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer2(
    private val fragment: Fragment
) :  () ->ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
