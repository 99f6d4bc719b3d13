/*
 * Shows a list of collected questions in one of two modes: an unfiltered list, requested as mode
 * 0, and a list filtered by grade and subject, requested as mode 1. Intent extras seed the model's
 * filter fields. `getContent` triggers `refresh`, which builds the subject strip and grade label.
 * Each `getAIWDSC` call ends in `aiwdscRefresh`, which rebuilds the question list. Every filter
 * control writes its choice into the model and then calls `getAIWDSC` again, and the grade label's
 * `isEnabled` flag records whether the grade filter applies.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.SubjectAdapter7
import com.welvalor.qxb.adapter.WDSCActivityAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper6
import com.welvalor.qxb.container.WDSCActivityContainer
import com.welvalor.qxb.dialog.SelectGradeDialog2
import com.welvalor.qxb.model.WDSCActivityModel
import com.welvalor.qxb.popup.subject.SubjectPopup
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

class WDSCActivity : BaseActivity() {

    private val wdscContainer by lazy { WDSCActivityContainer(this) }

    override fun getStatusBarView() = wdscContainer.statusBar

    override fun getContainer(): View = wdscContainer

    private val model by viewModels<WDSCActivityModel>()

    override fun getBaseModel() = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings, so these fields are never null; an empty gradeId is
        // also what the `all` toggle sends to drop the grade filter.
        model.educationId = intent.getStringExtra("educationId") ?: ""
        model.gradeId = intent.getStringExtra("gradeId") ?: ""
        model.gradeName = intent.getStringExtra("gradeName") ?: ""
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""

        wdscContainer.back.setOnClickListener {
            onBackPressed()
        }

        wdscContainer.subjectMore.setOnClickListener {
            // The popup opens on whichever chip the strip has highlighted, or on 0 if `refresh`
            // has not yet installed a `SubjectAdapter7`.
            val i =
                    if (wdscContainer.subject.adapter is SubjectAdapter7) (wdscContainer.subject.adapter as SubjectAdapter7).index else 0
            // The first callback moves the strip's highlight to the index picked in the popup and
            // scrolls to it. The second callback applies the picked subject as the filter.
            SubjectPopup(i, model.subject, this, null, {
                if (wdscContainer.subject.adapter is SubjectAdapter7) {
                    val adapter = wdscContainer.subject.adapter as SubjectAdapter7
                    adapter.index = it
                    adapter.notifyDataSetChanged()
                    wdscContainer.subject.scrollToPosition(adapter.index)
                }
            }, {
                model.subjectId = it.id
                model.subjectSelected = it
                // The grade is sent only while the grade label is enabled; after `all` disables
                // it, "" is sent instead, for example `getAIWDSC(1, "", subjectId)`.
                model.getAIWDSC(1, if (wdscContainer.grade.content.isEnabled) model.gradeId else "", model.subjectId)
            }).showAsDropDown(wdscContainer.line)
        }

        // Each emission replaces the subject adapter with a fresh one built from `model.subject`.
        model.refresh.observe(this) {
            setSubjectContent()
            wdscContainer.grade.content.text = model.gradeName
        }

        model.aiwdscRefresh.observe(this) {
            // The empty view shows when the list is null or empty; INVISIBLE keeps its layout
            // space. When the list is null, the existing list adapter is left in place.
            wdscContainer.empty.visibility =
                    if (it.list?.isNotEmpty() == true) View.INVISIBLE else View.VISIBLE
            if (it.list != null)
                wdscContainer.KnowledgeContent.adapter = WDSCActivityAdapter(it.list.toMutableList(), {}, { k ->
                    val paper = Paper6().apply {
                        name = "收藏"
                        val problem = Paper6.ProblemsBean(
                            k.id ?: "",
                            stemTitle = k.stemTitle ?: "",
                            stemAnswer = k.stemAnswer ?: "",
                            stemAnswerWays = k.stemAnswerWays ?: ""
                        )
                        (problems as ArrayList<Paper6.ProblemsBean>).add(problem)
                    }
                    startActivity(
                        Intent(mActivity, AnswerActivity::class.java).putExtra("paper", paper)
                            .putExtra("preview", true).putExtra("gradeId", model.gradeId)
                    )
                })
        }

        wdscContainer.switch.run {
            // This tab hides every filter control and requests the unfiltered mode 0 list.
            zxsc.setOnClickListener {
                selectedZXSC()
                wdscContainer.run {
                    subject.visibility = View.GONE
                    subjectMore.visibility = View.GONE
                    grade.visibility = View.GONE
                    all.visibility = View.GONE
                    model.getAIWDSC(0, null, null)
                }
            }
            // This tab shows the filters again and reapplies the stored grade and subject.
            scfl.setOnClickListener {
                selectedSCFL()
                wdscContainer.run {
                    subject.visibility = View.VISIBLE
                    subjectMore.visibility = View.VISIBLE
                    grade.visibility = View.VISIBLE
                    all.visibility = View.VISIBLE
                    model.getAIWDSC(1, model.gradeId, model.subjectId)
                }
            }
        }

        wdscContainer.grade.content.setOnClickListener {
            SelectGradeDialog2("") {
                // Only the first entry of the picked grade's `childs` is used; if `childs` is
                // null, the id and name become "".
                model.gradeId = it.childs?.get(0)?.id ?: ""
                model.gradeName = it.childs?.get(0)?.des ?: ""
                model.gradeSelected = it.childs?.get(0)
                wdscContainer.grade.content.text = model.gradeName
                model.getAIWDSC(1, model.gradeId, model.subjectId)
            }.show(supportFragmentManager)
        }

        wdscContainer.all.setOnClickListener {
            // When `select()` returns true, the grade label is dimmed and disabled and the grade
            // filter is dropped; otherwise the stored grade is restored and applied.
            if (wdscContainer.all.select()) {
                wdscContainer.all.text = "取消"
                wdscContainer.grade.content.alpha = 0.5f
                wdscContainer.grade.content.isEnabled = false
                model.getAIWDSC(1, "", model.subjectId)
            } else {
                wdscContainer.all.text = "显示全部"
                wdscContainer.grade.content.alpha = 1f
                wdscContainer.grade.content.isEnabled = true
                model.getAIWDSC(1, model.gradeId, model.subjectId)
            }
        }

        model.getContent()

        // The first list request matches the zxsc tab's call, so the screen opens on the
        // unfiltered list.
        model.getAIWDSC(0, null, null)
    }

    private fun setSubjectContent() {
        wdscContainer.subject.adapter = SubjectAdapter7(model.subject) {
            model.subjectId = it.id
            model.subjectName = it.des
            model.subjectSelected = it
            model.getAIWDSC(1, if (wdscContainer.grade.content.isEnabled) model.gradeId else "", model.subjectId)
        }
    }

    /**
     * Styles zxsc as active and scfl as inactive; `selectedSCFL` below mirrors it exactly, with
     * only zxsc's `isSelected` being set.
     */
    private fun selectedZXSC() {
        wdscContainer.switch.zxsc.isSelected = true
        wdscContainer.switch.zxsc.setTextColor(Color.BLACK)
        wdscContainer.switch.zxsc.background = RoundRectDrawable(Color.WHITE, 8f.dp)
        wdscContainer.switch.scfl.setTextColor(0xff999999.toInt())
        wdscContainer.switch.scfl.background = RoundRectDrawable(0xffE9E9E9.toInt(), 8f.dp)
    }

    private fun selectedSCFL() {
        wdscContainer.switch.zxsc.isSelected = false
        wdscContainer.switch.zxsc.setTextColor(0xff999999.toInt())
        wdscContainer.switch.zxsc.background = RoundRectDrawable(0xffE9E9E9.toInt(), 8f.dp)
        wdscContainer.switch.scfl.setTextColor(Color.BLACK)
        wdscContainer.switch.scfl.background = RoundRectDrawable(Color.WHITE, 8f.dp)
    }

}
