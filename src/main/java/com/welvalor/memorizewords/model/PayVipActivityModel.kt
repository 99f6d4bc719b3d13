/*
 * Loads VIP package options, privileges and payment orders through PayApi, and publishes each
 * result to a LiveData that the screen observes. Every request runs in viewModelScope through the
 * shared get helper, and its result block updates the state. getVipType also records the default
 * pick in selectedType. getVipMonthly fills monthly, which aliPayMonthly reads for its default
 * package id, so monthly must be loaded before that default is useful. WeChat and Alipay orders
 * are published to wxPay and aliPay.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.PayApi
import com.welvalor.memorizewords.bean.Privilege
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.Pay
import com.welvalor.memorizewords.response.VipType
import com.welvalor.memorizewords.response.WXPay
import kotlinx.coroutines.launch

class PayVipActivityModel(application: Application) : BaseModel(application) {

    /**
     * Lazy, so the Retrofit proxy is only built on the first request.
     */
    private val api by lazy { RetrofitClient.instance.create(PayApi::class.java) }

    val type = MutableLiveData<ArrayList<VipType>>()
    val monthly = MutableLiveData<VipType>()
    val privilege = MutableLiveData<ArrayList<Privilege>>()
    val wxPay = MutableLiveData<WXPay>()
    val aliPay = MutableLiveData<String>()

    var selectedType: VipType? = null
    var sum: Int = 0
    var count: Int = 0
    /**
     * Passed together with the package id to aliVipPayMonthly, so set it before calling
     * aliPayMonthly.
     */
    var hb: Int = 0

    fun getVipType() {
        viewModelScope.launch {
            get({ api.getVipType(packageType = 0) }) {
                for ((index, t) in it.withIndex()) {
                    // Marks only the first entry as selected and clears the rest; an empty list
                    // leaves selectedType unchanged.
                    t.isSelect = index == 0
                    // Converts from hundredths, for example 1990 becomes 19.9; a null amount
                    // becomes 0.0.
                    t.showLineMoney = (t.lineMoney ?: 0) / 100.0
                    t.showPackageMoney = (t.packageMoney ?: 0) / 100.0
                    if (t.isSelect) {
                        selectedType = t
                    }
                }
                type.value = it
            }
        }
    }

    fun getVipMonthly() {
        viewModelScope.launch {
            get({ api.getVipType(packageType = 1) }) {
                for (t in it) {
                    // Only the first entry with this exact name is converted and published; if
                    // none matches, monthly keeps its previous value.
                    if (t.packageName == "连续包年") {
                        t.showLineMoney = (t.lineMoney ?: 0) / 100.0
                        t.showPackageMoney = (t.packageMoney ?: 0) / 100.0
                        t.showCyclePackageMoney = (t.cyclePackageMoney ?: 0) / 100.0
                        monthly.value = t
                        break
                    }
                }
            }
        }
    }

    fun getVipPrivilege() {
        viewModelScope.launch {
            get({ api.getVipPrivilege() }) {
                val listPrivilege = ArrayList<Privilege>()
                for (v in it) {
                    // A missing id, name or description becomes an empty string, and a literal
                    // backslash-n in the name becomes a real line break.
                    listPrivilege.add(
                        Privilege(
                            v.id ?: "",
                            "" + v.privilegePicUrl,
                            v.privilegeName?.replace("\\n", "\n") ?: "",
                            v.privilegeDesc ?: ""
                        )
                    )
                }
                privilege.value = listPrivilege
            }
        }
    }

    fun wxPay(request: Pay) {
        viewModelScope.launch {
            get({ api.wxVipPay(request) }) {
                wxPay.value = it
            }
        }
    }

    fun wxVipPaySure() {
        viewModelScope.launch {
            get({ api.wxVipPaySure() }) {}
        }
    }

    fun aliPay(request: Pay) {
        viewModelScope.launch {
            get({ api.aliVipPay(request) }) {
                aliPay.value = it
            }
        }
    }

    /**
     * The default is evaluated at call time and is empty if monthly has not been loaded yet.
     */
    fun aliPayMonthly(packageId: String = monthly.value?.id ?: "") {
        // The loading indicator is hidden in the result block, once the order string arrives.
        showLoading()
        viewModelScope.launch {
            get({ api.aliVipPayMonthly(packageId, hb) }) {
                hideLoading()
                aliPay.value = it
            }
        }
    }

    fun showMonthly(listener: (Boolean) -> Unit) {
        viewModelScope.launch {
            get({ api.showMonthly() }) {
                // Hands the Boolean result straight to the caller's callback.
                listener(it)
            }
        }
    }
}
