/*
 * Shows one problem as two Problem entries and sends edits back through the label model. When the
 * view is created, it copies the activity-scoped problem's counts, date and label ids into the
 * fragment-scoped label model. It then seeds the local model with two entries titled 原图 and 识别,
 * both built from the same parent data, and renders the selected one. The problem text is parsed
 * as JSON for a structured view, with plain text as the fallback, and the answer field is read and
 * written by its fixed child position inside container.label.answer. Saving first pulls the edited
 * answer into the selected entry, then builds an UpdateProblem in an IO coroutine; a later
 * addSuccess event closes the screen.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.ai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.bean.LabelConfig
import com.welvalor.qxb.extension.setHtml
import com.welvalor.qxb.fragment.BaseFragment
import com.welvalor.qxb.mmkv.labelConfig
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.problem.detail.adapter.bean.Problem
import com.welvalor.qxb.request.UpdateProblem
import com.welvalor.qxb.view.ProblemContentView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProblemAIFragment : BaseFragment() {
    /**
     * Built lazily from the activity, so onCreateView and every refresh method share the same
     * view; the first access must come after the fragment is attached, because requireActivity
     * throws otherwise.
     */
    val container by lazy { Container(requireActivity()) }

    /**
     * Fragment-scoped, so the problems list and selectedIndex survive a recreated view, and the
     * emptiness check in initContent stops the entries from being added twice.
     */
    private val model: Model by viewModels()
    /**
     * Also fragment-scoped; it holds the label ids and the picture paths and sizes, and it sends
     * the update request in both upload paths.
     */
    private val labelModel: com.welvalor.qxb.problem.detail.fragment.problem.label.Model by viewModels()
    /**
     * Shared with the activity; it supplies the loaded problem, its picture lists, the rotation
     * degrees and the grade, subject and stem ids.
     */
    private val parentModel: com.welvalor.qxb.problem.detail.Model by activityViewModels()

    /**
     * Returns the lazily built container rather than inflating a layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ) = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends the label model's current problem with its pictures. oldStemIsShow is always
        // 1; the answer and remark flags send 1 when the old picture is shown, otherwise 2.
        labelModel.uploadContent.observe(viewLifecycleOwner) {
            // Shadows the observed value: the request is built from labelModel.problem, whichever
            // Problem was last assigned to it, not from the emitted value.
            val it = labelModel.problem
            labelModel.updateProblem(
                UpdateProblem(
                    gradeId = parentModel.gradeId.ifEmpty { userGradeSelected?.id ?: "" },
                    stemId = parentModel.stemId,
                    stemTitle = it.problem,
                    stemImgPath = labelModel.contentPicture,
                    stemImgWidth = labelModel.contentWidth,
                    stemImgHeight = labelModel.contentHeight,
                    stemOldImgPath = labelModel.oldContentPicture,
                    stemOldImgWidth = labelModel.oldContentWidth,
                    stemOldImgHeight = labelModel.oldContentHeight,
                    oldStemIsShow = 1,
                    stemAnswer = it.answer,
                    answerImgPath = labelModel.answerPicture,
                    answerImgWidth = labelModel.answerWidth,
                    answerImgHeight = labelModel.answerHeight,
                    answerOldImgPath = labelModel.oldAnswerPicture,
                    answerOldImgWidth = labelModel.oldAnswerWidth,
                    answerOldImgHeight = labelModel.oldAnswerHeight,
                    oldAnswerIsShow = if (it.showOldAnswerPicture) 1 else 2,
                    remark = it.remark,
                    remarkImgPath = labelModel.remarkPicture,
                    remarkImgWidth = labelModel.remarkWidth,
                    remarkImgHeight = labelModel.remarkHeight,
                    remarkOldImgPath = labelModel.oldRemarkPicture,
                    remarkOldImgWidth = labelModel.oldRemarkWidth,
                    remarkOldImgHeight = labelModel.oldRemarkHeight,
                    oldRemarkIsShow = if (it.showOldRemarkPicture) 1 else 2,
                    subjectId = parentModel.subjectId.ifEmpty { labelModel.subjectId },
                    errorSourceId = labelModel.sourceId,
                    masterLevelId = labelModel.masteryId,
                    knowledgeId = labelModel.knowledgeId,
                    errorReasonId = labelModel.reasonId,
                    errorTypeId = labelModel.topicTypeId,
                    customId = labelModel.customId,
                    isShow = 2,
                )
            )
        }

        // A successful update ends the screen through the activity's back handling; when mActivity
        // is null, nothing happens.
        labelModel.addSuccess.observe(viewLifecycleOwner) {
            mActivity?.onBackPressed()
        }

        model.rotate.observe(viewLifecycleOwner) {
            // rotateCan works as a one-shot gate: only the first rotate event after it becomes
            // true redraws the problem, and clearing it here makes later events do nothing until
            // it is set again.
            if (model.rotateCan) {
                model.rotateCan = false
                refreshProblem()
            }
        }

        // Runs after the observers are registered; initContent reads only current values.
        initContent()
    }

    private fun initContent() {
        // The whole block is skipped when the activity has no problem yet, and the label model ids
        // then stay unchanged.
        parentModel.problem.value?.let { problem ->
            container.problem.dccs.text = "答错${problem.wrongNum}次"
            container.problem.ddcs.text = "答对${problem.rightNum}次"
            // createTime is split on the first space and only the date part is kept, with dashes
            // turned into dots, so a value shaped yyyy-MM-dd HH:mm:ss shows as yyyy.MM.dd; a null
            // or empty value leaves the date view as it was.
            problem.createTime?.let {
                if (it.isNotEmpty()) {
                    container.problem.date.text = it.split(" ")[0].replace("-", ".")
                }
            }

            // Null ids become empty strings so that the label model receives no nulls; reasonId is
            // filled from the problem's errorReason field.
            with(labelModel) {
                this.subjectId = problem.subjectId ?: ""
                this.subjectName = parentModel.subjectName
                this.sourceId = problem.sourceId ?: ""
                this.masteryId = problem.masterLevelId ?: ""
                this.knowledgeId = problem.knowledgeId ?: ""
                this.reasonId = problem.errorReason ?: ""
                this.topicTypeId = problem.errorTypeId ?: ""
                this.customId = problem.customId ?: ""
            }
            // init and checkLabel run after the ids are copied, and checkLabel also runs after
            // labelConfig is set, using a default LabelConfig when none is stored.
            labelModel.init()
            labelModel.labelConfig = labelConfig ?: LabelConfig(arrayListOf(8, 8, 8, 8))
            labelModel.checkLabel()
        }

        // The list lives in the view model, so on a recreated view the existing entries, including
        // any edited answers, are kept rather than rebuilt.
        if (model.problems.isEmpty()) {
            // Entries 0 and 1 are built from identical parent data and differ only in index and
            // title; each old-picture flag is true only when the stored value is exactly the
            // string "1".
            Problem(
                index = 0,
                isLike = 0,
                secId = "",
                title = "原图",
                problem = parentModel.problem.value?.stemTitle ?: "",
                problemPath = parentModel.titlePaths,
                problemPicture = parentModel.titlePictures,
                oldProblemPath = parentModel.oldTitlePaths,
                oldProblemPicture = parentModel.oldTitlePictures,
                showOldProblemPicture = parentModel.problem.value?.oldStemIsShow == "1",
                answer = parentModel.problem.value?.stemAnswer ?: "",
                answerPath = parentModel.answerPaths,
                answerPicture = parentModel.answerPictures,
                oldAnswerPath = parentModel.oldAnswerPaths,
                oldAnswerPicture = parentModel.oldAnswerPictures,
                showOldAnswerPicture = parentModel.problem.value?.oldAnswerIsShow == "1",
                remark = parentModel.problem.value?.remark ?: "",
                remarkPath = parentModel.remarkPaths,
                remarkPicture = parentModel.remarkPictures,
                oldRemarkPath = parentModel.oldRemarkPaths,
                oldRemarkPicture = parentModel.oldRemarkPictures,
                showOldRemarkPicture = parentModel.problem.value?.oldRemarkIsShow == "1"
            ).apply {
                // The rotation degrees are not constructor parameters, so they are copied in after
                // construction and before the entry is added.
                this.degree = parentModel.degree
                this.degreeAnswer = parentModel.degreeAnswer
                this.degreeRemark = parentModel.degreeRemark
                model.problems.add(this)
            }

            Problem(
                index = 1,
                isLike = 0,
                secId = "",
                title = "识别",
                problem = parentModel.problem.value?.stemTitle ?: "",
                problemPath = parentModel.titlePaths,
                problemPicture = parentModel.titlePictures,
                oldProblemPath = parentModel.oldTitlePaths,
                oldProblemPicture = parentModel.oldTitlePictures,
                showOldProblemPicture = parentModel.problem.value?.oldStemIsShow == "1",
                answer = parentModel.problem.value?.stemAnswer ?: "",
                answerPath = parentModel.answerPaths,
                answerPicture = parentModel.answerPictures,
                oldAnswerPath = parentModel.oldAnswerPaths,
                oldAnswerPicture = parentModel.oldAnswerPictures,
                showOldAnswerPicture = parentModel.problem.value?.oldAnswerIsShow == "1",
                remark = parentModel.problem.value?.remark ?: "",
                remarkPath = parentModel.remarkPaths,
                remarkPicture = parentModel.remarkPictures,
                oldRemarkPath = parentModel.oldRemarkPaths,
                oldRemarkPicture = parentModel.oldRemarkPictures,
                showOldRemarkPicture = parentModel.problem.value?.oldRemarkIsShow == "1"
            ).apply {
                this.degree = parentModel.degree
                this.degreeAnswer = parentModel.degreeAnswer
                this.degreeRemark = parentModel.degreeRemark
                model.problems.add(this)
            }
        }

        // Both renders index model.problems[model.selectedIndex], which relies on the list being
        // filled by the block above whenever it was empty.
        refreshProblem()
        refreshAnswer()
    }

    /**
     * Redraws only the problem text and leaves the answer field as it is.
     */
    private fun refreshSource() {
        refreshProblem()
    }

    /**
     * Tries the selected entry's text as JSON for the structured ProblemContentView; any exception
     * from parsing or setInfo switches to the plain text view, so afterwards only one of the two
     * views is visible.
     */
    private fun refreshProblem() {
        try {
            with(container.problem) {
                this.text.isVisible = false
                this.problem.isVisible = true
                this.problem.setInfo(GsonUtils.fromJson(
                    model.problems[model.selectedIndex].problem,
                    object : TypeToken<ProblemContentView.Problem>() {}.type
                ))
            }
        } catch (e: Exception) {
            with(container.problem) {
                this.problem.isVisible = false
                this.text.isVisible = true
                this.text.setText2(model.problems[model.selectedIndex].problem)
            }
        }
    }

    /**
     * Copies the answer field back into the selected Problem, reaching it by position: child 1 of
     * container.label.answer, then that child's child 0. If either view is not the expected type,
     * nothing is stored.
     */
    fun refreshProblemData() {
        (container.label.answer[1] as? LinearLayoutCompat)?.let {
            (it[0] as? AppCompatEditText)?.let { editView ->
                model.problems[model.selectedIndex].answer = editView.text.toString()
            }
        }
    }

    /**
     * The inverse of refreshProblemData: it fills the same field from the selected entry, clearing
     * it and showing a hint when the answer is blank, and otherwise rendering the answer through
     * setHtml.
     */
    private fun refreshAnswer() {
        val problem = model.problems[model.selectedIndex]
        (container.label.answer[1] as? LinearLayoutCompat)?.let {
            (it[0] as? AppCompatEditText)?.run {
                if (problem.answer.isBlank()) { setText(""); hint = "输入参考答案..." }
                else setHtml(problem.answer)
            }
        }
    }

    /**
     * time is a delay in milliseconds before the request is built; with the default of 0, the
     * request goes out right away.
     */
    fun save(time: Long = 0L) {
        // Reads the view before the coroutine starts, so the answer typed so far is already in the
        // model when the request is built off the main thread.
        refreshProblemData()

        // GlobalScope is not tied to the fragment's lifecycle, so the delayed request still runs
        // after the view or the fragment is destroyed.
        GlobalScope.launch(Dispatchers.IO) {
            delay(time)

            // Assigned first because problem inside the apply block below resolves to
            // labelModel.problem, so the request carries the selected entry's text, answer, remark
            // and old-picture flags.
            labelModel.problem = model.problems[model.selectedIndex]
            labelModel.apply {
                // Same shape as the request in the uploadContent observer, except that
                // errorSourceId is a fixed string rather than labelModel.sourceId.
                updateProblem(
                    UpdateProblem(
                        gradeId = parentModel.gradeId.ifEmpty { userGradeSelected?.id ?: "" },
                        stemId = parentModel.stemId,
                        stemTitle = problem.problem,
                        stemImgPath = contentPicture,
                        stemImgWidth = contentWidth,
                        stemImgHeight = contentHeight,
                        stemOldImgPath = oldContentPicture,
                        stemOldImgWidth = oldContentWidth,
                        stemOldImgHeight = oldContentHeight,
                        oldStemIsShow = 1,
                        stemAnswer = problem.answer,
                        answerImgPath = answerPicture,
                        answerImgWidth = answerWidth,
                        answerImgHeight = answerHeight,
                        answerOldImgPath = oldAnswerPicture,
                        answerOldImgWidth = oldAnswerWidth,
                        answerOldImgHeight = oldAnswerHeight,
                        oldAnswerIsShow = if (problem.showOldAnswerPicture) 1 else 2,
                        remark = problem.remark,
                        remarkImgPath = remarkPicture,
                        remarkImgWidth = remarkWidth,
                        remarkImgHeight = remarkHeight,
                        remarkOldImgPath = oldRemarkPicture,
                        remarkOldImgWidth = oldRemarkWidth,
                        remarkOldImgHeight = oldRemarkHeight,
                        oldRemarkIsShow = if (problem.showOldRemarkPicture) 1 else 2,
                        subjectId = parentModel.subjectId.ifEmpty { labelModel.subjectId },
                        errorSourceId = "7aae732a627340a688a02ce331111111",
                        masterLevelId = masteryId,
                        knowledgeId = knowledgeId,
                        errorReasonId = reasonId,
                        errorTypeId = topicTypeId,
                        customId = customId,
                        isShow = 2,
                    )
                )
            }
        }
    }
}
