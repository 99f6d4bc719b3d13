/*
 * Uses Container as the screen's view, wires its back icon to back navigation and gives its list a
 * vertical layout manager. Loading on the Model starts only after the observer and list are set
 * up.
 */
package com.welvalor.wrongbook.pay.study.detail

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.wrongbook.core.base.Activity

class DetailActivity : Activity() {

    /**
     * Gives the base Activity the container's status-bar placeholder.
     */
    override fun getStatusBarView(): View {
        return container.statusBar
    }

    override fun getContainer(): View {
        return container
    }

    val model by viewModels<Model>()

    private val container by lazy {
        Container(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        container.back.setOnClickListener {
            onBackPressed()
        }

        model.problemSuccess.observe(this) {

        }

        container.content.layoutManager = LinearLayoutManager(this)

        model.getWrongProblem()
    }
}
