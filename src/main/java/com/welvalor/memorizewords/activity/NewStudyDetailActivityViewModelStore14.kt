/*
 * Supplies the activity's ViewModelStore, which keeps view models scoped to that activity's
 * lifetime.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NewStudyDetailActivityViewModelStore14(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
