/*
 * Looks up the owner anew per invoke via ownerProducer, then returns its ViewModelStore.
 */
package com.welvalor.qxb.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer5(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
