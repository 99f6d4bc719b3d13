/*
 * Shows one paper's question list: it reads the title, name and an isCorrect flag from the
 * launching intent, asks the view model to load details, and fills a RecyclerView with a
 * ContentAdapter once paperSuccess fires. The main button's label and target depend on isCorrect.
 * When it is set, the button gathers each question's paperId and opens StatisticsActivity.
 * Otherwise it opens CorrectingActivity. The print and restructuring icons forward the title, and
 * the name, to their screens. onNewIntent re-reads the flag so a reused instance updates the
 * button without reloading.
 */
package com.welvalor.wrongbook.recommend.ai.look.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.print.PrintActivity
import com.welvalor.wrongbook.core.response.GetPaper
import com.welvalor.wrongbook.recommend.ai.look.correcting.CorrectingActivity
import com.welvalor.wrongbook.recommend.ai.look.detail.adapter.ContentAdapter
import com.welvalor.wrongbook.recommend.ai.look.restructuring.RestructuringActivity
import com.welvalor.wrongbook.recommend.ai.look.statistics.StatisticsActivity

class PaperDetailActivity : Activity(), ContentAdapter.Listener {

    private val container by lazy { Container(this) }
    private val model: Model by viewModels()
    /**
     * Read in both onCreate and onNewIntent and checked at click time, so the button always acts
     * on the most recently delivered flag.
     */
    private var isCorrect = false

    override fun getStatusBarView(): View {
        return container.statusBar
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun getContainer(): View {
        return container
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or an absent extra yields false, so the button falls back to the
        // correcting label and target.
        isCorrect = intent?.getBooleanExtra("isCorrect", false) == true
        if (isCorrect) {
            container.button.text = "查看批改结果"
        } else {
            container.button.text = "批改试卷"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null extras become empty strings, so the title and name forwarded in the intents below
        // are never null.
        model.title = intent.getStringExtra("title") ?: ""
        model.name = intent.getStringExtra("name") ?: ""
        container.title.text = model.title
        isCorrect = intent.getBooleanExtra("isCorrect", false)
        if (isCorrect) {
            container.button.text = "查看批改结果"
        } else {
            container.button.text = "批改试卷"
        }

        container.back.setOnClickListener { onBackPressed() }

        // A new adapter is built on every success signal. It reads model.paper at that moment, so
        // the list must already hold the loaded items when paperSuccess is posted.
        model.paperSuccess.observe(this) {
            container.content.adapter = ContentAdapter(model.paper, this)
        }

        container.printIcon.setOnClickListener {
            startActivity(
                Intent(this, PrintActivity::class.java)
                    .putExtra("ai", true)
                    .putExtra("name", model.title)
            )
        }

        container.paperIcon.setOnClickListener {
            startActivity(
                Intent(this, RestructuringActivity::class.java)
                    .putExtra("title", model.title)
                    .putExtra("name", model.name)
            )
        }

        container.button.setOnClickListener {
            if (isCorrect) {
                // A null paperId is replaced by an empty string so the list keeps one entry per
                // question in list order, e.g. ids a, null, c give [a, "", c].
                val paperIds = arrayListOf<String>()
                model.paper.forEach {
                    paperIds.add(it.paperId ?: "")
                }
                startActivity(
                    Intent(this, StatisticsActivity::class.java)
                        .putExtra("ids", paperIds)
                        .putExtra("title", model.title)
                )
            } else {
                startActivity(
                    Intent(this, CorrectingActivity::class.java)
                        .putExtra("title", model.title)
                )
            }
        }

        container.content.layoutManager = LinearLayoutManager(this)

        // Called after the paperSuccess observer is registered, so a result posted by this load
        // reaches it.
        model.getDetails()
    }

    override fun onContentClick(paper: GetPaper.GetPaperItem) {

    }

}
