/*
 * Shows one set of results. It copies title, ids and home from the intent into the model, draws
 * the wait, correct and wrong counts, and lays out a five-column grid of per-item results. The
 * sure button and the grid items open CorrectingActivity, and this screen then finishes. The
 * observer and adapter are set before getStatistics runs, so the first refresh redraws the list
 * that the adapter already wraps.
 */
package com.welvalor.wrongbook.word.statistics

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.word.correcting.CorrectingActivity
import com.welvalor.wrongbook.word.detail.paper.PaperDetailActivity
import com.welvalor.wrongbook.word.statistics.adapter.ResultAdapter

class StatisticsActivity : Activity() {

    private val containerLayout by lazy { Container(this) }

    private val model: Model by viewModels()

    private var home = false

    override fun getContainer() = containerLayout

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model = model

    override fun getStatusBarView() = containerLayout.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.title = intent.getStringExtra("title") ?: ""
        // A missing extra gives an empty list, so the request still runs, just with no ids.
        model.ids = intent.getStringArrayListExtra("ids") ?: arrayListOf()
        home = intent.getBooleanExtra("home", false)
        containerLayout.back.setOnClickListener {
            onBackPressed()
        }
        model.statisticsRefresh.observe(this) {
            containerLayout.wait.text = model.wait.toString()
            containerLayout.correct.text = model.correct.toString()
            containerLayout.wrong.text = model.wrong.toString()
            // The count texts are rewritten from the model fields, and the adapter redraws the
            // same problems list, which has been refilled in place.
            containerLayout.content.adapter?.notifyDataSetChanged()
        }
        containerLayout.cancel.setOnClickListener {
            onBackPressed()
        }
        containerLayout.sure.setOnClickListener {
            // Confirming always starts correcting from the first item, index 0.
            gotoCorrecting(0)
        }
        containerLayout.content.layoutManager = GridLayoutManager(this, 5)
        // gotoCorrecting is passed as the item callback, so tapping a cell opens correcting at
        // that cell's index.
        containerLayout.content.adapter = ResultAdapter(model.problems, ::gotoCorrecting)
        model.getStatistics()
    }

    /**
     * When home is false, the default back handling is skipped and PaperDetailActivity is started
     * instead. This screen is not finished in that case.
     */
    override fun onBackPressed() {
        if (home) {
            super.onBackPressed()
        } else {
            startActivity(
                Intent(
                    this,
                    PaperDetailActivity::class.java
                ).putExtra("isCorrect", model.wait == 0).putExtra("home", home)
            )
        }
    }

    private fun gotoCorrecting(index: Int) {
        startActivity(
            Intent(
                this,
                CorrectingActivity::class.java
            ).putExtra("title", model.title).putExtra("index", index).putExtra("home", home)
        )
        // This screen is removed after the correcting screen starts, so it is not left on the back
        // stack underneath.
        finish()
    }
}
