/*
 * Reads the activity's viewModelStore afresh on each invoke and never caches it here.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModelStore.
 */
class ViewModelsStoreLambda(private val activity: ComponentActivity) :
    () -> ViewModelStore
{
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
