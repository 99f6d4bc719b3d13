/*
 * Requests a QR code string via MineApi.createXcxQrCode in viewModelScope and passes it to the
 * caller's callback, with the inherited loading indicator shown around the call.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.update
import kotlinx.coroutines.launch

class InviteFriendActivityPosterActivityModel(application: Application) :
    BaseModel(application) {
    private val mineApi by lazy { RetrofitClient.instance.create(MineApi::class.java) }

    //邀请好友活动
    fun createXcxQrCode(listener: (String?) -> Unit) {
        viewModelScope.launch {
            showLoading()
            // A null result never reaches the listener, yet loading is still hidden.
            update(api = { mineApi.createXcxQrCode() }, success = {
                if (it!=null)listener(it)
                hideLoading()
            })
        }
    }
}
