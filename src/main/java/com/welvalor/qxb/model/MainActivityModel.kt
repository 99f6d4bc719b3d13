/*
 * Holds the main screen's state as LiveData fields and offers methods that each launch a coroutine
 * in viewModelScope and pass a request lambda and a result handler to the network helpers get or
 * update. Many requests and handlers are top-level functions or objects that take this model as an
 * argument, while controlDetail calls the lazily bound mainApi directly. Results reach callers
 * either through LiveData such as lqhyState or through listener callbacks, and isVip and getPaper
 * call showLoading before launching and hideLoading from complete.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.api.ShareApi
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.response.ControlDetailBean
import com.welvalor.qxb.response.LQHYStateResponse
import kotlinx.coroutines.launch

//MainActivity 对应的 ViewModel 对象
class MainActivityModel(application: Application) :
    GradeModel(application) {


    val refresh = MutableLiveData<Boolean>()


    val user = MutableLiveData<Boolean>()//是否加载完成用户信息

    val qxbVip = MutableLiveData<Boolean>()//是否刷新VIP qx排行

    val point = MutableLiveData<Boolean>()//是否刷新积分

    val money = MutableLiveData<Boolean>()//是否刷新会员余额

    val ctbVip = MutableLiveData<Int>()//ctb长期卷

    val bdcVip = MutableLiveData<String>()//比大车长期卷

    val yhltsl = MutableLiveData<Int>()//用户连签天数
    val lqhyState = MutableLiveData<LQHYStateResponse>()//领取会员状态

    var cacheVipCount: Int = 0    //记录VIP数量

    /**
     * The fully qualified name is needed because an unqualified mainApi inside this initializer
     * would refer to this property itself, not to the package-level value.
     */
    internal val mainApi by lazy {
        com.welvalor.qxb.model.mainApi
    }

    internal val shareApi by lazy {
        com.welvalor.qxb.model.shareApi
    }

    //获取省市区地址
    fun getArea() {
        viewModelScope.launch {
            get({ allAreaRequest() }, {

            })
        }
    }

    //获取信息用户是否VIP
    fun getUserVip() {
        // All three requests are issued from one coroutine in the order written; the first and
        // third build an object from this model and then invoke it with the lambda's receiver and
        // the result.
        viewModelScope.launch {
            //获取会员余额
            get({ userRequest(this@MainActivityModel) }, { MainActivityModelUserStudyPointUpdate(this@MainActivityModel)(this, it) })
            get({ userVipRequest(this@MainActivityModel) }, { applyUserVip(this@MainActivityModel, it) })
            //获取用户长期券余额
            get({ GetUserVipRequest(this@MainActivityModel)(this) }, { UserVipUpdate(this@MainActivityModel)(this, it) })
        }
    }

    fun getUserVip2() {
        viewModelScope.launch {
            //获取大车长期券余额
            get({ GetUserVip2Request(this@MainActivityModel)(this) }, { Vip2Update(this@MainActivityModel)(this, it) })
        }
    }

    fun getUserLTSL() {
        viewModelScope.launch {
            get({ userLtslRequest(this@MainActivityModel) }, { showUserLtsl(this@MainActivityModel, it) })
        }
    }

    var isPayMonth: Boolean = false

    /**
     * Interpreting the version response and calling listener are both handed to appVersionResult
     * on the response.
     */
    fun getAppVersion(listener: (Boolean) -> Unit) {
        viewModelScope.launch {
            get(
                { appVersionRequest() },
                { versionResponse ->
                    versionResponse.appVersionResult(listener)
                },
                complete = {
                    // 网络请求完成后关闭加载框
                    hideLoading()
                }
            )
        }
    }

    /**
     * The response is ignored; this handler only ever passes true to listener.
     */
    fun getCameraWelfare(listener: (Boolean) -> Unit) {
        viewModelScope.launch {
            get(
                { cameraWelfareRequest() },
                { welfareResponse ->
                    // 成功回调：触发成功回调
                    listener(true)
                }
            )
        }
    }

    //判断用户是否购买过VIP
    fun isVip(listener: (Boolean) -> Unit) {
        showLoading()
        // state must equal the exact string "true", so "True", "1" or null all give false.
        viewModelScope.launch {
            get(
                { IsVipRequest(this@MainActivityModel)(this) },
                {
                    // A failed check is not reported to the listener.
                    listener(it.state == "true")
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }


    /**
     * ai and title are forwarded unchanged with this model, and listener takes no argument, so the
     * caller receives no paper data through it.
     */
    fun getPaper(ai: Boolean, title: String, listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                { paperDetailsRequest(ai, this@MainActivityModel, title) },
                {
                    listener()
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }

    fun loinTime() {
        viewModelScope.launch {
            // Uses update instead of get, with an empty success handler, so this method exposes
            // nothing from the result.
            update(
                { LoginTimeRequest(this@MainActivityModel)(this) },
                {

                }
            )
        }
    }

    fun getLQHYState() {
        // Assigning value rather than calling postValue requires the main thread, which is where
        // viewModelScope dispatches.
        viewModelScope.launch {
            get(
                { lqhyStateRequest(this@MainActivityModel) },
                { statusResponse ->
                    // 请求成功，更新LiveData
                    lqhyState.value = statusResponse
                }
            )
        }
    }

    //判断历史用户是否VIP
    fun isHistoryVip(listener: () -> Unit) {
        // The listener takes no argument, so the response is dropped.
        viewModelScope.launch {
            get(
                { HistoryVipRequest(this@MainActivityModel)(this) },
                { listener() }
            )

        }
    }

    fun dictDataSelectList() {
        viewModelScope.launch {
            get(
                { dictDataSelectListRequest() },
                {
                }
            )
        }
    }

    /**
     * The ControlDetailBean from mainApi is passed to listener unchanged.
     */
    fun controlDetail(listener: (ControlDetailBean) -> Unit) {
        viewModelScope.launch {
            get(
                { mainApi.controlDetail() },
                { response ->
                    listener(response)
                }
            )
        }
    }
}
