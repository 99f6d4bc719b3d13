/*
 * Hands out the host activity's default ViewModel factory, read again on every call.
 */
package com.welvalor.qxb.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factoryPromise =
            fragment.requireActivity().defaultViewModelProviderFactory
        return factoryPromise
    }
}
