/*
 * Shows a refreshable list of tutorials held by TutorialActivityModel. onCreate first observes
 * tutorialSuccess and then triggers the first load with getTutorial, and each pull-to-refresh
 * calls getTutorial again. Every success notification rebuilds the adapter from model.tutorial and
 * toggles the empty view.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.welvalor.memorizewords.adapter.TutorialAdapter
import com.welvalor.memorizewords.container.TutorialActivityContainer
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.TutorialActivityModel

class TutorialActivity : BaseActivity() {

    /**
     * Built lazily on first access, which getContainer, getStatusBarView and onCreate all share.
     */
    private val container: TutorialActivityContainer by lazy { TutorialActivityContainer(this) }
    override fun getContainer(): View {
        return container
    }

    val model: TutorialActivityModel by viewModels()
    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun getStatusBarView(): View? {
        return container.statusBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        container.back.setOnClickListener {
            onBackPressed()
        }

        model.tutorialSuccess.observe(this) {
            if (model.tutorial.isEmpty()) {
                container.empty.visibility = View.VISIBLE
            } else {
                // INVISIBLE hides the empty view but keeps its layout space, unlike GONE.
                container.empty.visibility = View.INVISIBLE
            }
            container.content.adapter = TutorialAdapter(model.tutorial) {
                // Tapping an item passes its id to model.watch.
                model.watch(it.id)
            }
        }

        container.refresh.setOnRefreshListener {
            // The spinner is cleared at once instead of waiting for the reload to finish.
            container.refresh.isRefreshing = false
            model.getTutorial()
        }

        model.getTutorial()
    }
}
