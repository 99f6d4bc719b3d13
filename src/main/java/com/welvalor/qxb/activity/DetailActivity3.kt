/*
 * Shows a problem and its answer, both taken from the launching intent, in two text views. The
 * intent strings go to the model's getContent. The refresh observer copies the model's problem and
 * answer fields into the views each time refresh emits.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.DetailActivity3Container
import com.welvalor.qxb.model.DetailActivity3Model

class DetailActivity3 : BaseActivity() {

    private val detailContainer by lazy { DetailActivity3Container(this) }

    private val model by viewModels<DetailActivity3Model>()

    override fun getContainer(): View {
        return detailContainer
    }

    override fun getStatusBarView(): View? {
        return detailContainer.statusBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        detailContainer.back.setOnClickListener {
            onBackPressed()
        }

        // The observer ignores the emitted value and reads the model's problem and answer fields
        // directly.
        model.refresh.observe(this) {
            detailContainer.problem.content.text = model.problem
            detailContainer.answer.content.text = model.answer
        }

        // Missing extras are passed on as empty strings.
        model.getContent(intent.getStringExtra("problem") ?: "", intent.getStringExtra("answer") ?: "")
    }

    override fun getBaseModel(): CoreModel {
        return model
    }
}
