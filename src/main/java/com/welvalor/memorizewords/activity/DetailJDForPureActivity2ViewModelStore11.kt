/*
 * Exposes the activity's ViewModelStore as a zero-argument function for ViewModel lookup.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

 class DetailJDForPureActivity2ViewModelStore11(
 private val activity: ComponentActivity
) : Function0<ViewModelStore> {
     override fun invoke(): ViewModelStore {
        // The store is fetched on each call, never held by this class.
        return activity.viewModelStore
    }
}
