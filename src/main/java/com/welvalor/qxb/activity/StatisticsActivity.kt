/*
 * Shows the results of a paper: counts of waiting, correct and wrong problems plus a five-column
 * grid of problem cells. Launch extras fill the model's title and ids, then getStatistics loads
 * the data. Each statisticsRefresh event rewrites the counts and redraws the grid. Tapping a cell
 * or the confirm button opens CorrectingActivity at that index. Back and cancel either leave
 * normally or open PaperDetailActivity, depending on the home extra.
 */
package com.welvalor.qxb.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welvalor.qxb.adapter.ResultAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.StatisticsActivityContainer
import com.welvalor.qxb.model.StatisticsActivityModel

class StatisticsActivity : BaseActivity() {

    private val model by viewModels<StatisticsActivityModel>()
    private val statisticsContainer: StatisticsActivityContainer by lazy {StatisticsActivityContainer(this)}
    private var home = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.title = intent.getStringExtra("title") ?: ""
        // A missing or null ids extra, which start passes by default, becomes an empty list.
        model.ids = intent.getStringArrayListExtra("ids") ?: arrayListOf()
        home = intent.getBooleanExtra("home", false)
        statisticsContainer.back.setOnClickListener {
            onBackPressed()
        }
        model.statisticsRefresh.observe(this) {
            statisticsContainer.wait.text = model.wait.toString()
            statisticsContainer.correct.text = model.correct.toString()
            statisticsContainer.wrong.text = model.wrong.toString()
            // notifyDataSetChanged redraws every cell from the adapter's data after the counts
            // change.
            statisticsContainer.content.adapter?.notifyDataSetChanged()
        }
        statisticsContainer.cancel.setOnClickListener {
            onBackPressed()
        }
        statisticsContainer.sure.setOnClickListener {
            // Starts correcting at the first problem.
            gotoCorrecting(0)
        }
        statisticsContainer.content.layoutManager = GridLayoutManager(this, 5)
        // The click callback receives the index of the tapped cell, which becomes the start index.
        statisticsContainer.content.adapter = ResultAdapter(model.problems) {
            gotoCorrecting(it)
        }
        // Runs last, so the title, ids, observer and adapter are all in place before any data
        // arrives.
        model.getStatistics()
    }

    override fun onBackPressed() {
        if (home) {
            super.onBackPressed()
        } else {
            // Only reached when home is false, so the home extra is always false here. isCorrect
            // is true only when no problem is waiting: wait 0 gives true and wait 2 gives false.
            // This activity is not finished.
            startActivity(Intent(this, PaperDetailActivity::class.java).putExtra("isCorrect", model.wait == 0).putExtra("home", home))
        }
    }

    override fun getContainer(): View {
        return statisticsContainer
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getStatusBarView(): View {
        return statisticsContainer.statusBar
    }

    private fun gotoCorrecting(index: Int) {
        startActivity(Intent(mActivity, CorrectingActivity::class.java).putExtra("title", model.title).putExtra("index", index).putExtra("home", home))
        // Finishing drops this screen, so returning from CorrectingActivity does not land here.
        finish()
    }

    companion object {

        /**
         * Builds the launch intent with the extras that onCreate reads; every parameter except
         * context is optional.
         */
        @JvmStatic
        fun start(
            context: Context,
            title: String = "",
            ids: ArrayList<String>? = null,
            home: Boolean = false
        ) {
            context.startActivity(
                Intent(
                    context,
                    StatisticsActivity::class.java
                ).putExtra("title", title).putExtra("ids", ids).putExtra("home", home)
            )
        }
    }

}
