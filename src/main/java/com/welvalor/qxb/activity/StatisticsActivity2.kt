/*
 * Shows a statistics screen for one set of problems. It copies the title, ids and home flag from
 * the launching Intent into the model, then asks the model to load statistics. Each time the
 * model's statisticsRefresh fires, the three counters and the grid are redrawn. Tapping a grid
 * cell or the confirm button opens CorrectingActivity2 and closes this screen. Back either returns
 * normally or opens PaperDetailActivity2, depending on the home flag.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welvalor.qxb.adapter.ResultAdapter2
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.StatisticsActivity2Container
import com.welvalor.qxb.model.StatisticsActivity2Model

class StatisticsActivity2 : BaseActivity() {
    private val viewContainer by lazy { StatisticsActivity2Container(this) }
    private val model: StatisticsActivity2Model by viewModels()
    private var home: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become an empty title and an empty id list, so the model never receives
        // null.
        model.title = intent.getStringExtra("title") ?: ""
        model.ids = intent.getStringArrayListExtra("ids") ?: ArrayList()
        home = intent.getBooleanExtra("home", false)
        viewContainer.back.setOnClickListener {
            onBackPressed()
        }
        // The adapter was handed model.problems itself, so a refresh only needs to redraw it along
        // with the three counters.
        model.statisticsRefresh.observe(this) {
            viewContainer.wait.setText(model.wait.toString())
            viewContainer.correct.setText(model.correct.toString())
            viewContainer.wrong.setText(model.wrong.toString())
            viewContainer.content.adapter?.notifyDataSetChanged()
        }
        viewContainer.cancel.setOnClickListener { onBackPressed() }
        // Confirm starts correcting at the first problem, index 0.
        viewContainer.sure.setOnClickListener { gotoCorrecting(0) }
        viewContainer.content.layoutManager = GridLayoutManager(this, 5)
        viewContainer.content.adapter = ResultAdapter2(model.problems) { id ->
            gotoCorrecting(id)
        }
        // This is called last, after the observer and adapter are attached, so the first refresh
        // has something to update.
        model.getStatistics()
    }

    override fun onBackPressed() {
        // With home set, back pops as usual. Otherwise PaperDetailActivity2 is started with
        // isCorrect true only when no problems are waiting, for example wait 0 gives true and wait
        // 3 gives false.
        if (home) {
            super.onBackPressed()
        } else {
            startActivity(
                Intent(this, PaperDetailActivity2::class.java)
                    .putExtra(
                        "isCorrect",
                        model.wait == 0
                    ).putExtra("home", home)
            )
        }
    }

    override fun getContainer(): View {
        return viewContainer
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getStatusBarView(): View? {
        return viewContainer.statusBar
    }

    /**
     * The grid callback's value is passed through unchanged as "index". The home flag is carried
     * forward, and finish() means CorrectingActivity2 replaces this screen instead of stacking on
     * it.
     */
    private fun gotoCorrecting(position: Int) {
        startActivity(
            Intent(mActivity, CorrectingActivity2::class.java)
                .putExtra("title", model.title)
                .putExtra("index", position)
                .putExtra("home", home)
        )
        finish()
    }
}
