/*
 * Hands back the activity's ViewModelStore on every call, so lookups use the store owned by that
 * activity.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class TX2PureStoreProvider14(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
