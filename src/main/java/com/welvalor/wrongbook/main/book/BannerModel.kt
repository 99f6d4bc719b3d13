/*
 * A view model that loads home banners and drives their auto-scroll. getBanner maps the API list
 * into Banner items and hands them to checkUpdate. checkUpdate replaces banners only when the size
 * or any id differs; it then stops scrolling, resets the indices and posts bannerRefresh.
 * startScroll runs a coroutine that advances bannerIndex every three seconds and posts
 * indicatorRefresh, with indicatorIndex wrapped into the banner range. checkUpdate does not
 * restart scrolling, so startScroll must be called again after an update.
 */
package com.welvalor.wrongbook.main.book

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.main.api.Api
import com.welvalor.wrongbook.main.book.adapter.bean.Banner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BannerModel(application: Application) : Model(application) {

    internal val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    val indicatorRefresh = MutableLiveData<Boolean>()
    val banners = ArrayList<Banner>()
    val bannerRefresh = MutableLiveData<Boolean>()

    private var scrollJob: Job? = null
    var bannerCount = 0
    var bannerIndex = 0
    var oldBannerCount = 0

    fun getBanner() {
        viewModelScope.launch {
            get(
                request = { api.getHomeBanner() },
                response = { list ->
                    val src = ArrayList<Banner>()
                    list.forEach {
                        val url = it.bannerUrl ?: ""
                        val id = it.bannerId
                        val href = it.bannerHref ?: ""
                        // A null id becomes "0"; a null url or href becomes an empty string.
                        src.add(Banner("${id ?: 0}", "$url", href))
                    }
                    checkUpdate(src)
                }
            )
        }
    }

    fun startScroll() {
        // Cancelling first keeps at most one scroll job running.
        cancelScroll()

        // With fewer than two banners there is nothing to rotate, so no job starts.
        if (bannerCount < 2) return

        scrollJob = viewModelScope.launch {

            delay(3000)

            while (true) {

                // bannerIndex grows without bound, and the setter wraps it; e.g. bannerIndex 301
                // with 3 banners gives indicator 1.
                indicatorIndex = ++bannerIndex

                launch(Dispatchers.Main) {
                    indicatorRefresh.value = true
                }

                delay(3000)
            }

        }
    }

    var indicatorIndex = 0
        set(value) {
            // The zero check avoids a modulo by zero when there are no banners.
            field = if (bannerCount == 0) 0 else value % bannerCount
        }

    internal fun checkUpdate(olds: ArrayList<Banner>) {
        // A refresh is needed only if the size differs or any id differs at the same position.
        var update = olds.size != banners.size
        if (!update) {
            for (i in olds.indices) {
                if (banners[i].id != olds[i].id) {
                    update = true
                    break
                }
            }
        }

        if (update) {
            cancelScroll()

            indicatorIndex = 0
            oldBannerCount = banners.size
            banners.clear()
            banners.addAll(olds)
            // Start far from index 0 so the banner can be scrolled in both directions
            bannerIndex = 100 * banners.size.also { bannerCount = it }
            // oldBannerCount ends as the larger of the previous and new sizes.
            if (oldBannerCount < bannerCount) {
                oldBannerCount = bannerCount
            }

            bannerRefresh.value = true
        }
    }

    fun cancelScroll() {
        scrollJob?.run { if (isActive) cancel() }
    }

}
