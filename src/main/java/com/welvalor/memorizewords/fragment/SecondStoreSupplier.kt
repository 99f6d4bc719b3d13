/*
 * Returns the view model store of the produced owner. The cast fails with an exception if the
 * producer gives null or a non-owner.
 */
package com.welvalor.memorizewords.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SecondStoreSupplier(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
