/*
 * Lets the user pick a grade and subject, shows the content the view model loads, and opens a
 * problem screen with the chosen knowledge points. The view is a lazily built container. Observers
 * on the model's paperName, contentSuccess and save data update the grade selector, the content
 * list and navigation. Dialog picks are written back into the model, which is then asked for new
 * recommendations. model.init runs the first load and then fills the selector labels.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.activity.PrintPreviewActivity
import com.welvalor.qxb.activity.ProblemActivity
import com.welvalor.qxb.adapter.ContentAdapter20
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.ManualFragmentContainer
import com.welvalor.qxb.dialog.GradeDialog
import com.welvalor.qxb.dialog.SubjectDialog
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.model.LearningFragmentChildsModel
import java.io.Serializable

class ManualFragment : BaseFragment() {
    /**
     * Lazy creation means every call to onCreateView returns this same container instance.
     */
    private val container by lazy {
        ManualFragmentContainer(requireActivity())
    }
    internal val model: LearningFragmentChildsModel by viewModels()
    override fun getBaseModel(): CoreModel = model

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.paperName.observe(viewLifecycleOwner) {
            // contains is a substring test on one joined string, so any subjectName found in it,
            // such as either listed name, hides the grade selector unless review mode is on.
            if ("语文,英语".contains(model.subjectName) && !reviewMode) {
                container.select.grade.visibility = View.GONE
            } else {
                container.select.grade.visibility = View.VISIBLE
                container.select.grade.name.setRequestLayoutText(model.gradeName)
            }
        }
        model.contentSuccess.observe(viewLifecycleOwner) {
            // A new adapter is built each time content arrives, with an empty item callback.
            container.content.adapter = ContentAdapter20(model.content) {}
        }
        model.save.observe(viewLifecycleOwner) {
            startActivity(
                Intent(requireActivity(), ProblemActivity::class.java)
                    .putExtra("gradeId", model.gradeId)
                    .putExtra("subjectId", model.subjectId)
                    .putExtra("subjectName", model.subjectName)
                    .putExtra("knowledgePointId", model.knowledgePointId as Serializable)
                    .putExtra("knowledgePointName", model.knowledgePointName as Serializable)
            )
        }
        container.select.grade.setOnClickListener {
            GradeDialog(
                model.gradeId
            ) {
                // Only a different grade resets state. educationId comes from the userGrade entry
                // at parentIndex and falls back to an empty string when that entry is missing.
                if (it.id != model.gradeId) {
                    model.educationId = userGrade?.get(it.parentIndex)?.id ?: ""
                    model.gradeId = it.id
                    model.gradeName = it.des
                    // Knowledge points chosen for the old grade are cleared before recommendations
                    // are requested for the new one.
                    chapter.clear()
                    container.select.grade.name.setRequestLayoutText(model.gradeName)
                    model.getRecommendPoint()
                }
            }.show(childFragmentManager)
        }
        container.select.subject.setOnClickListener {
            SubjectDialog(model.subjectId) {
                if (it.id != model.subjectId) {
                    model.subjectId = it.id
                    model.subjectName = it.des
                    // Refreshing the paper name triggers the paperName observer, which reapplies
                    // the grade-selector visibility for the new subject.
                    model.getPaperName()
                    chapter.clear()
                    container.select.subject.name.setRequestLayoutText(model.subjectName)
                    model.getRecommendPoint()
                }
            }.show(childFragmentManager)
        }
        container.select.gradeHint
        container.select.knowledgeButton.setOnClickListener {
            model.randomRecommendPoint()
        }
        container.sure.setOnClickListener {
            model.save()
        }
        // The callback passed to init requests recommendations and the paper name, then writes the
        // stored grade and subject names into the selectors.
        model.init {
            model.getRecommendPoint()
            model.getPaperName()
            refreshSelect()
        }
    }

    private fun refreshSelect() {
        container.select.run {
            grade.name.setRequestLayoutText(model.gradeName)
            subject.name.setRequestLayoutText(model.subjectName)
        }
    }

    /**
     * This returns the model's own collection, so chapter.clear() empties the model's knowledge
     * points.
     */
    internal val chapter get() = model.knowledgePointId

    private fun createPaper(amount: Int, action: (Int) -> Unit) {
        // Zero only shows a toast; any other amount, negatives included, is passed to action.
        if (amount == 0) ToasterUtils.info("最少输入1题") else action(amount)
    }

    private fun gotoPaper() {
        startActivity(
            Intent(requireActivity(), PrintPreviewActivity::class.java)
                .putExtra("ai", true)
                .putExtra("name", model.paperName.value)
        )
        // A fresh paper name is requested after the preview is launched with the current one.
        model.getPaperName()
    }

    private fun refreshRecommendPoint() {
        if (model.knowledgePointId.isEmpty()) {
            // The confirm button is drawn lighter while no knowledge point is selected and darker
            // once one is.
            container.sure.backgroundPaint.color = 0xFF80B2FF.toInt()
        } else {
            container.sure.backgroundPaint.color = 0xFF055FFD.toInt()
        }
    }
}
