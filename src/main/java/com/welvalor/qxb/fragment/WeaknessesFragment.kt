/*
 * Builds the screen for generating a weak-point practice paper, with a manual mode and an
 * automatic mode. The user picks a grade, a subject and chapters, then sets either a count per
 * question type (manual) or a single total count (auto). The chapter getter keeps a separate
 * selection list for each mode, and the manual and auto buttons switch between them. Submitting
 * checks the name, chapters and count, then waits for the model's check callback. It then either
 * requests the paper and opens the print preview, or offers the VIP payment screen.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.activity.ChapterActivity
import com.welvalor.qxb.activity.PayVipActivity
import com.welvalor.qxb.activity.PrintPreviewActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.WeaknessesFragmentContainer
import com.welvalor.qxb.dialog.DifficultyDialog
import com.welvalor.qxb.dialog.GradeDialog
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.dialog.SubjectDialog
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.model.WeaknessesFragmentModel
import com.welvalor.qxb.request.WeakAdvancedPaper
import com.welvalor.qxb.view.ItemModeInputView

class WeaknessesFragment : BaseFragment() {
    /**
     * Lazy because requireActivity() throws until the fragment is attached; the view is first
     * built in onCreateView.
     */
    private val container by lazy { WeaknessesFragmentContainer(requireActivity()) }
    private val model by viewModels<WeaknessesFragmentModel>()

    /**
     * Assigned in onViewCreated, which runs before the fragment is started, as
     * registerForActivityResult requires; launching it before then would throw.
     */
    private lateinit var chapterResult: ActivityResultLauncher<Intent>

    override fun getBaseModel(): CoreModel? {
        return model
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The property is read through this because the onCreateView parameter of the same name
        // shadows it.
        return this.container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Grade row visibility is recomputed only when paperName emits. For a subject whose name
        // occurs in the comma-joined literal, the grade row is hidden unless reviewMode is on.
        model.paperName.observe(viewLifecycleOwner) {
            this.container.input.content.setText(it)
            if ("语文,英语".contains(model.subjectName) && !reviewMode) {
                this.container.select.grade.visibility = View.GONE
            } else {
                this.container.select.grade.visibility = View.VISIBLE
                this.container.select.grade.content.setRequestLayoutText(model.gradeName)
            }
        }
        // The result replaces the chapter list of whichever mode is selected when it arrives. Any
        // result carrying data is accepted without checking the result code, and a result with no
        // data or no "chapter" extra leaves the list unchanged.
        chapterResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.run {
                    getStringArrayListExtra("chapter")?.run {
                        chapter.clear()
                        chapter.addAll(this)
                        refreshChapter()
                    }
                }
            }
        // Rows are rebuilt only in manual mode. Each row's tag holds the styleId as a String,
        // which the submit handler casts back with tag as String.
        model.refreshProblemType.observe(viewLifecycleOwner) {
            if (container.manual.isSelected) {
                with(container.child) {
                    removeAllViewsInLayout()
                    model.problemType.forEach {
                        addView(ItemModeInputView(context).apply {
                            tag = it.styleId.toString()
                            name.setText(it.styleName)
                            content.hint = "请输入题数"
                        })
                    }
                }
            }
        }
        // Recommend points only change the displayed chapter count here.
        model.recommendPoint.observe(viewLifecycleOwner) {
            refreshChapter()
        }
        with(container.select) {
            grade.setOnClickListener {
                GradeDialog(model.gradeId) {
                    if (it.id != model.gradeId) {
                        // Falls back to an empty educationId when userGrade or its entry at
                        // parentIndex is null.
                        model.educationId = userGrade?.get(it.parentIndex)?.id ?: ""
                        model.gradeId = it.id
                        model.gradeName = it.des
                        // Chapters belong to a grade, so the old selections of both modes are
                        // dropped.
                        model.manualChapter.clear()
                        // The auto list is cleared too, so switching mode after a grade change
                        // shows no stale chapters.
                        model.autoChapter.clear()
                        grade.content.setText(model.gradeName)
                        refreshChapter()
                        if (container.auto.isSelected) {
                            // In auto mode, recommended points are reloaded for the new grade.
                            model.loadRecommendPoint()
                        }
                    }
                }.show(childFragmentManager)
            }
            subject.setOnClickListener {
                SubjectDialog(model.subjectId) {
                    // Picking the same subject again is a no-op. A change updates the paper name
                    // and problem types and clears both chapter lists.
                    if (it.id != model.subjectId) {
                        model.subjectId = it.id
                        model.subjectName = it.des
                        model.updatePaperName()
                        model.refreshProblemType()
                        model.manualChapter.clear()
                        model.autoChapter.clear()
                        subject.content.setText(model.subjectName)
                        refreshChapter()
                        if (container.auto.isSelected) {
                            model.loadRecommendPoint()
                        }
                    }
                }.show(childFragmentManager)
            }
            chapter.content.setOnClickListener {
                // Sends the current mode's list, so ChapterActivity starts with that mode's
                // selections.
                chapterResult.launch(
                    Intent(
                        requireActivity(),
                        ChapterActivity::class.java
                    ).putExtra("chapter", this@WeaknessesFragment.chapter)
                        .putExtra("gradeId", model.gradeId)
                        .putExtra("subjectId", model.subjectId)
                        .putExtra("name", model.gradeName)
                )
            }
        }
        container.manual.setOnClickListener {
            container.manual.isSelected = true
            container.auto.isSelected = false
            container.manual.setTextColor(Color.parseColor("#FF055FFD"))
            container.auto.setTextColor(Color.parseColor("#FF666666"))
            // Setting the LiveData makes the problem-type observer rebuild the per-type count
            // rows.
            model.refreshProblemType.value = true
            // Manual mode resets difficulty to 0 with the label shown for the whole range.
            model.difficulty = 0
            container.difficulty.content.text = "全部"
            refreshChapter()
        }
        container.auto.setOnClickListener {
            // Called before the selection flags change; the chapter count is refreshed at the end
            // of this handler and again when recommendPoint emits.
            model.loadRecommendPoint()
            container.manual.isSelected = false
            container.auto.isSelected = true
            container.manual.setTextColor(Color.parseColor("#FF666666"))
            container.auto.setTextColor(Color.parseColor("#FF055FFD"))
            with(container.child) {
                removeAllViewsInLayout()
                // Auto mode shows only the single total-count input in place of the per-type rows.
                addView(container.count)
            }
            model.difficulty = 3
            container.difficulty.content.text = "中档"
            refreshChapter()
        }
        container.difficulty.setOnClickListener {
            DifficultyDialog {
                model.difficulty = it.id.toInt()
                container.difficulty.content.text = it.des
            }.show(childFragmentManager)
        }
        container.sure.setOnClickListener {
            // Validation runs in order: paper name, then at least one chapter, then a count. The
            // first failure shows a toast and stops.
            container.input.content.text.toString().trim().run {
                if (isEmpty()) {
                    ToasterUtils.info("请输入试卷名称")
                } else {
                    // Stored before the other checks, so a rejected submit still keeps the typed
                    // name.
                    model.paperName.value = this
                    if (chapter.isEmpty()) {
                        ToasterUtils.info("请选择知识点")
                    } else {
                        if (container.auto.isSelected) {
                            container.count.content.text.toString().run {
                                if (isEmpty()) {
                                    ToasterUtils.warning("请输入题数")
                                } else {
                                    // createPaper rejects a total of 0 before model.check is
                                    // called.
                                    createPaper(this.toInt()) { count ->
                                        model.check {
                                            // When check reports false, a dialog offers to open
                                            // PayVipActivity instead of requesting the paper.
                                            if (it) {
                                                model.getSmartPaper(chapter, count) {
                                                   gotoPaper()
                                                }
                                            } else {
                                                HintDialog(
                                                    "免费次数已经使用完毕，请前往VIP充值界面进行充值。",
                                                    sure = {
                                                        startActivity(
                                                            Intent(
                                                                mActivity,
                                                                PayVipActivity::class.java
                                                            )
                                                        )
                                                    }
                                                ).show(childFragmentManager)
                                            }
                                        }

                                    }
                                }
                            }
                        } else {
                            // Tallies manual counts, e.g. rows holding "2", blank and "3" give
                            // topicNumber 5 and three StemType entries with counts 2, 0 and 3.
                            // Zero-count types stay in the list.
                            val list = arrayListOf<WeakAdvancedPaper.StemType>()
                            var topicNumber = 0
                            (container.child as ViewGroup).run {
                                for (i in 0 until childCount) {
                                    (getChildAt(i) as? ItemModeInputView)?.run {
                                        val number = content.text.toString().trim().run {
                                            if (isEmpty()) 0 else toInt()
                                        }
                                        topicNumber += number
                                        list.add(WeakAdvancedPaper.StemType(tag as String, number))
                                    }
                                }

                            }
                            // The summed total, not each row, is checked against zero.
                            createPaper(topicNumber) {
                                model.check {
                                    if (it) {
                                        model.getAdvancedPaper(chapter, list) {
                                            gotoPaper()
                                        }
                                    } else {
                                        HintDialog(
                                            "免费次数已经使用完毕，请前往VIP充值界面进行充值。",
                                            sure = {
                                                startActivity(
                                                    Intent(
                                                        mActivity,
                                                        PayVipActivity::class.java
                                                    )
                                                )
                                            }
                                        ).show(childFragmentManager)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The defaults are applied only after the model finishes init: the rows are rebuilt, a
        // paper name is set and the selectors are filled.
        model.init {
            model.refreshProblemType.value = true
            model.updatePaperName()
            refreshSelect()
        }
    }

    private fun refreshSelect() {
        with(container.select) {
            grade.content.setText(model.gradeName)
            subject.content.setText(model.subjectName)
            refreshChapter()
        }
    }

    private fun refreshChapter() {
        // The label reflects the active mode's list only.
        container.select.chapter.content.text = "已选${chapter.size}处"
    }

    /**
     * Resolved on every access, so code that holds the result keeps that mode's list even if the
     * mode changes later.
     */
    private val chapter: ArrayList<String>
        get() = if (container.manual.isSelected) model.manualChapter else model.autoChapter

    /**
     * Guards against an empty paper: a count of 0 shows a toast and the listener never runs.
     */
    private fun createPaper(count:Int, listener:(Int)-> Unit){
        if (count == 0) {
            ToasterUtils.info("最少输入1题")
        } else {
            listener(count)
        }
    }

    /**
     * The preview receives the name stored at submit, because updatePaperName runs only after the
     * intent is built.
     */
    private fun gotoPaper() {
        startActivity(
            Intent(requireActivity(), PrintPreviewActivity::class.java).putExtra("ai", true)
                .putExtra("name", model.paperName.value)
        )
        model.updatePaperName()
    }
}
