/*
 * Resolves the owner through ownerProducer on every call and returns that owner's ViewModelStore.
 */
package com.welvalor.qxb.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer11(
    private val ownerProducer: () -> ViewModelStoreOwner
) :  () ->ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
