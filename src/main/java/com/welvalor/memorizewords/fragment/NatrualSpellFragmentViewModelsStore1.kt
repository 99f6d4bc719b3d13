/*
 * A function object that asks the owner producer for its ViewModelStore on every invocation.
 */
package com.welvalor.memorizewords.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NatrualSpellFragmentViewModelsStore1(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
