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
     * Created on first use, so building the model makes no api.
     */
    internal val mainApi by lazy {
        com.welvalor.qxb.model.mainApi
    }

    private val shareApi by lazy {
        com.welvalor.qxb.model.shareApi
    }

    //获取省市区地址
    fun getArea() {
        viewModelScope.launch {
            get({ mainApi.getArea() }, {

            })
        }
    }

    //获取信息用户是否VIP
    fun getUserVip() {
        viewModelScope.launch {
            //获取会员余额
            get(
                { mainApi.getUserMoney() },
                {
                    // A negative balance or a non-200 code leaves money untouched rather than
                    // setting it to false.
                    if (it.code == 200 && it.member_money.toFloat() >= 0f) {
                        money.value = true

                    }
                }
            )
            get(
                { mainApi.getVipList(999999, 1) },
                {
                    if (it.code == 200) {
                        cacheVipCount = it.count

                        qxbVip.value = true


                    }
                }
            )
            //获取用户长期券余额
            get(
                { mainApi.getScanList(20, 1, 1) },
                {
                    // Sums remain_integral over the entries in this response, which asks for page
                    // 1 with a size of 20, so later pages are not counted. For example, 30 + 15
                    // gives 45. When the sum is 0 or the list is empty, ctbVip is not set, and
                    // observers keep their previous value.
                    var scanCount = 0
                    //保存长期券余额
                    for (i in it.user_scan) {
                        scanCount += i.remain_integral
                    }
                    if (scanCount > 0) {
                        ctbVip.value = scanCount



                    }
                }
            )
        }
    }

    fun getUserVip2() {
        viewModelScope.launch {
            //获取大车长期券余额
            get(
                { mainApi.bigGetVip() },
                {
                    if (it.code == 200) {
                        //通知UI更新
                        bdcVip.value = "${it.vip_amount}"
                    }
                }
            )
        }
    }

    fun getUserLTSL() {
        viewModelScope.launch {
            get(
                { mainApi.getLTSL() },
                {
                    if (it.code == 200) {

                        yhltsl.value = it.yhltsl
                    }
                }
            )
        }
    }

    var isPayMonth: Boolean = false

    fun getAppVersion(listener: (Boolean) -> Unit) {
        viewModelScope.launch {
            get(
                { mainApi.getVersion() },
                { versionResponse ->
                    listener(true)  // 成功时回调true
                },
                complete = {
                    // 网络请求完成后关闭加载框
                    hideLoading()
                }
            )
        }
    }

    fun getCameraWelfare(listener: (Boolean) -> Unit) {
        viewModelScope.launch {
            get(
                { shareApi.getCameraWelfare() },
                { welfareResponse ->
                    // 成功回调：触发成功回调
                    listener(true)
                }
            )
        }
    }

    //判断用户是否购买过VIP
    fun isVip(listener: (Boolean) -> Unit) {
        // The loading shown here is hidden in complete, the same pairing used by getPaper.
        showLoading()
        viewModelScope.launch {
            get(
                { mainApi.getVip() },
                {
                    // A non-200 code also reports false, so the listener cannot tell a failed
                    // check from a user without VIP.
                    listener(it.code == 200 && it.is_vip == 1)
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }


    fun getPaper(ai: Boolean, title: String, listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                { if (ai) mainApi.getResetPaper(title) else mainApi.getSamePaper(title) },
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
            update(
                {
                    mainApi.userLoinTime()
                },
                {

                }
            )
        }
    }

    fun getLQHYState() {
        viewModelScope.launch {
            get(
                { mainApi.getHyStatus() },
                { statusResponse ->
                    // 请求成功，更新LiveData
                    lqhyState.value = statusResponse
                }
            )
        }
    }

    //判断历史用户是否VIP
    fun isHistoryVip(listener: () -> Unit) {
        viewModelScope.launch {
            get(
                { mainApi.getHistoricalMembers() },
                { listener() }
            )

        }
    }

    fun dictDataSelectList() {
        viewModelScope.launch {
            get(
                { mainApi.dictDataSelectList("sc_type") },
                {
                }
            )
        }
    }

    fun controlDetail(listener: (ControlDetailBean) -> Unit) {
        viewModelScope.launch {
            get(
                { mainApi.controlDetail() },
                { response ->
                    listener(response.data)
                }
            )
        }
    }
}
