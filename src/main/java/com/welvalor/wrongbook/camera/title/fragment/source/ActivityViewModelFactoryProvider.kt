/*
 * Returns the hosting activity's default ViewModel factory each time it is invoked, and
 * requireActivity throws if the fragment is detached.
 */
package com.welvalor.wrongbook.camera.title.fragment.source

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
