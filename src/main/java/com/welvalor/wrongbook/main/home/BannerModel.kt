/*
 * Holds the home banner state. getBanner fetches banners and replaces the list only when the ids
 * differ; a replacement cancels scrolling, resets the indexes and signals bannerRefresh.
 * startScroll then advances bannerIndex every three seconds, sets indicatorIndex from it wrapped
 * into the banner count, and signals indicatorRefresh. Because a list change cancels the scroll
 * job, scrolling has to be started again after a refresh.
 */
package com.welvalor.wrongbook.main.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.main.api.Api
import com.welvalor.wrongbook.main.home.adapter.bean.Banner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BannerModel(application: Application) :
    Model(application) {
    private val api by lazy { RetrofitClient.instance.create(Api::class.java) }
    var bannerCount = 0
    var oldBannerCount = 0

    /**
     * 当前指示器位置
     */
    var indicatorIndex = 0
        set(value) {
            // With zero banners this stores 0 instead of dividing by zero. Otherwise the value
            // wraps: 301 with 3 banners gives 1.
            field = if (bannerCount == 0) 0 else value % bannerCount
        }

    /**
     * 指示器刷新
     */
    val indicatorRefresh = MutableLiveData<Boolean>()
    val banners = arrayListOf<Banner>()

    /**
     * 当前位置
     */
    var bannerIndex = 0

    /**
     * 背景图刷新
     */
    val bannerRefresh = MutableLiveData<Boolean>()

    private var scrollJob: Job? = null

    fun getBanner() {
        viewModelScope.launch {
            get({
                api.getHomeBanner()
            }, {
                // A null id, url or href becomes 0 or an empty string before the list is compared
                // with the current one.
                checkUpdate(arrayListOf<Banner>().apply {
                    for (b in it) {
                        add(
                            Banner(
                                "${b.bannerId ?: 0}",
                                "${b.bannerUrl ?: ""}",
                                "${b.bannerHref ?: ""}"
                            )
                        )
                    }
                })
            })
        }
    }

    fun startScroll() {
        cancelScroll()
        // Fewer than two banners leaves nothing to rotate. Any previous job was already cancelled
        // above, so only one scroll job runs at a time.
        if (bannerCount < 2)
            return
        scrollJob = viewModelScope.launch {
            delay(3000)
            while (true) {
                bannerIndex++
                indicatorIndex = bannerIndex
                // A LiveData value must be set on the main thread.
                launch(Dispatchers.Main) {
                    indicatorRefresh.value = true
                }
                delay(3000)
            }
        }
    }

    private fun checkUpdate(olds: ArrayList<Banner>) {
        var needUpdate = olds.size != banners.size
        if (!needUpdate)
            olds.forEachIndexed { index, banner ->
                if (needUpdate) return@forEachIndexed
                if (banners[index].id != banner.id)
                    needUpdate = true
            }
        if (needUpdate) {
            cancelScroll()
            indicatorIndex = 0
            oldBannerCount = banners.size
            banners.clear()
            banners.addAll(olds)
            bannerCount = banners.size
            // The index starts far from zero but stays a multiple of the count: 3 banners give
            // 300, whose indicator position is 0.
            bannerIndex = bannerCount * 100
            // oldBannerCount ends as the larger of the previous size and the new size.
            if (oldBannerCount < bannerCount)
                oldBannerCount = bannerCount
            bannerRefresh.value = true
        }
    }

    fun cancelScroll() {
        scrollJob?.run {
            if (isActive)
                cancel()
        }
    }
}
