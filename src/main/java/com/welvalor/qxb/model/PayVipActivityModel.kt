/*
 * Backs a VIP purchase screen. It loads VIP types, monthly-plan prices, privileges and the user's
 * membership state, starts WeChat and Alipay payments, and checks or redeems card codes. Each
 * public method launches a coroutine in viewModelScope, so its work is cancelled when the
 * ViewModel is cleared. Each request runs through the shared get helper with a request lambda and
 * a success lambda. Results land either in the LiveData fields for the screen to observe or in
 * callbacks passed by the caller.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.PayApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Privilege
import com.welvalor.qxb.network.get
import com.welvalor.qxb.request.pay.Pay
import com.welvalor.qxb.response.RechargeCardApplyInfo
import com.welvalor.qxb.response.pay.VipCXYHMResponse
import com.welvalor.qxb.response.pay.VipLQYHMResponse
import com.welvalor.qxb.response.pay.VipType
import com.welvalor.qxb.response.pay.WXPay
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.launch

class PayVipActivityModel(application: Application) : CoreModel(application) {

    /**
     * Built on first access, then reused for every request made through this model.
     */
    internal val api: PayApi by lazy { createPayApi() }

    val type = MutableLiveData<VipType>()

    /**
     * Written only by isPayMonth in this class, from the fetchMonthly result.
     */
    val showMonthly = MutableLiveData<Boolean>()
    /**
     * Read as the default packageId for aliPayMonthly; while it is still null, an empty string is
     * sent instead.
     */
    val monthlyYear = MutableLiveData<VipType.VipTypeItem>()
    val monthlyMonth = MutableLiveData<VipType.VipTypeItem>()

    val privilege = MutableLiveData<ArrayList<Privilege>>()
    val wxPay = MutableLiveData<WXPay>()
    val aliPay = MutableLiveData<String>()

    var hb = 0
    var sum = 0
    var count = 0

    val vipCXYHM = MutableLiveData<VipCXYHMResponse>()

    val vipLQYHM = MutableLiveData<VipLQYHMResponse>()

    var lqhyState = false

    var isHistoryMember = false

    var selectedType: VipType.VipTypeItem? = null

    /**
     * Private and called only from getUserVip, so VIP types load as part of the user-status
     * refresh.
     */
    private fun getVipType() {
        viewModelScope.launch {
            get(
                { api.getVipType() },
                { VipTypeSelectionUpdater(this@PayVipActivityModel).update(it) }
            )
        }
    }

    fun getVipMonthlyYear() {
        viewModelScope.launch {
            get(
                { VipMonthlyYearFetcher(this@PayVipActivityModel).fetch() },
                { MonthlyYearPriceUpdater(this@PayVipActivityModel).update(it) }
            )
        }
    }

    fun getVipMonthlyMonth() {
        viewModelScope.launch {
            get(
                { fetchVipMonthly() },
                { MonthlyMonthPriceUpdater(this@PayVipActivityModel).update(it) }
            )
        }
    }

    fun getVipPrivilege() {
        viewModelScope.launch {
            get(
                { VipPrivilegeFetcher(this@PayVipActivityModel).fetch() },
                { PrivilegeListMapper(this@PayVipActivityModel).map(it) }
            )
        }
    }

    fun wxPay(request: Pay) {
        viewModelScope.launch {
            get(
                { wxPayRequest(request) },
                { wxPaySuccess(it) }
            )
        }
    }

    /**
     * The success block is empty, so the response is discarded and no LiveData changes.
     */
    fun wxVipPaySure() {
        viewModelScope.launch {
            get(
                { api.wxVipPaySure() },
                { }
            )
        }
    }

    fun aliPay(request: Pay) {
        viewModelScope.launch {
            get(
                { requestAliVipPay(request) },
                { updateAliPay(it) }
            )
        }
    }

    // packageId falls back to the yearly monthly package's id
    fun aliPayMonthly(packageId: String = monthlyYear.value?.id ?: "", code:String="") {
        // Called before launch, so loading is signalled before the Alipay monthly request is
        // issued.
        showLoading()
        viewModelScope.launch {
            get(
                { requestAliVipPayMonthly(packageId, code) },
                { onAliVipPayMonthlySuccess(it) }
            )
        }
    }


    /**
     * getVipType launches its own coroutine, so types load alongside this one. The four get calls
     * below are written in order inside a single coroutine. listener is passed as complete to both
     * the history request and the monthly request, so it can fire once for each. Here the
     * fetchMonthly result is dropped, whereas isPayMonth stores it in showMonthly.
     */
    fun getUserVip(listener: () -> Unit) {
        showLoading()
        getVipType()
        viewModelScope.launch {
            get({ requestUserVip() }, { applyUserVip(it) })
            get(
                { HistoryVipFetcher(this@PayVipActivityModel).fetch() },
                { isHistoryMember = it },
                complete = { listener() }
            )
            get(
                { fetchMonthly() },
                { },
                complete = { listener() }
            )
            get({ VipPrivilegeFetcher(this@PayVipActivityModel).fetch() }, { PrivilegeListMapper(this@PayVipActivityModel).map(it) })
        }
    }


    /**
     * Stores the response as is in vipCXYHM, with no loading indicator.
     */
    fun getVipCXYHM_2() {
        viewModelScope.launch {
            get(
                { api.getVipCXYHM() },
                { vipCXYHM.value = it }
            )
        }
    }


    /**
     * The code is sent unchanged, and the response replaces vipLQYHM for observers.
     */
    fun getVipLQYHM(code: String) {
        showLoading()
        viewModelScope.launch {
            get(
                { api.getVipLQYHM(code) },
                { vipLQYHM.value = it }
            )

        }
    }

    fun getLQHYState() {
        viewModelScope.launch {
            get({ requestLqhyState() }, { updateLqhyState(it) })
        }
    }

    /**
     * listener is called only from the success block, after showMonthly has been updated, so
     * observers and the callback see the same value.
     */
    fun isPayMonth(listener: () -> Unit) {
        viewModelScope.launch {
            get(
                { fetchMonthly() },
                {
                    showMonthly.value = it
                    listener()
                }
            )
        }
    }

    /**
     * Success and error are passed to the queryCardCode helpers together with the caller's
     * callbacks rather than written to LiveData; the success value is typed Any.
     */
    fun queryCardCode(
        code: String,
        success: (Any) -> Unit,
        onError: ((Error) -> Unit)
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                { queryCardCodeRequest(code) },
                { queryCardCodeSuccess(it, success) },
                { queryCardCodeError(it, onError) }
            )
        }
    }

    /**
     * The result goes straight to the caller's callbacks, and no state in this model changes.
     */
    fun rechargeCardApply(
        code: String,
        success: (RechargeCardApplyInfo) -> Unit,
        onError: ((Error) -> Unit)
    ) {
        showLoading()
        viewModelScope.launch {
            get(
                { api.rechargeCardApply(code) },
                { success(it) },
                { onError(it) }
            )
        }
    }

}
