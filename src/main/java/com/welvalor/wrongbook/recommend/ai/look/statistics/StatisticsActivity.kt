/*
 * Shows the tallies of waiting, correct and wrong questions plus a five-column grid of
 * per-question results. onCreate copies title, ids and home from the intent into the model, wires
 * the observer and click handlers, and starts the request last. Tapping a cell or the confirm
 * button opens CorrectingActivity at that index and finishes this screen. Back either returns
 * normally or opens PaperDetailActivity, depending on home.
 */
package com.welvalor.wrongbook.recommend.ai.look.statistics

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.recommend.ai.look.correcting.CorrectingActivity
import com.welvalor.wrongbook.recommend.ai.look.detail.PaperDetailActivity
import com.welvalor.wrongbook.recommend.ai.look.statistics.adapter.ResultAdapter

class StatisticsActivity : Activity() {
    private val layout by lazy { Container(this) }
    private val model: Model by viewModels()

    private var home = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model.title = intent.getStringExtra("title") ?: ""
        model.ids = intent.getStringArrayListExtra("ids") ?: arrayListOf()

        home = intent.getBooleanExtra("home", false)

        layout.back.setOnClickListener { onBackPressed() }

        model.statisticsRefresh.observe(this) {
            layout.wait.text = model.wait.toString()
            layout.correct.text = model.correct.toString()
            layout.wrong.text = model.wrong.toString()

            // The adapter reads model.problems directly, so a full notify is enough after the
            // model refills that list.
            layout.content.adapter?.notifyDataSetChanged()
        }

        layout.cancel.setOnClickListener { onBackPressed() }
        // Confirm starts correcting from the first question, index 0.
        layout.sure.setOnClickListener { gotoCorrecting(0) }

        //添加列表
        layout.content.layoutManager = GridLayoutManager(this, 5)
        layout.content.adapter = ResultAdapter(model.problems) {
            gotoCorrecting(it)
        }

        //请求数据
        model.getStatistics()
    }

    /**
     * When not opened from home, back opens PaperDetailActivity instead and does not finish this
     * screen; isCorrect is true only when no question is left waiting.
     */
    override fun onBackPressed() {
        if (home) {
            super.onBackPressed()
        } else {
            startActivity(
                Intent(this, PaperDetailActivity::class.java)
                    .putExtra("isCorrect", model.wait == 0)
                    .putExtra("home", home)
            )
        }
    }

    private fun gotoCorrecting(index: Int) {
        startActivity(
            Intent(this, CorrectingActivity::class.java)
                .putExtra("title", model.title)
                .putExtra("index", index)
                .putExtra("home", home)
        )
        // Finishing keeps this screen off the back stack behind CorrectingActivity.
        finish()
    }

    override fun getContainer(): View = layout

    override fun getBaseModel(): BaseModel = model

    override fun getStatusBarView(): View = layout.statusBar
}
