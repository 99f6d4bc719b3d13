/*
 * Keeps banner state for a paging view. getBanner fetches banners through MainApi, turns each item
 * into a Banner with fallbacks for null fields, and passes the list to checkUpdate, which replaces
 * the stored list only when its size or any id differs. A replacement cancels auto-scroll, resets
 * the indices and posts bannerRefresh. checkUpdate does not restart scrolling, so startScroll must
 * be called afterwards to resume advancing bannerIndex every three seconds.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Banner
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookFragmentBannerModel(application: Application) : CoreModel(application) {

    private var scrollJob: Job? = null

    internal val api: MainApi by lazy {
        RetrofitClient.getInstance().create(MainApi::class.java)
    }

    val indicatorRefresh: MutableLiveData<Boolean> = MutableLiveData()

    val banners = arrayListOf<Banner>()

    val bannerRefresh = MutableLiveData<Boolean>()

    var bannerCount: Int = 0

    var bannerIndex: Int = 0

    var oldBannerCount: Int = 0

    var indicatorIndex: Int = 0
        set(value) {
            // Wraps any index into range, e.g. 3 banners and value 302 give 2; with no banners it
            // stays 0 rather than dividing by zero.
            field = if (bannerCount == 0) 0 else value % bannerCount
        }

    fun getBanner() {
        viewModelScope.launch {
            get({
                api.getHomeBanner()
            }, {
                // 获取数据
                val returnBanner = arrayListOf<Banner>()
                it.forEach { item ->
                    val bannerUrl = item.bannerUrl ?: ""
                    // A missing id becomes "0" and a missing URL or link becomes empty.
                    returnBanner.add(Banner(item.bannerId?.toString() ?: "0", bannerUrl, item.bannerHref ?: ""))
                }
                checkUpdate(returnBanner)
            })
        }
    }

    fun startScroll() {
        cancelScroll()
        // Fewer than two banners leaves nothing to rotate.
        if (bannerCount < 2)
            // 只有一张图或没有 不执行滚动
            return
        scrollJob = viewModelScope.launch {
            delay(3000)
            while (true) {
                bannerIndex++
                indicatorIndex = bannerIndex
                launch(Dispatchers.Main) {
                    indicatorRefresh.value = true
                }
                delay(3000)
            }
        }
    }

    internal fun checkUpdate(fetched: ArrayList<Banner>) {
        var needsUpdate = false
        if (fetched.size == banners.size) {
            fetched.forEachIndexed { index, item ->
                if (banners[index].id != item.id) {
                    needsUpdate = true
                    return@forEachIndexed
                }
            }
        } else
            needsUpdate = true
        if (needsUpdate) {
            cancelScroll()
            indicatorIndex = 0
            oldBannerCount = banners.size
            banners.clear()
            banners.addAll(fetched)
            bannerCount = banners.size
            // Starts from a multiple of the count, so 3 banners give 300, which maps to indicator
            // 0 like the reset above.
            bannerIndex = bannerCount * 100
            // 如果原来指示器数量比较多，也按原来的来
            if (oldBannerCount < bannerCount)
                // The indicator count never drops below its old value.
                oldBannerCount = bannerCount
            bannerRefresh.value = true
        }
    }

    fun cancelScroll() {
        scrollJob?.let {
            if (it.isActive)
                it.cancel()
        }
    }
}
