/*
 * Lambda object that picks the ViewModel factory: it uses the owner's default factory when the
 * owner has one, otherwise the fragment's.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class LetterSpellFactoryOwner2(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val viewModelsFragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner producer is called on each invoke, so a different owner can be returned each
        // time.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: viewModelsFragment.defaultViewModelProviderFactory
    }
}
