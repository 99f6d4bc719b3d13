/*
 * Loads VIP order records over a Retrofit API, turns each one into a display row with a formatted
 * amount, and publishes the merged list to the screen. loadOrder shows loading and starts the
 * request. The request's complete callback goes to getOrderFinish, which rebuilds content from the
 * per-source lists once no loads remain in flight, then signals order and hides loading.
 */
package com.welvalor.wrongbook.mine.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.mine.api.Api
import com.welvalor.wrongbook.mine.order.adapter.bean.Content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application): com.welvalor.wrongbook.core.base.Model(application) {
    private val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }
    private var count = 0

    /**
     * The list the screen reads after order fires; it is changed in place and is only rebuilt
     * inside getOrderFinish.
     */
    val content = arrayListOf<Content>()
    val order = MutableLiveData<Boolean>()

    private val vipContent = arrayListOf<Content>()
    private val pointContent = arrayListOf<Content>()

    fun loadOrder() {
        showLoading()
        // Counts loads in flight. getOrderFinish merges only when the counter drops back to 0, so
        // overlapping loads merge once, after the last request's complete callback.
        count++
        viewModelScope.launch {
            get({ api.getVipOrder() }, {
                // Cleared before refilling so a repeated load replaces the earlier rows instead of
                // appending to them.
                vipContent.clear()
                for (item in it) {
                    // flag 1 shows the cash fee, and any other flag shows study points; a null
                    // amount prints as 0, e.g. flag 1 with cashFee 30 gives "30元", flag 2 with
                    // studyPoint null gives "0点".
                    val cash = if (item.flag == 1)
                        "${item.cashFee ?: 0}元"
                    else
                        "${item.studyPoint ?: 0}点"

                    // Null id, name or time become empty strings, so every Content field is
                    // non-null.
                    vipContent.add(
                            Content(
                                    item.id ?: "",
                                    item.tradeOrderName ?: "",
                                    item.createTime ?: "",
                                    cash
                            )
                    )
                }
            }, complete = {
                getOrderFinish()
            })
        }
    }

    private fun getOrderFinish() {
        count--
        if (count == 0) {
            viewModelScope.launch(Dispatchers.Main) {
                // Cleared first so rows from the previous merge don't stay alongside the new ones.
                content.clear()
                content.addAll(vipContent)
                content.addAll(pointContent)
                // LiveData.value must be set on the main thread, so the update also runs on
                // Main after the merge.
                launch(Dispatchers.Main) {
                    order.value = true
                    hideLoading()
                }
            }
        }
    }
}
