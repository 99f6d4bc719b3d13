/*
 * Returns the ViewModelStore of whatever ownerProducer yields; that value must be a
 * ViewModelStoreOwner, or the cast throws a ClassCastException.
 */
package com.welvalor.memorizewords.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NatrualSpellFragment4StoreProducer(private val ownerProducer: () -> Any?) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
