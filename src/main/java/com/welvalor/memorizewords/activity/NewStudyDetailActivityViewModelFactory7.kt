/*
 * Each call returns the activity's defaultViewModelProviderFactory, the factory used to build view
 * models for this screen.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class NewStudyDetailActivityViewModelFactory7(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
