/*
 * Drives a form for building a practice paper. The user picks grade, subject, chapters (through
 * ChapterActivity), a manual or auto mode, a difficulty and question counts, and the form requests
 * a paper from the model. SmartFragmentModel holds the state, and LiveData observers redraw parts
 * of SmartFragmentContainer when that state changes. The model keeps one chapter list for each
 * mode, and chapter() chooses between them by which mode button is selected, so every read of the
 * current selection depends on that flag. Submitting validates the input, asks model.check whether
 * the user may create another paper, then opens PrintPreviewActivity or a VIP hint dialog.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.activity.ChapterActivity
import com.welvalor.qxb.activity.PayVipActivity
import com.welvalor.qxb.activity.PrintPreviewActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.SmartFragmentContainer
import com.welvalor.qxb.dialog.DifficultyDialog
import com.welvalor.qxb.dialog.GradeDialog
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.dialog.SubjectDialog
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.model.GotoModel
import com.welvalor.qxb.model.SmartFragmentModel
import com.welvalor.qxb.request.AIAdvancedPaper
import com.welvalor.qxb.view.ItemModeInputView

class SmartFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated, which runs before the fragment reaches STARTED, as
     * registerForActivityResult requires.
     */
    private lateinit var chapterResult: ActivityResultLauncher<Intent>

    /**
     * The whole screen is this one view, built from requireActivity() on first use, so it must not
     * be touched before the fragment is attached.
     */
    private val container by lazy { SmartFragmentContainer(requireActivity()) }
    private val model by viewModels<SmartFragmentModel>()
    private val gotoModel by activityViewModels<GotoModel>()

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        model.paperName.observe(viewLifecycleOwner) {
            container.input.content.setText(it)

            // The check is a substring test against the literal, so the grade row is hidden for
            // those subjects unless reviewMode is on, and the grade label is refreshed whenever it
            // is shown.
            if ("语文,英语".contains(model.subjectName) && !reviewMode) container.select.grade.visibility = View.GONE
            else {
                container.select.grade.visibility = View.VISIBLE
                container.select.grade.content.setRequestLayoutText(model.gradeName)
            }
        }

        chapterResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A result with no data or no "chapter" extra leaves the current selection untouched.
            it.data?.apply {
                val chapter = getStringArrayListExtra("chapter")
                if (chapter != null) {
                    // The model's list is refilled in place rather than replaced, and chapter() is
                    // evaluated when the result arrives, so it fills whichever mode is selected at
                    // that moment.
                    chapter().apply {
                        clear()
                        addAll(chapter)
                    }
                    refreshChapter()
                }
            }
        }

        model.refreshProblemType.observe(viewLifecycleOwner) {
            // Rows are rebuilt only in manual mode, because in auto mode the child holds the
            // single count field instead.
            if (container.manual.isSelected) {
                val child = container.child
                child.removeAllViewsInLayout()
                model.problemType.forEach {
                    child.addView(ItemModeInputView(child.context).apply {
                        // The style id is stored as a String tag and read back with a cast when
                        // the manual paper is submitted.
                        tag = it.styleId.toString()
                        name.text = it.styleName
                        content.hint = "请输入题数"
                    })
                }
            }
        }

        model.weaknessesCount.observe(viewLifecycleOwner) {
            if (it) container.hint.visibility = View.VISIBLE
            else container.hint.visibility = View.GONE
        }

        model.recommendPoint.observe(viewLifecycleOwner) {
            refreshChapter()
        }

        container.hint.button.setOnClickListener {
            Log.i("sampledev", "onViewCreated: container.hint.button")
            gotoModel.mode.value = 0
        }

        container.input.apply {
            weaknesses.setOnClickListener {
                weaknesses.isSelected = !weaknesses.isSelected
                // Each toggle maps its selected state onto a flag of 1 or 0 in the model.
                model.weakFlag = if (weaknesses.isSelected) 1 else 0
            }

            book.setOnClickListener {
                book.isSelected = !book.isSelected
                model.bookFlag = if (book.isSelected) 1 else 0
            }
        }

        container.select.apply {
            grade.setOnClickListener {
                GradeDialog(model.gradeId) { content ->
                    if (content.id != model.gradeId) {
                        // Falls back to an empty id when userGrade is null or the chosen entry has
                        // no id.
                        model.educationId = userGrade?.get(content.parentIndex)?.id ?: ""
                        model.gradeId = content.id
                        model.gradeName = content.des

                        // Chapters belong to a grade, so the old selections of both modes are
                        // dropped.
                        model.manualChapter.clear()
                        model.autoChapter.clear()
                        grade.content.text = model.gradeName
                        refreshChapter()

                        // In auto mode the recommended points are fetched again for the new grade,
                        // and their observer redraws the chapter label.
                        if (container.auto.isSelected) model.getRecommendPoint()
                    }
                }.show(childFragmentManager)
            }

            subject.setOnClickListener {
                SubjectDialog(model.subjectId) { content ->
                    if (content.id != model.subjectId) {
                        model.subjectId = content.id
                        model.subjectName = content.des

                        model.getPaperName()
                        model.refreshProblemType()

                        model.manualChapter.clear()
                        model.autoChapter.clear()
                        subject.content.text = model.subjectName
                        refreshChapter()

                        if (container.auto.isSelected) model.getRecommendPoint()
                    }
                }.show(childFragmentManager)
            }

            chapter.content.setOnClickListener {
                // The current mode's list is passed in, so ChapterActivity starts from the
                // existing selection.
                chapterResult.launch(
                    Intent(requireActivity(), ChapterActivity::class.java)
                        .putExtra("chapter", chapter())
                        .putExtra("gradeId", model.gradeId)
                        .putExtra("subjectId", model.subjectId)
                        .putExtra("name", model.gradeName)
                )
            }
        }

        container.manual.setOnClickListener {
            container.manual.isSelected = true
            container.auto.isSelected = false
            container.manual.setTextColor(0xFF055FFD.toInt())
            container.auto.setTextColor(0xFF666666.toInt())
            // Selection flags are set before this value is posted, because the observer rebuilds
            // rows only when manual is selected.
            model.refreshProblemType.value = true

            // Switching mode resets the difficulty and its label together, here to 0 with the
            // "all" label.
            model.difficulty = 0
            container.difficulty.content.text = "全部"
            refreshChapter()
        }
        container.auto.setOnClickListener {
            model.getRecommendPoint()
            container.manual.isSelected = false
            container.auto.isSelected = true
            container.manual.setTextColor(0xFF666666.toInt())
            container.auto.setTextColor(0xFF055FFD.toInt())
            val child = container.child
            // Manual rows are replaced by the single total-count view.
            child.removeAllViewsInLayout()
            child.addView(container.count)

            // Auto mode starts from difficulty 3, with its label set to match.
            model.difficulty = 3
            container.difficulty.content.text = "中档"
            refreshChapter()
        }

        container.difficulty.setOnClickListener {
            DifficultyDialog {
                // The dialog's id string is converted to Int for the model.
                model.difficulty = it.id.toInt()
                container.difficulty.content.text = it.des
            }.show(childFragmentManager)
        }

        container.sure.setOnClickListener {
            // Checks run in order: paper name, then chapter selection, then counts, and the first
            // failure shows a toast and stops.
            val paperName = container.input.content.text.toString().trim()
            if (paperName.isNullOrEmpty()) {
                ToasterUtils.info("请输入试卷名称")
                return@setOnClickListener
            }
            // Saving the trimmed name also fires the paperName observer, which writes it back into
            // the field.
            model.paperName.value = paperName

            if (chapter().isEmpty()) {
                ToasterUtils.info("请选择知识点")
                return@setOnClickListener
            }

            if (container.auto.isSelected) {
                val count = container.count.content.text.toString()
                if (count.isNullOrEmpty()) {
                    ToasterUtils.warning("请输入题数")
                    return@setOnClickListener
                }

                // createPaper rejects a total of 0, and otherwise model.check reports whether the
                // request may proceed.
                createPaper(count.toInt()) { total ->
                    model.check {
                        if (it) model.getSmartPaper(chapter(), total) { gotoPaper() }
                        else HintDialog(
                            text = "免费次数已经使用完毕，请前往VIP充值界面进行充值。",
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
            } else {
                // Each row counts as 0 when left empty but is still sent; for example, rows "3",
                // "", "2" give a total of 5 and three entries whose middle value is 0.
                val list = ArrayList<AIAdvancedPaper.StemType>()
                var count = 0
                container.child.apply {
                    for (i in 0 until childCount) {
                        val child = getChildAt(i)
                        if (child is ItemModeInputView) {
                            val content = child.content.text.toString().trim()
                            val value = if (content.isEmpty()) 0 else content.toInt()

                            count += value

                            list.add(AIAdvancedPaper.StemType(child.tag as String, value))
                        }
                    }
                }

                // When every row is empty the total is 0, so only the minimum-count toast appears.
                createPaper(count) {
                    model.check {
                        if (it) model.getAdvancedPaper(chapter(), list) { gotoPaper() }
                        else HintDialog(
                            text = "免费次数已经使用完毕，请前往VIP充值界面进行充值。",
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

        // After the model has initialised, the question-type rows are built, a default paper name
        // is requested and the labels are filled.
        model.init {
            model.refreshProblemType.value = true
            model.getPaperName()
            refreshSelect()
        }
    }

    override fun onResume() {
        super.onResume()
        // The weakness count is fetched again on every resume, so the hint card's visibility
        // follows changes made on other screens.
        model.getWeaknessesCount()
    }

    private fun refreshSelect() {
        container.select.apply {
            grade.content.text = model.gradeName
            subject.content.text = model.subjectName
        }
        refreshChapter()
    }

    private fun refreshChapter() {
        // Shows how many chapters the current mode holds; with 4 selected the label reads "已选4处".
        container.select.chapter.content.text =
            "已选" + chapter().size + "处"
    }

    private fun chapter(): ArrayList<String> {
        // Keeping two lists means switching modes restores each mode's own earlier selection.
        return if (container.manual.isSelected) model.manualChapter
        else model.autoChapter
    }

    private fun createPaper(count: Int, listener: (Int) -> Unit) {
        // Only a total of exactly zero is rejected here.
        when (count) {
            0 -> ToasterUtils.info("最少输入1题")
            else -> listener(count)
        }
    }

    private fun gotoPaper() {
        startActivity(
            Intent(
                requireActivity(),
                PrintPreviewActivity::class.java
            ).putExtra("ai", true).putExtra("name", model.paperName.value)
        )

        // After the preview opens, a new default paper name is requested for the next paper.
        model.getPaperName()
    }
}
