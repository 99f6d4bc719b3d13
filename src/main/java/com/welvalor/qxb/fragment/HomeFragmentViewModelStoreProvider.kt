/*
 * Reads the ViewModel store of whatever the producer returns. A result that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.welvalor.qxb.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentViewModelStoreProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
