/*
 * Supplies the ViewModel factory on demand: each call asks ownerProducer for the owner and uses
 * that owner's default factory, falling back to the fragment's own default when the owner does not
 * provide one.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        val factoryPromise = ownerProducer() as? HasDefaultViewModelProviderFactory
        return factoryPromise?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
