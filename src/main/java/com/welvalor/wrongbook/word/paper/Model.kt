/*
 * Adds one observable Boolean, showClose, to the shared core Model.
 */
package com.welvalor.wrongbook.word.paper

import android.app.Application
import androidx.lifecycle.MutableLiveData

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {
    val showClose = MutableLiveData<Boolean>()
}
