/*
 * A view model for a payment dialog. Each public fetch launches a coroutine in viewModelScope and
 * passes get a request lambda and a result handler, and the results are published through LiveData
 * fields for the dialog to observe. Several handlers are helper functions that receive this model,
 * so they can read and change its mutable fields. aliPayMonthly takes its default package id from
 * monthlyYear, so without a prior getVipMonthlyYear result that id falls back to an empty string.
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
import com.welvalor.qxb.response.pay.VipCXYHMResponse
import com.welvalor.qxb.response.pay.VipLQYHMResponse
import com.welvalor.qxb.response.pay.VipType
import com.welvalor.qxb.response.pay.WXPay
import kotlinx.coroutines.launch

class PayDialogModel(application: Application) : CoreModel(application) {
    /**
     * Built by createPayApi on first access rather than when the model is constructed.
     */
    internal val api by lazy { createPayApi() }

    var hb = 0

    var selectedType: VipType.VipTypeItem? = null

    val type = MutableLiveData<VipType>()

    /**
     * Private and called only from getUserVip, so type is filled in only as part of that flow.
     */
    private fun getVipType() {
        viewModelScope.launch {
            get({ api.getVipType() }, { type.value = it })
        }
    }

    val showMonthly = MutableLiveData<Boolean>()

    val monthlyYear = MutableLiveData<VipType.VipTypeItem>()

    fun getVipMonthlyYear() {
        viewModelScope.launch {
            get({ api.getVipType(packageType = 1) }, { handleVipMonthlyYear(this, it) })
        }
    }

    val monthlyMonth = MutableLiveData<VipType.VipTypeItem>()

    fun getVipMonthlyMonth() {
        viewModelScope.launch {
            get({ VipMonthlyFetcher(this@PayDialogModel).run() }, { handleVipMonthlyMonth(this, it) })
        }
    }

    val privilege = MutableLiveData<ArrayList<Privilege>>()

    fun getVipPrivilege() {
        viewModelScope.launch {
            get({ api.getVipPrivilege() }, { handleVipPrivilege(this, it) })
        }
    }

    val wxPay = MutableLiveData<WXPay>()

    fun wxPay(request: Pay) {
        viewModelScope.launch {
            get({ api.wxVipPay(request) }, { wxPay.value = it })
        }
    }

    fun wxVipPaySure() {
        viewModelScope.launch {
            get({ api.wxVipPaySure() }, { })
        }
    }

    val aliPay = MutableLiveData<String>()

    fun aliPay(request: Pay) {
        viewModelScope.launch {
            get({ requestAliPay(request) }, { applyAliPay(it) })
        }
    }

    /**
     * Default arguments are evaluated on each call, so the package id reflects whatever
     * monthlyYear holds at that moment.
     */
    fun aliPayMonthly(
        packageId: String = monthlyYear.value?.id ?: "",
        code: String = ""
    ) {
        showLoading()
        viewModelScope.launch {
            get({ requestAliPayMonthly(packageId, code) }, { applyAliPayMonthly(it) })
        }
    }

    var count = 0

    var sum = 0

    fun getUserVip(listener: () -> Unit) {
        showLoading()
        getVipType()
        // The four get calls run one after another inside a single coroutine, while getVipType
        // launches its own coroutine and is not ordered against them.
        viewModelScope.launch {
            get({ requestUserVip() }, { applyUserVip(it) })
            get({ api.isHistoryVip() }, { handleHistoryMember(this, listener, it) })
            get({ requestUserVipCore() }, { UserVipApplier(this@PayDialogModel)(it) })
            get({ MonthlyFetcher(this@PayDialogModel).run() }, { setShowMonthly(it) })
        }
    }

    val vipCXYHM = MutableLiveData<VipCXYHMResponse>()

    fun getVipCXYHM_2() {
        viewModelScope.launch {
            get({ api.getVipCXYHM() }, { vipCXYHM.value = it })
        }
    }

    val vipLQYHM = MutableLiveData<VipLQYHMResponse>()

    fun getVipLQYHM(code: String) {
        showLoading()
        viewModelScope.launch {
            get({ api.getVipLQYHM(code) }, { vipLQYHM.value = it })
        }
    }

    var lqhyState = false

    fun getLQHYState() {
        viewModelScope.launch {
            get({ requestLqhyState() }, { applyLqhyState(it) })
        }
    }

    var isHistoryMember = false

    /**
     * When showMonthly reports true, this starts a monthly Alipay request with the default package
     * id and an empty code; otherwise it calls listener.
     */
    fun isPayMonth(listener: () -> Unit) {
        viewModelScope.launch {
            get({ api.showMonthly() }, { if (it) aliPayMonthly() else listener() })
        }
    }
}
