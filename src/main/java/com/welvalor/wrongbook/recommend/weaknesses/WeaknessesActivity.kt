/*
 * Collects settings for a generated paper (name, grade, subject, chapters, question mode and
 * difficulty), checks them on submit, asks the model to build the paper and then opens the print
 * screen. Widgets come from the Container view, while selections and the observable paper name
 * live in Model. Chapter picks return through a result launcher that onCreate registers, and
 * model.init fills the labels once it calls back. The submit path is: validate, total the question
 * counts in createPaper, request the paper, then gotoPaper.
 */
package com.welvalor.wrongbook.recommend.weaknesses

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.forEach
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.userGrade
import com.welvalor.wrongbook.core.print.PrintActivity
import com.welvalor.wrongbook.recommend.chapter.ChapterActivity
import com.welvalor.wrongbook.recommend.dialog.difficulty.DifficultyDialog
import com.welvalor.wrongbook.recommend.dialog.grade.GradeDialog
import com.welvalor.wrongbook.recommend.dialog.subject.SubjectDialog
import com.welvalor.wrongbook.recommend.weaknesses.request.WeakAdvancedPaper
import com.welvalor.wrongbook.recommend.weaknesses.view.ItemModeInputView
import java.io.Serializable

class WeaknessesActivity : Activity() {
    private val contentContainer by lazy { Container(this) }
    private val model by viewModels<Model>()
    /**
     * Assigned in onCreate, before any chapter click can launch it.
     */
    private lateinit var chapterResult: ActivityResultLauncher<Intent>

    override fun getStatusBarView(): View {
        return contentContainer.statusBar
    }

    override fun getContainer(): View {
        return contentContainer
    }

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentContainer.back.setOnClickListener {
            onBackPressed()
        }
        // Copies every fetched or submitted name into the input field, so a later fetchPaperName
        // call replaces what the user sees.
        model.paperName.observe(this) {
            contentContainer.input.content.setText(it)
        }
        // Registered in onCreate because result launchers must be registered before the activity
        // starts. The chapter list is replaced only when the result carries a "chapter" extra, so
        // a cancelled pick keeps the current chapters.
        chapterResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.getStringArrayListExtra("chapter")?.let { chapter ->
                    model.chapter.clear()
                    model.chapter.addAll(chapter)

                    refreshChapter()
                }
            }
        val select = contentContainer.select
        select.grade.setOnClickListener {
            // The dialog opens on the current grade. Re-picking the same grade changes nothing. A
            // new grade clears the chapters, and educationId becomes the id of the userGrade entry
            // at the picked item's parentIndex, or "" if any link in that chain is null.
            GradeDialog(model.gradeId) { content ->
                if (content.id != model.gradeId) {
                    model.educationId = userGrade?.contents?.get(content.parentIndex)?.id ?: ""
                    model.gradeId = content.id
                    model.gradeName = content.des
                    model.chapter.clear()

                    select.grade.content.setText(model.gradeName)

                    refreshChapter()
                }
            }.show(supportFragmentManager, GradeDialog::class.java.name)
        }
        select.subject.setOnClickListener {
            // Same rule as grade: only a different subject resets the chapters.
            SubjectDialog(model.subjectId) { content ->
                if (content.id != model.subjectId) {
                    model.subjectId = content.id
                    model.subjectName = content.des
                    model.chapter.clear()

                    select.subject.content.setText(model.subjectName)

                    refreshChapter()
                }
            }.show(supportFragmentManager, SubjectDialog::class.java.name)
        }
        select.chapter.setOnClickListener {
            // Sends the current chapters plus grade and subject, and the result callback above
            // writes the returned picks back.
            chapterResult.launch(
                Intent(this, ChapterActivity::class.java)
                    .putExtra("chapter", model.chapter as Serializable)
                    .putExtra("gradeId", model.gradeId)
                    .putExtra("subjectId", model.subjectId)
                    .putExtra("name", model.gradeName)
            )
        }
        val mode = contentContainer.mode
        // Smart mode shows only the single total-count field.
        mode.smart.setOnClickListener {
            mode.smart.setSelected(true)
            mode.advanced.setSelected(false)

            contentContainer.child.removeAllViewsInLayout()
            contentContainer.child.addView(contentContainer.count)
        }
        // Advanced mode builds one count input per problem type. Each input's tag holds its
        // styleId as a string, which submit reads back as the StemType key.
        mode.advanced.setOnClickListener {
            mode.smart.setSelected(false)
            mode.advanced.setSelected(true)

            contentContainer.child.removeAllViewsInLayout()
            model.problemType.forEach {
                val itemMode = ItemModeInputView(contentContainer.child.context)
                itemMode.tag = it.styleId.toString()
                itemMode.name.text = it.styleName
                itemMode.content.hint = "请输入题数"
                contentContainer.child.addView(itemMode)
            }
        }
        contentContainer.difficulty.setOnClickListener {
            DifficultyDialog {
                model.difficulty = it.id.toInt()
                contentContainer.difficulty.content.text = it.des
            }.show(supportFragmentManager, DifficultyDialog::class.java.name)
        }
        // Checks run in order (name, then chapters, then counts), and the first failure shows a
        // message and stops.
        contentContainer.sure.setOnClickListener {
            val title = contentContainer.input.content.text.toString().trim()
            if (title.isEmpty()) return@setOnClickListener Toast.info("请输入试卷名称")
            // The typed name is the one the request sends and the print screen shows.
            model.paperName.value = title
            if (model.chapter.isEmpty()) return@setOnClickListener Toast.info("请选择章节")
            if (contentContainer.mode.smart.isSelected) {
                val count = contentContainer.count.content.text.toString()
                if (count.isEmpty()) return@setOnClickListener Toast.warning("请输入题数")

                createPaper(count.toInt()) { number ->
                    model.getSmartPaper(number) {
                        gotoPaper()
                    }
                }
            } else {
                val list = arrayListOf<WeakAdvancedPaper.StemType>()
                var count = 0
                (contentContainer.child as ViewGroup).forEach { view ->
                    if (view is ItemModeInputView) {
                        val content = view.content.text.toString().trim()
                        // A blank field counts as 0. For example, fields holding "3", "" and "2"
                        // give a total of 5 and three StemTypes with sizes 3, 0 and 2.
                        val size = if (content.isEmpty()) 0 else content.toInt()
                        count += size
                        list.add(WeakAdvancedPaper.StemType(view.tag as String, size))
                    }
                }
                // An all-blank form totals 0, and createPaper blocks that.
                createPaper(count) {
                    model.getAdvancedPaper(list) {
                        gotoPaper()
                    }
                }
            }
        }
        // Filling the name and labels waits for the model to be ready, so the selections show what
        // it loaded.
        model.init {
            model.fetchPaperName()
            refreshSelect()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshSelect() {
        val select = contentContainer.select
        select.grade.content.text = model.gradeName
        select.subject.content.text = model.subjectName
        select.chapter.content.text = "已选${model.chapter.size}处"
    }

    @SuppressLint("SetTextI18n")
    fun refreshChapter() {
        contentContainer.select.chapter.content.text = "已选${model.chapter.size}处"
    }

    /**
     * Gate shared by both modes: a zero count shows a message, and any other count is passed on to
     * build the paper.
     */
    private fun createPaper(count: Int, listener: (Int) -> Unit) {
        if (count == 0) {
            Toast.info("最少输入1题")
        } else {
            listener(count)
        }
    }

    /**
     * Opens the print screen with the name the model currently holds, and passes "ai" as true.
     */
    internal fun gotoPaper() {
        startActivity(
            Intent(this, PrintActivity::class.java)
                .putExtra("ai", true)
                .putExtra("name", model.paperName.value)
        )
        // A fresh name once the print screen has this one, so the next paper does not reuse it.
        model.fetchPaperName()
    }
}
