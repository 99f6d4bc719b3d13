/*
 * Chooses the ViewModelProvider.Factory to use. The owner from ownerProducer is fetched again on
 * each call, and if it implements HasDefaultViewModelProviderFactory, its default factory is
 * returned.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val ownerProducer: Function0<Any?>, private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    /**
     * Invokes the function.
     */
    public override operator fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer.invoke()
        // A null owner, or one without that interface, falls back to the fragment's own
        // defaultViewModelProviderFactory.
        return ((if (owner is HasDefaultViewModelProviderFactory) owner else null).let { hasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? -> hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory } ?: fragment.defaultViewModelProviderFactory)
    }
}
