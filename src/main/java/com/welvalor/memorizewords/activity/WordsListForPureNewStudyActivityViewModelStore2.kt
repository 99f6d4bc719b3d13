/*
 * Function object that returns the activity's ViewModelStore on each call, so ViewModels created
 * through it are kept in that activity's store.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 返回Activity的ViewModelStore
 */
class WordsListForPureNewStudyActivityViewModelStore2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
