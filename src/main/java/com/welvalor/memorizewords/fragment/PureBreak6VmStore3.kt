/*
 * Gives the ViewModelStore of the owner produced by ownerProducer, evaluated anew per call.
 */
package com.welvalor.memorizewords.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PureBreak6VmStore3(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
