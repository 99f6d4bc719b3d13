/*
 * Function object that returns the activity's default ViewModelProvider.Factory, reading the
 * property on each call instead of caching it when constructed.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 返回Activity默认的ViewModelProvider.Factory
 */
class WordsListForPureNewStudyActivityViewModelFactory7(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
