/*
 * Yields the activity's viewModelStore, looked up on every invoke, so ViewModels are held by that
 * activity.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider5(private val activity : ComponentActivity) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore = activity.viewModelStore
}
