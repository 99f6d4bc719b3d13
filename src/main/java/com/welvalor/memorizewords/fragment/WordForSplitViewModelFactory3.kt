/*
 * Supplies the factory for a lazily created view model. It calls the owner producer each time and
 * uses that owner's default factory when it has one; otherwise it uses the fragment's default
 * factory.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class WordForSplitViewModelFactory3(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner: ViewModelStoreOwner = ownerProducer()
        // Owners that do not implement HasDefaultViewModelProviderFactory fall through to the
        // fragment's factory.
        return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
