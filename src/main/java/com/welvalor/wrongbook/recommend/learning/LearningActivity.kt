/*
 * Shows a list of learning problems that can be narrowed by grade, subject, knowledge section,
 * question type, difficulty and year, and lets each row add or remove its problem through the view
 * model. Each filter button opens a single-choice popup anchored under the filter bar. The choice
 * is written into the view model, and the list reloads only when the value actually changed. The
 * activity observes LiveData from the model for the grade and subject labels, the problem count
 * and a list-refresh signal, and copies them into the layout.
 */
package com.welvalor.wrongbook.recommend.learning

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.extension.setRequestLayoutText
import com.welvalor.wrongbook.core.popup.select.single.SelectSinglePopup2
import com.welvalor.wrongbook.recommend.learning.adapter.ContentAdapter
import com.welvalor.wrongbook.recommend.learning.dialog.knowledge.KnowledgeDialog
import com.welvalor.wrongbook.recommend.learning.paper.PaperActivity

class LearningActivity : Activity() {

    /**
     * Obtained through viewModels, so the same Model instance survives configuration changes and
     * is also handed to the base class via getBaseModel.
     */
    private val model by viewModels<Model>()
    /**
     * Built lazily on first access, which happens in onCreate; getContainer and getStatusBarView
     * return this same instance.
     */
    private val layout by lazy {
        Container(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout.back.setOnClickListener { onBackPressed() }
        layout.paperIcon.setOnClickListener {
            startActivity(Intent(this,PaperActivity::class.java)
                .putExtra("subjectName",model.subjectName))
        }
        model.gradeRefresh.observe(this){
            layout.grade.name.setRequestLayoutText(it)
        }
        model.subjectRefresh.observe(this){
            layout.subject.name.setRequestLayoutText(it)
        }
        model.refresh.observe(this){
            // The emitted value is ignored; any emission redraws every row of the list.
            layout.content.adapter?.notifyDataSetChanged()
        }
        model.problemCount.observe(this){
            layout.paperCount.text = "$it"
        }
        layout.refresh.setOnRefreshListener {
            // The spinner is hidden at once, so it is not tied to how long the reload takes.
            layout.refresh.isRefreshing = false
            model.getLearningList()
        }
        layout.knowledge.setOnClickListener {
            KnowledgeDialog {
                layout.knowledge.content.text = it.des
                model.secId = it.id.toInt()
                model.getLearningList()
            }.show(
                supportFragmentManager,
                KnowledgeDialog::class.java.name
            )
        }
        layout.type.setOnClickListener {
            // Tapping does nothing until problem types have been loaded into model.type.
            if(model.type.isNotEmpty()){
                SelectSinglePopup2(
                    "题型",
                    model.type,
                    this
                ) {
                    // Picking the "all" option puts the button's own title back as its label
                    // instead of showing that option's text.
                    if (it.des == "全部") {
                        layout.type.name.setRequestLayoutText("题型")
                    } else {
                        layout.type.name.setRequestLayoutText(it.des)
                    }
                    val id = it.id.toInt()
                    // Re-picking the current option sends no request, e.g. typeId 3 picked again
                    // leaves the list as is.
                    if (model.typeId != id) {
                        model.typeId = id
                        model.getLearningList()
                    }
                }.showAsDropDown(layout.line)
            }
        }
        layout.difficulty.setOnClickListener {
            SelectSinglePopup2(
                "难度",
                model.diffs,
                this
            ) {
                if (it.des == "全部") {
                    layout.difficulty.name.setRequestLayoutText("难度")
                } else {
                    layout.difficulty.name.setRequestLayoutText(it.des)
                }
                val id = it.id.toInt()
                if (model.diff != id) {
                    model.diff = id
                    model.getLearningList()
                }
            }.showAsDropDown(layout.line)
        }
        layout.year.setOnClickListener {
            SelectSinglePopup2(
                "年份",
                model.years,
                this
            ) {
                if (it.des == "全部") {
                    layout.year.name.setRequestLayoutText("年份")
                } else {
                    layout.year.name.setRequestLayoutText(it.des)
                }
                val id = it.id.toInt()
                if (model.year != id) {
                    model.year = id
                    model.getLearningList()
                }
            }.showAsDropDown(layout.line)
        }
        layout.grade.setOnClickListener {
            SelectSinglePopup2(
                "年级",
                model.grade,
                this
            ) {
                // The label is set before the comparison, so it updates even when the same grade
                // is picked again.
                model.gradeRefresh.value = it.des
                if (model.gradeId != it.id) {
                    model.gradeId = it.id
                    // The type filter is cleared before the new list and type requests, so neither
                    // request carries a type id chosen under the old grade.
                    resetType()
                    model.getLearningList()
                    model.getProblemType()
                }
            }.showAsDropDown(layout.line)
        }
        layout.subject.setOnClickListener {
            SelectSinglePopup2(
                "科目",
                model.subject,
                this
            ) {
                model.subjectRefresh.value = it.des
                if (model.subjectId != it.id) {
                    model.subjectId = it.id
                    // Kept so the paper icon can pass the current subject name to PaperActivity.
                    model.subjectName = it.des
                    resetType()
                    model.getLearningList()
                    model.getProblemType()
                }
            }.showAsDropDown(layout.line)
        }
        layout.sort.apply {
            complex.setOnClickListener {
                // current holds the previously selected sort view; it is deselected before the
                // tapped one is selected.
                current?.let {
                    setSelected(it, false)
                }
                setSelected(complex, true)
            }
            latest.setOnClickListener {
                current?.let {
                    setSelected(it, false)
                }
                setSelected(latest, true)
            }
            hottest.setOnClickListener {
                current?.let {
                    setSelected(it, false)
                }
                setSelected(hottest, true)
            }
        }
        // Callbacks in order: add a row's source, remove it by stemId, and load the next page when
        // the list asks for more.
        layout.content.adapter = ContentAdapter(model.content,{
            model.addLearningProblem(it.source)
        },{
            model.removeLearningProblem(it.source.stemId)
        }){
            model.getLearningListMore()
        }
        // Only the problem types are fetched here; the list itself is first loaded in onResume,
        // which always follows onCreate.
        model.getProblemType()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the list and the count also refresh after coming
        // back from PaperActivity.
        model.getLearningList()
        model.getProblemCount()
    }

    /**
     * Zero together with the title label is the state where no question-type filter is applied.
     */
    private fun resetType() {
        layout.type.name.setRequestLayoutText("题型")
        model.typeId = 0
    }

    override fun getStatusBarView(): View {
        return layout.statusBar
    }

    override fun getContainer(): View {
        return layout
    }

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model {
        return model
    }
}
