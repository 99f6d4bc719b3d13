/*
 * Each call fetches a fresh owner from ownerProducer and returns that owner's ViewModelStore.
 */
package com.welvalor.memorizewords.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NatrualSpellFragment2StoreOwner(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
