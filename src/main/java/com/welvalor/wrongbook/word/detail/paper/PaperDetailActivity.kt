/*
 * Shows a paper's list of question items and sends the user on to print, restructure, correct or
 * statistics screens. onCreate copies the title and name extras into the Model and reads
 * isCorrect, wires the click handlers, then calls model.getDetails(). Each time paperSuccess
 * fires, the list gets a new adapter built from model.paper. onNewIntent re-reads isCorrect, so an
 * instance that is reused switches the main button's label and action, because the click handler
 * checks isCorrect only when it runs.
 */
package com.welvalor.wrongbook.word.detail.paper

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.print.PrintActivity
import com.welvalor.wrongbook.core.response.GetPaper
import com.welvalor.wrongbook.word.correcting.CorrectingActivity
import com.welvalor.wrongbook.word.detail.paper.adapter.ContentAdapter
import com.welvalor.wrongbook.word.restructuring.RestructuringActivity
import com.welvalor.wrongbook.word.statistics.StatisticsActivity

class PaperDetailActivity : Activity(), ContentAdapter.Listener {

    /**
     * Built lazily from this activity on first use; getContainer and every handler share this one
     * instance.
     */
    private val detailContainer by lazy { Container(this) }

    private val model by viewModels<Model>()

    /**
     * Picks the main button's mode. It is set in onCreate and onNewIntent and read only when the
     * button is clicked.
     */
    private var isCorrect = false

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent counts as false, so the button falls back to the correcting label.
        isCorrect = intent?.getBooleanExtra("isCorrect", false) ?: false
        if (isCorrect) {
            detailContainer.button.text = "查看批改结果"
        } else {
            detailContainer.button.text = "批改试卷"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the model never holds null for title or name.
        model.title = intent.getStringExtra("title") ?: ""
        model.name = intent.getStringExtra("name") ?: ""
        detailContainer.title.text = model.title

        isCorrect = intent.getBooleanExtra("isCorrect", false)
        if (isCorrect) {
            detailContainer.button.text = "查看批改结果"
        } else {
            detailContainer.button.text = "批改试卷"
        }

        detailContainer.back.setOnClickListener {
            onBackPressed()
        }

        // Every success builds a fresh adapter over model.paper with this activity as click
        // listener, rather than updating the existing one.
        model.paperSuccess.observe(this) {
            detailContainer.content.adapter = ContentAdapter(model.paper, this)
        }

        detailContainer.printIcon.setOnClickListener {
            startActivity(
                Intent(this, PrintActivity::class.java).putExtra("name", model.title),
            )
        }

        // subjectId comes from the model, not from this activity's extras.
        detailContainer.paperIcon.setOnClickListener {
            startActivity(
                Intent(this, RestructuringActivity::class.java)
                    .putExtra("title", model.title)
                    .putExtra("name", model.name)
                    .putExtra("subjectId", model.subjectId),
            )
        }

        detailContainer.button.setOnClickListener {
            if (isCorrect) {
                // Collects one id per item in list order; a null paperId becomes an empty string
                // so positions still line up, e.g. ids a, null, c give [a, "", c].
                val ids = ArrayList<String>()
                for (paper in model.paper) {
                    ids.add(paper.paperId ?: "")
                }
                startActivity(
                    Intent(this, StatisticsActivity::class.java)
                        .putExtra("ids", ids)
                        .putExtra("title", model.title),
                )
            } else {
                startActivity(
                    Intent(this, CorrectingActivity::class.java)
                        .putExtra("title", model.title),
                )
            }
        }

        detailContainer.content.layoutManager = LinearLayoutManager(this)
        // Starts loading; the result reaches the list through the paperSuccess observer above.
        model.getDetails()
    }


    override fun getStatusBarView() = detailContainer.statusBar

    override fun getBaseModel() = model

    override fun getContainer() = detailContainer

    override fun onContentClick(paper: GetPaper.GetPaperItem) {

    }

}
