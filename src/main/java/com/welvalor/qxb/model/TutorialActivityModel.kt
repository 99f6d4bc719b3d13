/*
 * Loads the tutorial list for a screen and records when a tutorial is watched. getTutorial_2 shows
 * loading and picks the tutorialMj or tutorial endpoint by reviewMode. On success it rebuilds the
 * shared tutorial list and then sets tutorialSuccess. watch posts the id and, on success, calls
 * getTutorial_2 again, so loading shows once more.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Tutorial
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import kotlinx.coroutines.launch

class TutorialActivityModel(application: Application) : CoreModel(application) {
    /**
     * Built on first access.
     */
    val api: MineApi by lazy { RetrofitClient.instance.create(MineApi::class.java) }

    val tutorialSuccess = MutableLiveData<Boolean>()
    /**
     * Cleared and refilled on each successful load, so observers should read it after
     * tutorialSuccess fires.
     */
    val tutorial = ArrayList<Tutorial>()

    fun getTutorial_2() {
        showLoading()
        viewModelScope.launch {
            get(
                api = {
                    if (reviewMode)
                        api.tutorialMj()
                    else
                        api.tutorial()
                },
                success = {
                    tutorial.clear()
                    it.forEach {
                        // Null text fields become empty strings, and watchTimes becomes text: null
                        // gives "0", and 12 gives "12".
                        tutorial.add(
                            Tutorial(
                                it.id ?: "",
                                it.courseTitle ?: "",
                                (it.watchTimes ?: 0).toString(),
                                it.courseHref ?: "",
                                it.courseUrl ?: ""
                            )
                        )
                    }
                    tutorialSuccess.value=true
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }

    fun watch(id: String) {
        viewModelScope.launch {
            update(
                api = {
                    api.tutorialWatch(id)
                },
                success = {
                    // Reload the list so the updated watch count is shown
                    getTutorial_2()
                }
            )
        }
    }
}
