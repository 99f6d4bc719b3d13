/*
 * Supplies the activity's ViewModelStore, read on every call. ViewModels resolved through it are
 * therefore scoped to that activity.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * [viewModels] 默认 [ViewModelStore] 工厂生产者。
 */
class ReviewActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
