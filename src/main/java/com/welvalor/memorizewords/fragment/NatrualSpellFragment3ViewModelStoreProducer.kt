/*
 * Returns the ViewModelStore of the owner from ownerProducer, which must be a ViewModelStoreOwner
 * or the cast throws.
 */
package com.welvalor.memorizewords.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NatrualSpellFragment3ViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
