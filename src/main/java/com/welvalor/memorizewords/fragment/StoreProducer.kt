/*
 * Resolves the ViewModelStore lazily, calling ownerProducer again on every invoke and returning
 * that owner's store.
 */
package com.welvalor.memorizewords.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
