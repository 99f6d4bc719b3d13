/*
 * Fetches data from MainApi inside viewModelScope coroutines through the shared get and update
 * helpers, each given a request lambda and a success callback. Results reach callers through
 * listener callbacks or LiveData fields. getHomeSetting also saves the fetched values into
 * currentSetting and hides the loading indicator it showed in its success callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.Setting
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.setAppUpdateVersionInfo
import com.welvalor.memorizewords.mmkv.userPhone
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.response.LQHYStateResponse
import com.welvalor.memorizewords.response.SettingResponse
import com.evrorel.extension.getAppVersionCode
import kotlinx.coroutines.launch

class MainActivityModel(application: Application) : BaseModel(application) {

    /**
     * The Retrofit service is created on first use rather than when the model is constructed.
     */
    private val mainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }

    val ctbVip = MutableLiveData<Int>()

    val lqhyState = MutableLiveData<LQHYStateResponse>()

    fun getAppVersion(listener: (Boolean) -> Unit) {
        viewModelScope.launch {
            get(
                { mainApi.getAppVersionBdc() },
                { version ->
                    val versionCode = version.newVersion?.toLong() ?: 0L
                    // A null newVersion becomes 0 and so never exceeds the installed code. With
                    // newVersion 12 and installed code 11, the info is stored and the listener
                    // fires, with true only when enForce is 1; otherwise the listener is not
                    // called.
                    if (versionCode > getApplication<Application>().getAppVersionCode()) {
                        setAppUpdateVersionInfo(version)
                        listener(version.enForce == 1)
                    }
                }
            ) {
                hideLoading()
            }
        }
    }

    fun loinTime() {
        viewModelScope.launch {
            update(
                { mainApi.loinTime() },
                {

                }
            )
        }
    }

    fun getLQHYState() {
        viewModelScope.launch {
            get(
                { mainApi.getLQHYState(userPhone) },
                {
                    // Observers of lqhyState receive each successful response.
                    lqhyState.value = it
                }
            )
        }
    }

    fun getHomeSetting(listener: (SettingResponse?) -> Unit) {
        showLoading()
        viewModelScope.launch {
            update(
                { mainApi.getHomeSetting() },
                {
                    if (it != null) {
                        Setting.CREATOR.run {
                            // An autoPhonation of 0 turns auto-play off whatever autoPlayNum says;
                            // otherwise a null count becomes 0.
                            val autoPlay =
                                if (it.autoPhonation == 0) 0 else it.autoPlayNum ?: 0
                            // Null modes default to 1 and a null tips flag to 0 before the Setting
                            // is saved.
                            val mode = it.learnModel ?: 1
                            val reviewMode = it.reviewMode ?: 1
                            val tips = it.wordSkilledTips ?: 0
                            currentSetting = Setting(autoPlay, mode, reviewMode, tips)
                        }
                    }
                    // The listener runs even for a null response, so callers must handle null.
                    listener(it)
                    hideLoading()
                }
            )
        }
    }
}
