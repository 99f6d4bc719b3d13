/*
 * Holds a Boolean LiveData that signals RecommendFragment2 to refresh its grade label.
 */
package com.welvalor.wrongbook.main.recommend

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welvalor.wrongbook.core.base.Model

class RefreshModel(application: Application) : Model(application) {
    val refresh = MutableLiveData<Boolean>()
}
