/*
 * Builds a screen where the user picks grade, subject, chapters, a question mode and a difficulty,
 * then confirms to request a paper and open the print screen. Click listeners write each choice
 * into the view model. Observers on its paper name and count flag push values back into the views.
 * Chapters come back from ChapterActivity through a result launcher registered in onCreate. On
 * confirm the name, the chapters and the question count are checked in that order, and only when
 * all pass is the smart or advanced request made, whose callback calls gotoPaper.
 */
package com.welvalor.wrongbook.recommend.ai.generate

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.userGrade
import com.welvalor.wrongbook.core.print.PrintActivity
import com.welvalor.wrongbook.recommend.ai.generate.dialog.HintDialog
import com.welvalor.wrongbook.recommend.ai.generate.request.AIAdvancedPaper
import com.welvalor.wrongbook.recommend.chapter.ChapterActivity
import com.welvalor.wrongbook.recommend.dialog.difficulty.DifficultyDialog
import com.welvalor.wrongbook.recommend.dialog.grade.GradeDialog
import com.welvalor.wrongbook.recommend.dialog.subject.SubjectDialog
import com.welvalor.wrongbook.recommend.weaknesses.WeaknessesActivity
import com.welvalor.wrongbook.recommend.weaknesses.view.ItemModeInputView
import java.io.Serializable

class GenerateActivity : Activity() {

    private val layout by lazy { Container(this) }
    internal val model: Model by viewModels()
    /**
     * Assigned in onCreate and launched only from the chapter click, so it is always initialised
     * before use.
     */
    private lateinit var chapterResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout.back.setOnClickListener { onBackPressed() }
        layout.hint.button.setOnClickListener { startActivity(Intent(this, WeaknessesActivity::class.java)) }
        layout.input.mark.setOnClickListener { HintDialog { }.show(supportFragmentManager, HintDialog::class.java.name) }

        // 单薄弱点流程
        layout.input.weaknesses.run layout@{
            setOnClickListener {
                // Each tap flips the selected state and mirrors it into the model as 1 or 0, so
                // the flag always matches what the view shows.
                this@layout.isSelected = !this@layout.isSelected
                model.weakFlag = if (this@layout.isSelected) 1 else 0
            }
        }
        // 倒数第n本流程
        layout.input.book.run layout@{
            setOnClickListener {
                this@layout.isSelected = !this@layout.isSelected
                model.bookFlag = if (this@layout.isSelected) 1 else 0
            }
        }
        // 注释流程
        layout.input.curve.run layout@{ setOnClickListener { this@layout.isSelected = !this@layout.isSelected } }

        // Any new name the model publishes, such as the one fetched after init or after each
        // print, overwrites the name field.
        model.paperName.observe(this) { layout.input.content.setText(it) }
        // The flag shows or hides the hint bar whose button opens WeaknessesActivity.
        model.weaknessesCount.observe(this) { layout.hint.visibility = if (it) View.VISIBLE else View.GONE }

        // 初始化章节返回
        chapterResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result without a list leaves the current chapters as they are, while a returned
            // list replaces them wholly; for example, three chosen entries make the label read
            // 已选3处.
            it.data?.getStringArrayListExtra("chapter")?.let { list ->
                model.chapter.clear()
                model.chapter.addAll(list)
                refreshChapter()
            }
        }

        // 年级
        layout.select.grade.setOnClickListener {
            GradeDialog(model.gradeId) {
                // Picking the same grade again changes nothing. A new grade clears the chapters,
                // and educationId is taken from the entry at parentIndex in the user's grade list,
                // or set to empty if that list or entry is missing.
                if (id != model.gradeId) {
                    model.educationId = userGrade?.contents?.get(parentIndex)?.id ?: ""
                    model.gradeId = id
                    model.gradeName = des
                    model.chapter.clear()
                    layout.select.grade.content.text = model.gradeName
                    refreshChapter()
                }
            }.show(supportFragmentManager, GradeDialog::class.java.name)
        }
        // 科目
        layout.select.subject.setOnClickListener {
            SubjectDialog(model.subjectId) {
                // As with grade, only a different subject updates the model, and it also empties
                // the chapter selection.
                if (id != model.subjectId) {
                    model.subjectId = id
                    model.subjectName = des
                    model.chapter.clear()
                    layout.select.subject.content.text = model.subjectName
                    refreshChapter()
                }
            }.show(supportFragmentManager, SubjectDialog::class.java.name)
        }
        // 章节
        layout.select.chapter.setOnClickListener { chapterResult.launch(Intent(this, ChapterActivity::class.java).apply { putExtra("chapter", model.chapter as Serializable); putExtra("gradeId", model.gradeId); putExtra("subjectId", model.subjectId); putExtra("name", model.gradeName) }) }

        // 智能组卷
        layout.mode.smart.run layout@{
            setOnClickListener {
                // The two mode buttons work as a pair, and after either tap exactly one of them is
                // selected.
                layout.mode.smart.isSelected = true
                layout.mode.advanced.isSelected = false
                layout.child.apply {
                    removeAllViewsInLayout()
                    addView(layout.count)
                }
            }
        }
        // 高级组卷
        layout.mode.advanced.run layout@{
            setOnClickListener {
                layout.mode.smart.isSelected = false
                layout.mode.advanced.isSelected = true
                layout.child.apply {
                    removeAllViewsInLayout()
                    // Adds one input row per question type in the model. The tag holds the type id
                    // as a string, which the confirm handler casts back when building the request.
                    model.problemType.forEach {
                        addView(ItemModeInputView(context).apply {
                            tag = it.styleId.toString()
                            name.text = it.styleName
                            content.hint = "请输入题数"
                        })
                    }
                }
            }
        }
        // 难度
        layout.difficulty.setOnClickListener {
            DifficultyDialog {
                // The dialog gives its id as a string, and the model stores it as an Int.
                model.difficulty = id.toInt()
                layout.difficulty.content.text = des
            }.show(supportFragmentManager, DifficultyDialog::class.java.name)
        }

        // 确定
        layout.sure.setOnClickListener {
            // 名称校验
            val title = layout.input.content.text.toString().trim()
            if (title.isEmpty()) {
                Toast.info("请输入试卷名称")
                return@setOnClickListener
            }
            // The typed name is the one the request sends and the print screen shows.
            model.paperName.value = title
            // 章节校验
            if (model.chapter.isEmpty()) {
                Toast.info("请选择章节")
                return@setOnClickListener
            }

            // If neither mode button was ever tapped, smart is not selected and the advanced
            // branch runs; with no rows its total is 0 and createPaper rejects it.
            if (layout.mode.smart.isSelected) { // 智能
                layout.count.content.text.toString().apply {
                    // Only an empty field stops here, so a typed 0 passes on and is caught by
                    // createPaper.
                    if (isEmpty()) {
                        Toast.warning("请输入题数")
                        return@setOnClickListener
                    }
                }.toInt().run { createPaper(this) { model.getSmartPaper(it) { gotoPaper() } } }
            } else { // 高级
                var total = 0
                val list = arrayListOf<AIAdvancedPaper.StemType>()
                layout.child.apply {
                    // Rows left empty count as 0 but are still sent. For example, rows holding 3,
                    // empty and 2 give a total of 5 and three entries with counts 3, 0 and 2.
                    if (childCount > 0) {
                        repeat(childCount) {
                            val node = getChildAt(it)
                            if (node is ItemModeInputView) {
                                val x = node.content.text.toString().trim()
                                val t = if (x.isEmpty()) 0 else x.toInt()
                                total += t
                                list.add(AIAdvancedPaper.StemType((node.tag as String), t))
                            }
                        }
                    }
                }
                createPaper(total) { model.getAdvancedPaper(list) { gotoPaper() } }
            }
        }

        // 初始化科目/年级
        model.init {
            model.getPaperName()
            refreshSelect()
        }
    }

    override fun getStatusBarView(): View = layout.statusBar

    override fun getContainer(): View = layout

    override fun getBaseModel(): BaseModel = model

    private fun refreshSelect() {
        layout.select.grade.content.text = model.gradeName
        layout.select.subject.content.text = model.subjectName
        refreshChapter()
    }

    internal fun refreshChapter() {
        layout.select.chapter.content.text = "已选${model.chapter.size}处"
    }

    /**
     * Rejects a count of 0 with a toast and passes any other count to the listener, which starts
     * the request.
     */
    private fun createPaper(count: Int, listener: (count: Int) -> Unit) {
        when (count) {
            0 -> Toast.info("最少输入1题")
            else -> listener.invoke(count)
        }
    }

    /**
     * Runs from the model's request callbacks once a paper is ready, and hands the print screen
     * the name stored at confirm time.
     */
    internal fun gotoPaper() {
        startActivity(Intent(this, PrintActivity::class.java).apply {
            putExtra("ai", true)
            putExtra("name", model.paperName.value)
        })
        // A fresh name once the print screen has this one, so the next paper does not reuse it.
        model.getPaperName()
    }
}
