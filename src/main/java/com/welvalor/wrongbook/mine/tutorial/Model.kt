/*
 * Loads the tutorial list from the API into the shared `tutorial` list and tells observers through
 * `tutorialSuccess` when it has been refilled. `getTutorial` shows loading, picks the endpoint by
 * `reviewMode`, and hides loading in `finally`. `watch` reports a view of one tutorial and then
 * calls `getTutorial` again, so watch counts come back fresh.
 */
package com.welvalor.wrongbook.mine.tutorial

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.mine.api.Api
import com.welvalor.wrongbook.mine.tutorial.adapter.bean.Tutorial
import kotlinx.coroutines.launch

class Model(application: Application): BaseModel(application) {
    val api by lazy { RetrofitClient.instance.create(Api::class.java) }

    /**
     * Owned here and read directly by the activity after `tutorialSuccess` fires, so the activity
     * sees whatever this list holds at that moment.
     */
    val tutorial: ArrayList<Tutorial> = arrayListOf()
    val tutorialSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun getTutorial() {
        showLoading()
        viewModelScope.launch {
            get({
                // In review mode the list comes from a separate endpoint
                if (reviewMode) {
                    api.tutorialMj()
                } else {
                    api.tutorial()
                }
            }, {
                // Cleared before refilling, so repeated loads replace the list instead of
                // appending duplicates.
                tutorial.clear()
                it.forEach { data ->
                    tutorial.add(Tutorial(data.id ?: "", data.courseTitle ?: "", "${data.watchTimes ?: 0}", data.courseHref ?: "", data.courseUrl ?: ""))
                }
                // Always set to true, so each finished load re-notifies observers even when the
                // list is empty.
                tutorialSuccess.value = true
            }, finally = {
                hideLoading()
            })
        }
    }

    fun watch(id: String) {
        viewModelScope.launch {
            update({
                api.tutorialWatch(id)
            }, {
                // Reloads the whole list after the watch call so the displayed counts include this
                // view.
                getTutorial()
            })
        }
    }
}
