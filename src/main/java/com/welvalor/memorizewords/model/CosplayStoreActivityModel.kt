/*
 * ViewModel for a virtual shop screen. Each public method shows a loading indicator, launches a
 * coroutine in viewModelScope and calls a MineApi endpoint through the shared get helper. The
 * result goes to a listener supplied by the caller. The classify call hides loading in its success
 * callback. The buy and dress-up calls hide it in the complete callback they pass to get.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.VirtualShopBuyGoodsInfo
import com.welvalor.memorizewords.response.VirtualShopGetShelfClassifyInfo
import com.welvalor.memorizewords.response.VirtualShopGetShelfGoodsInfo
import kotlinx.coroutines.launch

class CosplayStoreActivityModel(application: Application) : SubjectModel(application) {

    /**
     * Built on the first request, then reused by all three calls.
     */
    private val mineApi by lazy {
        RetrofitClient.instance.create(MineApi::class.java)
    }

    /**
     * mold is passed unchanged to the endpoint. The default listener ignores the returned list.
     */
    fun virtualShopGetShelfClassify(
        mold: Int,
        listener: (ArrayList<VirtualShopGetShelfClassifyInfo>) -> Unit = {}
    ) {
        showLoading()
        viewModelScope.launch {
            get({
                mineApi.virtualShopGetShelfClassify(mold)
            }, { info ->
                hideLoading()
                listener(info)
            })
        }
    }

    fun virtualShopBuyGoods(imgId: String, listener: (VirtualShopBuyGoodsInfo) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                // The purchase body sets only imgId.
                mineApi.virtualShopBuyGoods(
                    VirtualShopGetShelfGoodsInfo(imgId = imgId)
                )
            }, { info ->
                listener(info)
            }, complete = {
                hideLoading()
            })
        }
    }

    fun virtualShopDressUp(dressUp: VirtualShopGetShelfGoodsInfo, listener: (VirtualShopBuyGoodsInfo) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                // Only backpackId and the flipped isUse are sent. A null isUse counts as 1, so 2
                // is sent.
                mineApi.virtualShopDressUp(
                    VirtualShopGetShelfGoodsInfo(
                        backpackId = dressUp.backpackId,
                        // Toggles the worn state between 1 and 2
                        isUse = 3 - (dressUp.isUse ?: 1)
                    )
                )
            }, { info ->
                listener(info)
            }, complete = {
                hideLoading()
            })
        }
    }

}
