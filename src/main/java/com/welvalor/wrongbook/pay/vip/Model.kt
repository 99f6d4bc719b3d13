/*
 * Backs the VIP purchase screen by loading plan types, monthly subscription terms, privileges and
 * membership status from the pay Api, then publishing each result to LiveData that the UI
 * observes. Each loader launches on viewModelScope and hands a request lambda and a success
 * callback to the shared get helper. The payment calls publish WeChat order data or an Alipay
 * order string. aliPayMonthly reads monthly, so getVipMonthly must deliver first; otherwise both
 * amounts fall back to empty strings.
 */
package com.welvalor.wrongbook.pay.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.model.setUserStudyPoint
import com.welvalor.wrongbook.core.model.setUserVip
import com.welvalor.wrongbook.core.model.setUserVipDay
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.pay.api.Api
import com.welvalor.wrongbook.pay.request.Pay
import com.welvalor.wrongbook.pay.response.WXPay
import com.welvalor.wrongbook.pay.vip.adapter.bean.Privilege
import com.welvalor.wrongbook.pay.vip.response.VipMonthly
import com.welvalor.wrongbook.pay.vip.response.VipType
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    /**
     * Lazy, so the Retrofit service is only created when the first request runs.
     */
    private val api: Api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    val type = MutableLiveData<VipType>()
    val showMonthly = MutableLiveData<Boolean>()
    val monthly = MutableLiveData<VipMonthly>()
    val privilege = MutableLiveData<ArrayList<Privilege>>()
    val wxPay = MutableLiveData<WXPay>()
    val aliPay = MutableLiveData<String>()

    /**
     * getVipType sets this to the item at index 2; it stays null when fewer than three types are
     * returned.
     */
    var selectedType: VipType.VipTypeItem? = null
    /**
     * count and sum are parsed from the currentNum and totalNum fields returned by isVip.
     */
    var count = 0
    var sum = 0

    fun getVipType() {
        viewModelScope.launch {
            get({ api.getVipType() }, {
                // the third type is selected by default
                it.forEachIndexed { index, item ->
                    item.isSelect = index == 2
                    // Integer division drops the remainder, so a lineMoney of 1999 shows as 19; a
                    // null amount shows as 0.
                    item.showLineMoney = (item.lineMoney ?: 0) / 100
                    item.showPackageMoney = (item.packageMoney ?: 0) / 100
                    if (item.isSelect) {
                        selectedType = item
                    }
                }
                type.value = it
            })
        }
    }

    fun getVipMonthly() {
        viewModelScope.launch {
            get({ api.getVipMonthly() }, {
                monthly.value = it
            })
        }
    }

    fun getVipPrivilege() {
        viewModelScope.launch {
            get({ api.getVipPrivilege() }, {
                ArrayList<Privilege>().apply {
                    for (item in it) {
                        val id = item.id ?: ""
                        // The string template turns a null URL into the text "null" rather than an
                        // empty string.
                        val url = "${item.privilegePicUrl}"
                        // Turns literal backslash-n pairs from the server into real line breaks
                        // for display.
                        val name = (item.privilegeName?.replace("\\n", "\n")) ?: ""
                        val description = item.privilegeDesc ?: ""

                        add(Privilege(id = id, url = url, name = name, description = description))
                    }
                }.let {
                    privilege.value = it
                }
            })
        }
    }

    fun wxPay(request: Pay) {
        viewModelScope.launch {
            get({ api.wxVipPay(request) }, {
                wxPay.value = it
            })
        }
    }

    fun wxVipPaySure() {
        viewModelScope.launch {
            get({ api.wxVipPaySure() }, {
            })
        }
    }

    fun aliPay(request: Pay) {
        viewModelScope.launch {
            get({ api.aliVipPay(request) }, {
                aliPay.value = it
            })
        }
    }

    fun aliPayMonthly() {
        // The loading indicator shown here is only hidden in the success callback.
        showLoading()
        viewModelScope.launch {
            get({
                val firstAmount = monthly.value?.firstAmount ?: ""
                val afterAmount = monthly.value?.afterAmount ?: ""

                api.aliVipPayMonthly(firstAmount, afterAmount)
            }, {
                hideLoading()
                aliPay.value = it
            })
        }
    }

    /**
     * The listener sits in the final block of both the status request and the user request, so the
     * caller can be notified twice.
     */
    fun getUserVip(listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ api.isVip() }, {
                // A user counts as VIP only when state is exactly the string "true".
                setUserVip(it.state == "true")
                setUserVipDay(it.days ?: "0")
                // toInt throws on any text that is not a whole number.
                count = (it.currentNum ?: "0").toInt()
                sum = (it.totalNum ?: "0").toInt()
            }, final = {
                listener()
                hideLoading()
            })
            get({ api.getUser() }, {
                setUserStudyPoint(it.studyPoint ?: 0)
            }, final = {
                listener()
            })
            get({ api.showMonthly() }, {
                showMonthly.value = it
            })
        }
    }
}
