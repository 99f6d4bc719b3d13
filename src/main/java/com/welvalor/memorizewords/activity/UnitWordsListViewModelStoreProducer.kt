/*
 * Lazily returns the activity's view model store, reading it at each call rather than at
 * construction.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class UnitWordsListViewModelStoreProducer(
    private val thisViewModels: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke() = thisViewModels.viewModelStore
}
