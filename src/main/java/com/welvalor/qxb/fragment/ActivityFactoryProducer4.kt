/*
 * Supplies the parent activity's default ViewModel factory each call; requireActivity throws
 * without an attached activity.
 */
package com.welvalor.qxb.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer4(
    private val fragment: Fragment
) :  () ->ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
