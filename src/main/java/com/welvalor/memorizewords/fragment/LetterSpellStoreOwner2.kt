/*
 * Lambda object that reads the ViewModelStore from whatever owner the producer returns at call
 * time.
 */
package com.welvalor.memorizewords.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LetterSpellStoreOwner2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
