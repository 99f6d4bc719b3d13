/*
 * A function object that hands back the given activity's ViewModelStore on each call, so it can
 * serve as the store producer for ViewModel lookups.
 */
package com.welvalor.wrongbook.camera.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val thisViewModels: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val viewModelStore = thisViewModels.viewModelStore
        return viewModelStore

    }

}
