/*
 * Returns the hosting activity's ViewModelStore when invoked, and requireActivity throws if the
 * fragment is not attached.
 */
package com.welvalor.wrongbook.camera.title.fragment.source

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
