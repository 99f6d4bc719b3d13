/*
 * Turns the VIP order response into display rows and merges them with the point rows into content.
 * getOrder_2 shows loading, raises count and starts the request. Its completion callback then runs
 * getOrderFinish, which lowers count and, once it reaches zero, rebuilds content, posts true to
 * order and hides loading.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content7
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderActivityModel(application: Application) : CoreModel(application) {
    private val api by lazy {
        RetrofitClient.instance.create(MineApi::class.java)
    }

    private var count = 0

    val content = arrayListOf<Content7>()
    val order = MutableLiveData<Boolean>()
    internal val vipContent = arrayListOf<Content7>()
    private val pointContent = arrayListOf<Content7>()

    // VIP订单
    fun getOrder_2() {
        showLoading()
        // Raised before launching, so getOrderFinish, reached through the complete callback,
        // balances it.
        count++
        viewModelScope.launch {
            get({
                api.getVipOrder()
            }, { data ->
                vipContent.clear()
                data.forEach {
                    // Null fields become empty strings; flag 1 shows the cash fee (30 gives
                    // "30元"), any other flag shows study points.
                    vipContent.add(
                        Content7(
                            it.id ?: "",
                            it.tradeOrderName ?: "",
                            it.createTime ?: "",
                            if (it.flag == 1) "${it.cashFee ?: 0}元" else "${it.studyPoint ?: 0}点"
                        )
                    )
                }
            }, complete = {
                getOrderFinish()
            })
        }
    }

    private fun getOrderFinish() {
        // Counts loads in flight: only the last one to finish merges, so overlapping loads merge
        // once.
        count--
        if (count != 0)
            return
        // Rebuilds content on the main thread, so observers read a finished list.
        viewModelScope.launch(Dispatchers.Main) {
            content.clear()
            content.addAll(vipContent)
            content.addAll(pointContent)
            launch(Dispatchers.Main) {
                // setValue needs the main thread, which this block runs on.
                order.value = true
                hideLoading()
            }
        }
    }
}
