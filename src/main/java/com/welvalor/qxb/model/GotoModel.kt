/*
 * Exposes two observable values, a refresh flag and an integer mode, with no logic.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welvalor.qxb.base.CoreModel

class GotoModel(application: Application) : CoreModel(application) {

    val refresh = MutableLiveData<Boolean>()

    val mode = MutableLiveData<Int>()
}
