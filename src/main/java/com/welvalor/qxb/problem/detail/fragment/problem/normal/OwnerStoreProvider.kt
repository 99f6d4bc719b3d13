/*
 * Calls the owner producer on every invoke, so the owner is resolved only when its store is
 * requested.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 获取ViewModelStore
 */
class OwnerStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
