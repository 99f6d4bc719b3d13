/*
 * Loads a tutorial list from one of two endpoints, chosen by reviewMode, into tutorial and signals
 * tutorialSuccess once it is rebuilt. watch records a view for an id, then reloads the list.
 */
package com.welvalor.wrongbook.camera.dialog.help

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.camera.dialog.help.adapter.bean.Tutorial
import com.welvalor.wrongbook.core.api.Api
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {
    val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }
    /**
     * Cleared and refilled in place on each load, so observers should read it after
     * tutorialSuccess fires.
     */
    val tutorial = ArrayList<Tutorial>()
    val tutorialSuccess = MutableLiveData<Boolean>()

    fun getTutorial() {
        showLoading()
        viewModelScope.launch {
            get({
                // reviewMode is read on each call, so every reload picks the endpoint anew.
                if (reviewMode) api.tutorialMj() else api.tutorial()
            }, { response ->
                tutorial.clear()
                response.forEach {
                    // Null fields become empty strings and a missing watchTimes becomes "0".
                    tutorial.add(
                        Tutorial(
                            it.id.orEmpty(), it.courseTitle.orEmpty(), (it.watchTimes ?: 0).toString(),
                            it.courseHref.orEmpty(), it.courseUrl.orEmpty()
                        )
                    )
                }
                tutorialSuccess.value = true
            }, finally = {
                hideLoading()
            })
        }
    }

    fun watch(id: String) {
        viewModelScope.launch {
            update({ api.tutorialWatch(id) }, {
                // Reloads so the updated watch count appears, which shows the loading indicator
                // again.
                getTutorial()
            })
        }
    }
}
