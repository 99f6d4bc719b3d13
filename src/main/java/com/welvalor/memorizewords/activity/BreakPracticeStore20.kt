/*
 * Hands out the activity's ViewModelStore when invoked, so that view models created through it
 * live in that activity's store.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class BreakPracticeStore20(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
