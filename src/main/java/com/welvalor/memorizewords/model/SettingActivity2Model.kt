/*
 * Loads and saves the home settings through MainApi and publishes each loaded SettingResponse to
 * setting; a save is followed by a reload, so observers receive the saved values.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.SettingRequest
import com.welvalor.memorizewords.response.SettingResponse
import kotlinx.coroutines.launch

class SettingActivity2Model(application: Application) : SubjectModel(application) {
    /**
     * Created from the shared RetrofitClient instance on first use, so the service is built only
     * once a settings call runs.
     */
    internal val mainApi by lazy {
        RetrofitClient.instance.create(MainApi::class.java)
    }
    val setting = MutableLiveData<SettingResponse>()

    fun getHomeSetting() {
        showLoading()
        viewModelScope.launch {
            update({ mainApi.getHomeSetting() }, {
                // The indicator is hidden only in this success callback, after setting has the new
                // value.
                setting.value = it
                hideLoading()
            })
        }
    }

    fun setHomeSetting(request: SettingRequest) {
        // No hideLoading follows this save; the reload started in the callback hides the
        // indicator.
        showLoading()
        viewModelScope.launch {
            // Reload the settings once the update has been saved
            update({ mainApi.updateHomeSetting(request) }, {
                getHomeSetting()
            })
        }
    }
}
