/*
 * Shows a paper's detail screen. onCreate copies the title, name and isCorrect extras into the
 * model and the views, wires the click handlers, sets a vertical list layout and only then asks
 * the model to load the details. Each time the model's paperSuccess LiveData fires, the list gets
 * a new ContentAdapter15 over model.paper. The isCorrect flag chooses the main button's label and
 * whether a click opens statistics for every paper id or the correcting screen.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.qxb.adapter.ContentAdapter15
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PaperDetailActivityContainer
import com.welvalor.qxb.model.PaperDetailActivityModel
import com.welvalor.qxb.response.PaperDetail

class PaperDetailActivity : BaseActivity(), ContentAdapter15.Listener {

    private val container by lazy { PaperDetailActivityContainer(this) }

    private val model: PaperDetailActivityModel by viewModels()

    /**
     * Set from the "isCorrect" extra and false when that extra is absent.
     */
    private var isCorrect = false

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the flag and the button label are refreshed here; the title, name and loaded paper
        // list stay as they were.
        isCorrect = intent?.getBooleanExtra("isCorrect", false) ?: false
        if (isCorrect) {
            container.button.text = "查看批改结果"
        } else {
            container.button.text = "批改试卷"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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

        model.paperSuccess.observe(this) {
            // Reads model.paper at this moment, not the observed value, and replaces any earlier
            // adapter.
            container.content.adapter = ContentAdapter15(model.paper, this)
        }

        container.printIcon.setOnClickListener {
            startActivity(
                Intent(this, PrintPreviewActivity::class.java).putExtra("ai", true).putExtra("name", model.title)
            )

        }

        container.paperIcon.setOnClickListener {
            startActivity(
                Intent(this, RestructuringActivity::class.java).putExtra("title", model.title).putExtra("name", model.name)
            )
        }

        container.button.setOnClickListener {
            if (isCorrect) {
                val ids = arrayListOf<String>()
                // Adds one entry per paper, with a null id becoming "", so three papers whose
                // second id is null give ["a", "", "c"].
                model.paper.forEach {
                    ids.add(it.paperId ?: "")
                }
                StatisticsActivity.start(mActivity, model.title, ids)
            } else {
                startActivity(
                    Intent(this, CorrectingActivity::class.java).putExtra("title", model.title)
                )
            }
        }

        // Set before loading starts, so the list can lay out the adapter when it arrives.
        container.content.layoutManager = LinearLayoutManager(this)
        model.getDetails()
    }

    override fun getStatusBarView(): View = container.statusBar

    override fun getBaseModel(): CoreModel = model

    override fun getContainer(): View = container

    /**
     * Item clicks have no effect on this screen.
     */
    override fun onContentClick(paper: PaperDetail) {}
}
