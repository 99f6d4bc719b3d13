/*
 * Supplies the activity's view model store, read at each call, so the view models live as long as
 * the activity's store.
 */
package com.welvalor.qxb.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class PaperActivityViewModelStoreProducer(private val activity: ComponentActivity) : ()->ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
