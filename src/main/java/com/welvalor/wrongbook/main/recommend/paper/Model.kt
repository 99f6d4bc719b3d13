/*
 * View model that loads recommended-paper configuration and submits smart or advanced point-paper
 * requests through a lazily created Retrofit Api. Callers fill the shared fields point,
 * difficulty, source and type before calling a request method, because each request reads them
 * when it is built. Each call shows loading first and passes hideLoading as the last lambda to get
 * or update. Results are signalled by setting LiveData flags to true rather than by returning
 * data.
 */
package com.welvalor.wrongbook.main.recommend.paper

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.main.api.Api
import com.welvalor.wrongbook.main.recommend.paper.request.RecommendAdvancedPointPaper
import com.welvalor.wrongbook.main.recommend.paper.request.RecommendSmartPointPaper
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }

    var name = ""

    val config = ArrayList<String>()

    val configRefresh = MutableLiveData<Boolean>()

    val point = ArrayList<String>()

    val smart = MutableLiveData<Boolean>()

    var source = ""

    val type = ArrayList<RecommendAdvancedPointPaper.StemType>()

    val advanced = MutableLiveData<Boolean>()

    /**
     * Stays null until a caller sets it, and is sent as it stands in both paper requests.
     */
    var difficulty: Int? = null

    fun getRecommendPaperConfig() {
        showLoading()
        viewModelScope.launch {
            get({ api.getRecommendPaperConfig() }, {
                // Clearing first keeps only the latest response, so repeated calls do not
                // duplicate entries.
                config.clear()
                it.forEach {
                    // Null stem types become empty strings, so each response item keeps its own
                    // position in config.
                    config.add(it.stemType ?: "")
                }
                configRefresh.value = true
            }) {
                hideLoading()
            }
        }
    }

    fun getRecommendSmartPointPaper(name: String, num: Int) {
        showLoading()
        // Keeps the submitted name, since observers of smart receive only a true flag.
        this.name = name
        viewModelScope.launch {
            update(
                {
                    api.getRecommendSmartPointPaper(
                        RecommendSmartPointPaper(name = name, difficulty = difficulty, point = point, num = num)
                    )
                },
                {
                    smart.value = true
                }
            ) {
                hideLoading()
            }
        }
    }

    fun getRecommendAdvancedPointPaper(name: String) {
        showLoading()
        this.name = name
        viewModelScope.launch {
            update(
                {
                    api.getRecommendAdvancedPointPaper(
                        RecommendAdvancedPointPaper(name = name, difficulty = difficulty, point = point, source = source, type = type)
                    )
                },
                {
                    advanced.value = true
                }
            ) {
                hideLoading()
            }
        }
    }

}
