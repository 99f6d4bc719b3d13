/*
 * Fetches data for the main screen through the Retrofit Api and writes the results into shared
 * values from the core model package: the area list, VIP state, study points and update details.
 * Each public method launches a coroutine in viewModelScope, passes a request lambda to get or
 * update, and handles the response in a callback. Results reach the UI either through one of the
 * Boolean LiveData flags or through a listener supplied by the caller. openCamera and getPaper
 * call showLoading before the request and hideLoading in the complete callback, while
 * getAppVersion only calls hideLoading.
 */
package com.welvalor.wrongbook.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.bean.Label
import com.welvalor.wrongbook.core.model.allArea
import com.welvalor.wrongbook.core.model.userStudyPoint
import com.welvalor.wrongbook.core.model.userVip
import com.welvalor.wrongbook.core.model.userVipDay
import com.welvalor.wrongbook.core.model.appUpdateContent
import com.welvalor.wrongbook.core.model.appUpdateMandatory
import com.welvalor.wrongbook.core.model.appUpdateUrl
import com.welvalor.wrongbook.core.model.appUpdateVersionCode
import com.welvalor.wrongbook.core.model.appUpdateVersionName
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.main.api.Api
import com.evrorel.extension.getAppVersionCode
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    /**
     * Built on first use, so the Retrofit service is created once per Model.
     */
    private val api by lazy { RetrofitClient.instance.create(Api::class.java) }

    /**
     * A flag is set to true to signal that new data has been stored; the Boolean itself carries no
     * data.
     */
    val refresh = MutableLiveData<Boolean>()
    val user = MutableLiveData<Boolean>()
    val vip = MutableLiveData<Boolean>()
    val point = MutableLiveData<Boolean>()

    /**
     * 获取所有的地区
     */
    fun getArea() {
        viewModelScope.launch {
            get({
                api.getAllArea()
            }, { data ->
                val contents = (allArea ?: Label(ArrayList())).contents
                // 只有可变列表才会被刷新并保存
                if (contents is ArrayList<Content>) {
                    // Clearing first replaces the old areas instead of appending to them; a
                    // missing id or name becomes an empty string.
                    contents.clear()
                    data.forEach {
                        contents.add(
                            Content(
                                it.id ?: "",
                                areaName = it.areaName ?: "",
                                select = false,
                                checked = false
                            )
                        )
                    }
                    // The same list instance is wrapped in a new Label and assigned, so the stored
                    // value is written back.
                    allArea = Label(contents)
                }
            })
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserVip() {
        viewModelScope.launch {
            get({
                api.isVip()
            }, { data ->
                userVip = data.state == "true"
                userVipDay = data.days ?: "0"
                vip.value = true
            })

            get({
                api.getUser()
            }, { data ->
                userStudyPoint = data.studyPoint ?: 0
                point.value = true
            })
        }
    }

    /**
     * 检查更新
     */
    fun getAppVersion(listener: (mandatory: Boolean) -> Unit) {
        viewModelScope.launch {
            get({
                api.getAppVersion()
            }, { data ->
                val newVion = data.versionCode?.toLong() ?: 0L
                val version = getAppVersionCode(getApplication<Application>())
                // For example, server 12 against installed 11 stores the update details and calls
                // the listener, passing true only when mandatory is 1. At 11 or lower nothing is
                // stored and the listener is not called.
                if (newVion > version) {
                    appUpdateVersionCode = newVion
                    appUpdateVersionName = data.versionName ?: ""
                    appUpdateUrl = data.url ?: ""
                    appUpdateContent = data.versionContent ?: ""
                    appUpdateMandatory = data.mandatory == 1
                    listener(data.mandatory == 1)
                }
            }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * 获取拍照福利
     */
    fun getCameraWelfare(listener: (welfare: Boolean) -> Unit) {
        viewModelScope.launch {
            get({ api.getCameraWelfare() }, {
                // The listener receives the response value unchanged.
                listener(it)
            })
        }
    }

    fun openCamera(listener: (can: Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ api.canAddWrongTopic() }, {
                listener(it)
            }, complete = {
                hideLoading()
            })
        }
    }

    fun getPaper(title: String, listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ api.getPaperDetails(title) }, {
                listener()
            }, complete = {
                hideLoading()
            })
        }
    }


    fun loinTime() {
        viewModelScope.launch {
            // The success callback is empty, so nothing is done with the response.
            update({ api.loinTime() }, {})
        }
    }

}
