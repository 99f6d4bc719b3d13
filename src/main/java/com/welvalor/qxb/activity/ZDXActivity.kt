/*
 * Collects the settings for generating a paper (subject and grade, difficulty, question count,
 * mode and knowledge-point options) and stores each choice on ZDXActivityModel. Intent extras seed
 * the model first. Dialogs, toggles and the GJMSActivity result then overwrite its fields, while
 * the layout lives in ZDXActivityContainer. The action button calls model.save(), and the save
 * observer branches on onlineMode: mode 1 requests a smart paper and opens AnswerActivity, and any
 * other mode builds stem types from problemType, requests an advanced paper and opens
 * PrintPreviewActivity. In every case the screen finishes once the paper callback runs.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter27
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.ZDXActivityContainer
import com.welvalor.qxb.dialog.DifficultyDialog2
import com.welvalor.qxb.dialog.InputDialog3
import com.welvalor.qxb.dialog.SelectSubjectGradeDialog
import com.welvalor.qxb.model.ZDXActivityModel
import com.welvalor.qxb.request.AIAdvancedPaper
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

class ZDXActivity : BaseActivity() {
    private val container by lazy { ZDXActivityContainer(this) }
    private val model by viewModels<ZDXActivityModel>()
    private lateinit var gjmsResult: ActivityResultLauncher<Intent>

    override fun getStatusBarView(): View = container.statusBar

    override fun getContainer(): View = container

    override fun getBaseModel(): CoreModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the model fields are never null.
        model.educationId = intent.getStringExtra("educationId") ?: ""
        model.gradeId = intent.getStringExtra("gradeId") ?: ""
        model.gradeName = intent.getStringExtra("gradeName") ?: ""
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""
        // The label shows subject, then two spaces, then grade; the same format is rebuilt after a
        // dialog change.
        container.select.kmhnj.text = "${model.subjectName}  ${model.gradeName}"
        container.back.setOnClickListener {
            onBackPressed()
        }
        model.paperName.observe(this) {
        }
        model.contentSuccess.observe(this) {
            container.content.adapter =
                ContentAdapter27(model.content) {}
        }
        // Only onlineMode decides the branch, and the two branches send different data: mode 1
        // sends the typed question count, while the other mode sends per-type counts from
        // problemType.
        model.save.observe(this) {
            if (model.onlineMode == 1) {
                model.getSmartPaper(
                    model.knowledgePointId,
                    container.select.ts.text.toString().toInt()
                ) {
                    if (model.onlineMode == 1) {
                        startActivity(
                            Intent(this, AnswerActivity::class.java).putExtra("paper", model.paper)
                                .putExtra("gradeId", model.gradeId)
                        )
                    } else {
                        startActivity(
                            Intent(this, PrintPreviewActivity::class.java)
                                .putExtra("ai", true)
                                .putExtra("name", model.paperName.value)
                        )
                    }
                    // Calling finish() after startActivity removes this screen from the back
                    // stack, so going back from the paper screen skips it.
                    finish()
                }
            } else {
                // Each problem type becomes one StemType; for example, styleId 3 with count 5
                // becomes StemType("3", 5).
                val stemTypes = ArrayList<AIAdvancedPaper.StemType>()
                model.problemType.forEach {
                    stemTypes.add(AIAdvancedPaper.StemType(it.styleId.toString(), it.count))
                }
                model.getAdvancedPaper(model.knowledgePointId, stemTypes) {
                    startActivity(
                        Intent(this, PrintPreviewActivity::class.java)
                            .putExtra("ai", true)
                            .putExtra("name", model.paperName.value)
                    )
                    finish()
                }
            }
        }
        // The launcher is registered in onCreate because the Activity Result API needs
        // registration before the activity is started. Returned children are written back by
        // position, so the result must keep problemType's order.
        gjmsResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.getParcelableExtra<Content>("content")?.childs?.forEachIndexed { index, content ->
                    model.problemType[index].count = content.count.toInt()
                }
            }
        container.select.apply {
            kmhnj.setOnClickListener {
                SelectSubjectGradeDialog {
                    // Child 0 of the dialog result supplies education (its parentId), grade id and
                    // grade name, and child 1 supplies the subject; a missing child leaves the
                    // field empty.
                    model.educationId = childs?.get(0)?.parentId ?: ""
                    model.gradeId = childs?.get(0)?.id ?: ""
                    model.gradeName = childs?.get(0)?.des ?: ""
                    model.subjectId = childs?.get(1)?.id ?: ""
                    model.subjectName = childs?.get(1)?.des ?: ""
                    container.select.kmhnj.text = "${model.subjectName}  ${model.gradeName}"
                    // Recommended points and the paper name are reloaded only after init
                    // completes, which is the same sequence used at startup.
                    model.init {
                        model.getRecommendPoint()
                        model.getPaperName()
                    }
                }.show(supportFragmentManager)
            }
            nd.setOnClickListener {
                DifficultyDialog2 {
                    model.difficulty = it.id.toInt()
                    container.select.nd.text = it.des
                }.show(supportFragmentManager)
            }
            xsms.setOnClickListener {
                // The radius is computed once and shared by both backgrounds.
                val dp10 = 10f.dp
                xsms.isSelected = true
                xsms.setTextColor(0xFFFFFFFF.toInt())
                // The selected xsms gets radii in the first two and last two entries, and sjms
                // gets the mirrored middle four, so the pair swaps colours but keeps its shape.
                xsms.background = RoundRectDrawable(
                    0xFF0360FD.toInt(),
                    floatArrayOf(dp10, dp10, 0f, 0f, 0f, 0f, dp10, dp10)
                )
                sjms.isSelected = false
                sjms.setTextColor(0xFF999999.toInt())
                sjms.background = RoundRectDrawable(
                    0xFFE9E9E9.toInt(),
                    floatArrayOf(0f, 0f, dp10, dp10, dp10, dp10, 0f, 0f)
                )
                // The gjms button is dimmed and disabled in this mode, because mode 1 never uses
                // problemType counts.
                container.gjms.run {
                    alpha = 0.5f
                    isEnabled = false
                }
                model.onlineMode = 1
                container.button.text = "开始做题"
            }
            // This listener mirrors the xsms listener: it selects sjms, re-enables gjms and sets
            // onlineMode to 0.
            sjms.setOnClickListener {
                xsms.isSelected = false
                xsms.setTextColor(0xFF999999.toInt())
                xsms.background = RoundRectDrawable(
                    0xFFE9E9E9.toInt(),
                    floatArrayOf(10f.dp, 10f.dp, 0f, 0f, 0f, 0f, 10f.dp, 10f.dp)
                )
                sjms.isSelected = true
                sjms.setTextColor(0xFFFFFFFF.toInt())
                sjms.background = RoundRectDrawable(
                    0xFF0360FD.toInt(),
                    floatArrayOf(0f, 0f, 10f.dp, 10f.dp, 10f.dp, 10f.dp, 0f, 0f)
                )
                container.gjms.run {
                    alpha = 1f
                    isEnabled = true
                }
                model.onlineMode = 0
                container.button.text = "合成试卷"
            }
            // bookFlag is 1 when select() returns true and 0 otherwise; weakFlag below follows the
            // same rule.
            ctbly.setOnClickListener { view ->
                if (view.select()) {
                    model.bookFlag = 1
                } else {
                    model.bookFlag = 0
                }
            }
            zdxly.setOnClickListener { view ->
                if (view.select()) {
                    model.weakFlag = 1
                } else {
                    model.weakFlag = 0
                }
            }
            // When select() returns true, the knowledge area is shown at full opacity, select-all
            // is enabled and contentBlockClicks is hidden. Otherwise they are dimmed to half
            // opacity and contentBlockClicks is made visible.
            zdyly.setOnClickListener { view ->
                if (view.select()) {
                    container.select.run {
                        knowledgeTitle.alpha = 1f
                        knowledgeAllSelected.alpha = 1f
                        knowledgeAllSelected.isEnabled = true
                        container.content.alpha = 1f
                        container.contentBlockClicks.visibility = View.GONE
                    }
                } else {
                    container.select.run {
                        knowledgeTitle.alpha = 0.5f
                        knowledgeAllSelected.alpha = 0.5f
                        knowledgeAllSelected.isEnabled = false
                        container.content.alpha = 0.5f
                        container.contentBlockClicks.visibility = View.VISIBLE
                    }
                }
            }
        }
        container.select.knowledgeAllSelected.setOnClickListener {
            val knowledgeAllSelected = container.select.knowledgeAllSelected
            // The button label and the argument to randomRecommendPoint both follow the state that
            // select() returns.
            if (knowledgeAllSelected.select()) {
                knowledgeAllSelected.text = "取消全选"
                model.randomRecommendPoint(true)
            } else {
                knowledgeAllSelected.text = "全选"
                model.randomRecommendPoint(false)
            }
        }
        container.gjms.setOnClickListener {
            // problemType is copied into one Content whose children carry id, name and count as
            // strings. This is the order the result callback relies on.
            val content = Content()
            val childs = ArrayList<Content>()
            model.problemType.forEach {
                childs.add(
                    Content(
                        id = it.styleId.toString(),
                        des = it.styleName ?: "",
                        count = it.count.toString()
                    )
                )
            }
            content.childs = childs
            gjmsResult.launch(
                Intent(this, GJMSActivity::class.java)
                    .putExtra("content", content)
            )
        }
        // The button only delegates to the model; the paper request and navigation happen in the
        // save observer.
        container.button.setOnClickListener {
            model.save()
        }
        container.select.ts.setOnClickListener {
            // The entered text replaces the ts label directly, and that label is what the
            // smart-paper branch parses as the count.
            InputDialog3(
                title = "请输入题数",
                hint = "请输入题数",
                text = "",
                length = 2,
                type = 2,
                keyboard = true,
                autoClose = true,
                sure = {
                    container.select.ts.text = it
                }).show(supportFragmentManager)
        }
        // The initial load runs after all listeners are attached, and it uses the same
        // init-then-reload sequence as a subject or grade change.
        model.init {
            model.getRecommendPoint()
            model.getPaperName()
        }
    }
}
