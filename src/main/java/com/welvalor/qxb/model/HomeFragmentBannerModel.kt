/*
 * Loads home banners from MainApi and runs an auto-scroll timer for a banner pager. getBanner
 * defaults null fields into Banner2 items, and checkUpdate replaces the shared banners list only
 * when size or id order differs, then signals bannerRefresh. startScroll advances bannerIndex
 * every three seconds, folds it into indicatorIndex modulo bannerCount and signals
 * indicatorRefresh. It first cancels any earlier scrollJob through cancelScroll.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Banner2
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.HomeBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragmentBannerModel(application: Application) : CoreModel(application) {

    private val api : MainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }

    private var bannerIndex = 0
    private var bannerCount = 0
    private var oldBannerCount = 0
    private var scrollJob : Job? = null

    val indicatorRefresh : MutableLiveData<Boolean> = MutableLiveData()
    val banners = ArrayList<Banner2>()
    val bannerRefresh : MutableLiveData<Boolean> = MutableLiveData()

    private var indicatorIndex : Int = 0
    fun getIndicatorIndex() : Int {
        return indicatorIndex
    }

    fun getBanner() {
        viewModelScope.launch {
            get({
                api.getHomeBanner()
            }, {
                val fetched = ArrayList<Banner2>()
                for (b in it) {
                    val bannerUrl = b.bannerUrl?: ""
                    val bannerId = b.bannerId?: 0
                    val bannerHref = b.bannerHref?: ""
                    fetched.add(Banner2(bannerId.toString(), "$bannerUrl", bannerHref))
                }
                checkUpdate(fetched)
            })
        }
    }

    fun setIndicatorIndex(index : Int) {
        // Wraps the raw scroll position into a list position, e.g. index 305 with 3 banners gives
        // 2; zero banners yield 0 instead of dividing by zero.
        indicatorIndex = if(bannerCount == 0) { 0 }
        else { index % bannerCount }
    }

    fun startScroll() {
        cancelScroll()
        // With one banner or none no timer starts, and the earlier job has already been cancelled.
        if (bannerCount < 2) return
        scrollJob = viewModelScope.launch {
            delay(3000)
            while (true) {
                bannerIndex += 1
                setIndicatorIndex(bannerIndex)
                // A child of scrollJob, so cancelling the loop also drops a pending refresh.
                launch (Dispatchers.Main){indicatorRefresh.value = true}
                delay(3000)
            }
        }
    }

    fun getOldBannerCount() : Int {
        return oldBannerCount
    }

    fun setOldBannerCount(count : Int) {
        oldBannerCount = count
    }

    fun setBannerIndex(index : Int) {
        bannerIndex = index
    }

    fun setBannerCount(count: Int) {
        bannerCount = count
    }

    fun getBannerCount() : Int {
        return bannerCount
    }

    fun getBannerIndex() : Int {
        return bannerIndex
    }

    // Replaces the banners and restarts the indicator when the new list differs from the current one
    private fun checkUpdate(fetched : ArrayList<Banner2>) {
        // The id comparison runs only when the sizes match, so both lists can be indexed alike.
        var changed = fetched.size != banners.size
        if (!changed) {
            for (i in fetched.indices) {
                if (banners[i].id != fetched[i].id) {
                    changed = true
                    break
                }
            }
        }
        if (changed) {
            cancelScroll()
            setIndicatorIndex(0)
            oldBannerCount = banners.size
            banners.clear()
            banners.addAll(fetched)
            bannerCount = banners.size
            // E.g. 3 banners give index 300, which maps to indicator 0 and matches the reset
            // above.
            bannerIndex = bannerCount * 100
            // Keeps oldBannerCount at least the new size, so going from 2 banners to 4 leaves it
            // at 4.
            if (oldBannerCount < bannerCount)
                oldBannerCount = bannerCount
            bannerRefresh.value = true
        }
    }

    fun cancelScroll() {
        // Only cancels; scrollJob still holds the finished job until startScroll replaces it.
        scrollJob?.let { if (it.isActive) it.cancel() }
    }

}
