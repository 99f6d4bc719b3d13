/*
 * Fetches order records, turns each into a Content3 row and publishes a merged list. getOrder_2
 * shows loading, resets a counter and requests VIP orders through get, passing getOrderFinish as
 * its last lambda. getOrderFinish fills content from vipContent and then pointContent, then sets
 * order to true on the main thread.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.bean.Content3
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderActivityModel(application: Application) : BaseModel(application) {
    val content = arrayListOf<Content3>()

    private val api: MineApi by lazy { RetrofitClient.instance.create(MineApi::class.java) }
    val order = MutableLiveData<Boolean>()
    private var count = 0
    internal val vipContent = arrayListOf<Content3>()
    private val pointContent = arrayListOf<Content3>()

    fun getOrder_2() {
        showLoading()
        // Reset so the count == 1 check in getOrderFinish passes for this request.
        count = 0
        viewModelScope.launch {
            get({ api.getVipOrder() }, {
                vipContent.clear()
                it.forEach { item ->
                    vipContent.add(
                        Content3(
                            item.id ?: "",
                            item.tradeOrderName ?: "",
                            item.createTime ?: "",
                            if (item.flag == 1) "${(item.cashFee ?: 0)}元" else "${(item.studyPoint ?: 0)}点"
                        )
                    )
                }
            }) { getOrderFinish() }
        }
    }

    private fun getOrderFinish() {
        // Only the first call after a reset rebuilds content. Later calls just raise count.
        count++
        if (count == 1) {
            viewModelScope.launch(Dispatchers.IO) {
                content.clear()
                content.addAll(vipContent)
                content.addAll(pointContent)
                // Switch to Main because LiveData.value must be set on the main thread.
                launch(Dispatchers.Main) {
                    order.value = true
                    hideLoading()
                }
            }
        }
    }
}
