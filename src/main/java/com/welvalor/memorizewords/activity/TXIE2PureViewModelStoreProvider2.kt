/*
 * Supplies the activity's ViewModelStore on every call, so ViewModels are kept by that activity.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class TXIE2PureViewModelStoreProvider2(private val activity: ComponentActivity): (() -> ViewModelStore) {
        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }
