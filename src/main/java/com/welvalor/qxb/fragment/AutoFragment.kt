/*
 * Drives a screen where the user picks a grade and subject, gets recommended knowledge points and
 * generates a paper. All state lives in a fragment-scoped LearningFragmentChildsModel. Click
 * handlers write ids and names into it and call its loaders, and LiveData observers redraw the
 * grade row and point list and open ProblemActivity on each save result. onViewCreated registers
 * observers, then listeners, then calls model.init.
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
import com.welvalor.qxb.container.AutoFragmentContainer
import com.welvalor.qxb.dialog.GradeDialog
import com.welvalor.qxb.dialog.SubjectDialog
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.mmkv.getReviewMode
import com.welvalor.qxb.mmkv.getUserGrade
import com.welvalor.qxb.model.LearningFragmentChildsModel

class AutoFragment : BaseFragment() {

	private val container by lazy { AutoFragmentContainer(requireActivity()) }
	override fun getBaseModel(): CoreModel = model
	internal val model by viewModels<LearningFragmentChildsModel>()
	override fun onCreateView(
		inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
	) = container

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		//试卷名
		model.paperName.observe(viewLifecycleOwner) {
			// The grade row is hidden only when the subject name occurs in the literal subject
			// string and review mode is off; otherwise it is shown with the current grade name.
			when {
				"语文,英语".contains(model.subjectName) && !getReviewMode() -> container.select.grade.visibility = View.GONE
				else -> {
					container.select.grade.visibility = View.VISIBLE
					container.select.grade.name setRequestLayoutText model.gradeName
				}
			}
		}
		//知识点列表
		model.contentSuccess.observe(viewLifecycleOwner) {
			container.content.adapter = ContentAdapter20(model.content) {

			}
		}
		//生成试卷
		model.save.observe(viewLifecycleOwner) {
			startActivity(
				Intent(requireActivity(), ProblemActivity::class.java)
					.putExtra("gradeId", model.gradeId)
					.putExtra("subjectId", model.subjectId)
					.putExtra("subjectName", model.subjectName)
					.putExtra("knowledgePointId", model.knowledgePointId)
					.putExtra("knowledgePointName", model.knowledgePointName)
			)
		}

		container.select.apply {
			//年级
			grade.setOnClickListener {
				GradeDialog(model.gradeId) {
					// Re-picking the current grade returns early, so nothing is cleared or
					// reloaded.
					when (it.id == model.gradeId) {
						true -> return@GradeDialog
						else -> {
							//更新id和name
							model.educationId = getUserGrade()?.get(it.parentIndex)?.id ?: ""
							// The new ids are set before the selection is cleared and points are
							// requested, so the reload uses the new grade.
							model.gradeId = it.id
							model.gradeName = it.des
							//清空选中的知识点
							chapter.clear()
							//更新界面
							grade.name setRequestLayoutText model.gradeName
							//获取知识点
							model.getRecommendPoint()
						}
					}
				}.show(childFragmentManager)
			}
			//科目
			subject.setOnClickListener {
				SubjectDialog(model.subjectId) {
					// A new subject also refreshes the paper name, which reruns the grade-row
					// check above.
					if (it.id == model.subjectId) return@SubjectDialog
					//科目id
					model.subjectId = it.id
					model.subjectName = it.des
					//试卷标题
					model.getPaperName()
					//清空选中的知识点
					chapter.clear()
					//更新界面
					subject.name setRequestLayoutText model.subjectName
					//获取知识点
					model.getRecommendPoint()
				}.show(childFragmentManager)
			}

			gradeHint
		}

		container.select.knowledgeButton.setOnClickListener {
			model.randomRecommendPoint()
		}

		container.sure.setOnClickListener {
			model.save()
		}

		//科目年级接口获取知识点列表
		model.init {
			model.getRecommendPoint()
			model.getPaperName()
			refreshSelect()
		}
	}

	private fun refreshSelect() = container.select.apply {
		this.grade.name setRequestLayoutText model.gradeName
		this.subject.name setRequestLayoutText model.subjectName
	}

	internal val chapter get() = model.knowledgePointId

	/**
	 * A count of 0 only shows a toast; any other value, e.g. 3, goes straight to listener.
	 */
	private fun createPaper(count: Int, listener: (Int) -> Unit) {
		if (count == 0) ToasterUtils.info("最少输入1题") else listener(count)
	}

	private fun gotoPaper() {
		// Passes ai=true and the current paper name, then asks the model for the paper name again.
		startActivity(
			Intent(mActivity, PrintPreviewActivity::class.java).putExtra("ai", true)
				.putExtra("name", model.paperName.value)
		)
		model.getPaperName()
	}

	private fun refreshRecommendPoint() {
		// The confirm button uses the first color while no knowledge point is selected and the
		// second once one is.
		if (model.knowledgePointId.isEmpty()) {
			container.sure.backgroundPaint.color = 0xFF80B2FF.toInt()
		} else {
			container.sure.backgroundPaint.color = 0xFF055FFD.toInt()
		}
	}

}
