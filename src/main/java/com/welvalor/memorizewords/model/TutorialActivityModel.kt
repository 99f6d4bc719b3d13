/*
 * Loads tutorial entries from the API into a list the screen reads once a success flag is set, and
 * records a watch before reloading that list. getTutorial shows loading, fetches, converts each
 * item with missing fields replaced by empty strings or zero, and passes hideLoading as get's
 * trailing block; watch calls the watch endpoint, then reruns getTutorial.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.bean.Tutorial
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import kotlinx.coroutines.launch

class TutorialActivityModel(application: Application) : BaseModel(application) {
    val api by lazy { RetrofitClient.instance.create(MineApi::class.java) }
    /**
     * Cleared and refilled on each successful load, so it holds only the latest response; read it
     * after tutorialSuccess changes.
     */
    val tutorial = ArrayList<Tutorial>()
    val tutorialSuccess = MutableLiveData<Boolean>()

    fun getTutorial() {
        showLoading()
        viewModelScope.launch {
            get(
                {
                    // Review mode on the latest version uses a separate tutorial source
                    if (reviewModeAndLatestVersion) {
                        api.tutorialMj()
                    } else {
                        api.tutorial()
                    }
                },
                { bean ->
                    tutorial.clear()
                    bean.forEach {
                        tutorial.add(
                            Tutorial(
                                it.id.orEmpty(),
                                it.courseTitle.orEmpty(),
                                (it.watchTimes ?: 0).toString(),
                                it.courseHref.orEmpty(),
                                it.courseUrl.orEmpty(),
                            )
                        )
                    }

                    // Only this branch sets the flag, always to true.
                    tutorialSuccess.value = true
                },
            ) {
                hideLoading()
            }
        }
    }

    fun watch(id: String) {
        viewModelScope.launch {
            update(
                { api.tutorialWatch(id) },
                {
                    // Reloads the whole list after the watch call, which shows loading again.
                    getTutorial()
                }
            )
        }
    }
}
