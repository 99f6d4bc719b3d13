/*
 * Picks the ViewModel factory for an owner. It calls the owner producer again on each invoke. If
 * that owner supplies a default factory, that factory is used.
 */
package com.welvalor.qxb.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class OwnerFactoryProvider2(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // as? returns null instead of throwing when the owner lacks a default factory.
        val ownerProducer = this.ownerProducer() as? HasDefaultViewModelProviderFactory
        // Falls back to the fragment's own factory when the owner has none
        val factoryPromise: ViewModelProvider.Factory =
            ownerProducer?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        return factoryPromise
    }
}
