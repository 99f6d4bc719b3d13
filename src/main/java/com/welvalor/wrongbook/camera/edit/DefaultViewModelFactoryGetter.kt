/*
 * A function object that returns the given activity's default ViewModel factory each time it is
 * invoked, so it can serve as the factory producer for a ViewModel lookup.
 */
package com.welvalor.wrongbook.camera.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val thisViewModels: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = thisViewModels.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory

    }

}
