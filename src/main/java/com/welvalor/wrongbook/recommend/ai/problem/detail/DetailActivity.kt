/*
 * Shows one problem with its answer. The texts arrive as intent extras, pass through the model,
 * and are written into the Container's views when the model signals a refresh. The base Activity
 * receives the container, its status bar view and the model through the overrides.
 */
package com.welvalor.wrongbook.recommend.ai.problem.detail

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.welvalor.wrongbook.core.base.Activity

class DetailActivity : Activity() {

    private val container: Container by lazy {
        Container(this)
    }

    private val model: Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container.back.setOnClickListener {
            onBackPressed()
        }
        // The callback ignores the emitted value and copies problem and answer straight from the
        // model.
        model.refresh.observe(this) {
            container.problem.content.setText(model.problem)
            container.answer.content.setText(model.answer)
        }
        // Missing extras become empty strings, so getContent always gets two non-null texts.
        model.getContent(
            intent.getStringExtra("problem") ?: "",
            intent.getStringExtra("answer") ?: "",
        )
    }

    override fun getStatusBarView(): View = container.statusBar

    override fun getContainer(): View {
        return container
    }

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model {
        return model
    }
}
