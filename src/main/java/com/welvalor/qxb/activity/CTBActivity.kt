/*
 * Shows a subject strip, two summary counters and a list of knowledge points, and opens
 * AnswerActivity for any of them. Choosing a subject, from the strip or the dropdown popup, stores
 * it in model.subjectId and model.subjectSelected and calls model.getAICTB. The aictbRefresh
 * observer then fills the counters and the list. Taps call model.getPaper, and the callback then
 * reads model.paper into the Intent. When AnswerActivity returns, the current subject is reloaded
 * so the counts stay current.
 */
package com.welvalor.qxb.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter38
import com.welvalor.qxb.adapter.SubjectAdapter7
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.CTBActivityContainer
import com.welvalor.qxb.dialog.SelectDialog2
import com.welvalor.qxb.model.CTBActivityModel
import com.welvalor.qxb.popup.subject.SubjectPopup

class CTBActivity : BaseActivity() {

    /**
     * Built lazily on first access, so the base class gets the same instance from getStatusBarView
     * and getContainer.
     */
    private val ctbContainer by lazy { CTBActivityContainer(this) }

    /**
     * Obtained through viewModels, so the model and its LiveData outlive configuration changes and
     * the observers below re-attach to the same data.
     */
    private val model by viewModels<CTBActivityModel>()

    override fun getStatusBarView(): View {
        return ctbContainer.statusBar
    }

    override fun getContainer(): View {
        return ctbContainer
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ctbContainer.back.setOnClickListener { onBackPressed() }
        ctbContainer.subjectMore.setOnClickListener {
            // Falls back to 0 while the strip has no SubjectAdapter7 yet, for example before
            // model.refresh has fired.
            val index = if (ctbContainer.subject.adapter is SubjectAdapter7) {
                (ctbContainer.subject.adapter as SubjectAdapter7).index
            } else {
                0
            }
            val popup = SubjectPopup(
                index,
                model.subject,
                this,
                indexListener = { index ->
                    if (ctbContainer.subject.adapter is SubjectAdapter7) {
                        (ctbContainer.subject.adapter as SubjectAdapter7).index = index
                        (ctbContainer.subject.adapter as SubjectAdapter7).notifyDataSetChanged()
                        // Scrolls the strip so the index picked in the popup is visible.
                        ctbContainer.subject.scrollToPosition((ctbContainer.subject.adapter as SubjectAdapter7).index)
                    }
                },
                contentListener = {
                    model.subjectId = it.id
                    model.subjectSelected = it
                    model.getAICTB(it.id)
                }
            )
            popup.showAsDropDown(ctbContainer.line)
        }
        model.refresh.observe(this) {
            setSubjectContent()
        }
        model.aictbRefresh.observe(this) {
            // A missing list shows 0 rather than an empty label.
            ctbContainer.xmct.content.text = (it.eliminateErrorList?.numbers ?: 0).toString()
            ctbContainer.qbct.content.text = (it.notEliminateErrorList?.numbers ?: 0).toString()
            val list = arrayListOf<Content>()
            // Null entries are still added, with an empty id, empty name and zero counts, so the
            // row count equals secList's size.
            it.secList?.forEach { item ->
                list.add(
                    Content(
                        item?.id ?: "",
                        0,
                        item?.idName ?: "",
                        (item?.numbers ?: 0).toString(),
                        parentIndex = item?.errorType ?: 0
                    )
                )
            }
            // Uses INVISIBLE rather than GONE for the placeholder, so it still takes up its space
            // when the list has rows.
            ctbContainer.empty.visibility = if (list.isNotEmpty()) View.INVISIBLE else View.VISIBLE
            // A new adapter is set on every refresh, so the list always matches the latest
            // aictbRefresh value.
            ctbContainer.KnowledgeContent.adapter = ContentAdapter38(list) {
                // the tapped knowledge point, shadowed below by the dialog's selected option
                val content = it
                // Inside this block the argument is the option picked in the dialog, so `it.des` is
                // its label and the tapped item must be read through `content`.
                val dialog2 = SelectDialog2 {
                    // The tapped row's errorType, carried in parentIndex, is passed as the paper
                    // type.
                    model.getPaper(
                        id = content.id,
                        type = content.parentIndex
                    ) {
                        if (it.des == "消灭错题") {
                            dtResult.launch(
                                Intent(mActivity, AnswerActivity::class.java)
                                    .putExtra("paper", model.paper)
                                    .putExtra("eliminateProblem", true)
                                    .putExtra("gradeId", model.gradeId)
                            )
                        } else if (it.des == "查看错题") {
                            dtResult.launch(
                                Intent(mActivity, AnswerActivity::class.java)
                                    .putExtra("paper", model.paper)
                                    .putExtra("preview", true)
                                    .putExtra("gradeId", model.gradeId)
                            )
                        }
                    }
                }
                dialog2.show(supportFragmentManager)
            }
        }

        // 消灭错题
        ctbContainer.xmct.setOnClickListener {
            // With no data loaded yet, the call still goes out with an empty id and type 0.
            val id = model.aictbRefresh.value?.eliminateErrorList?.id ?: ""
            val type = model.aictbRefresh.value?.eliminateErrorList?.errorType ?: 0
            // This counter skips the option dialog and always opens the paper in preview mode.
            model.getPaper(name = "已消灭错题", id = id, type = type) {
                dtResult.launch(
                    Intent(mActivity, AnswerActivity::class.java)
                        .putExtra("paper", model.paper)
                        .putExtra("preview", true)
                        .putExtra("gradeId", model.gradeId)
                )
            }
        }
        // 全部错题
        ctbContainer.qbct.setOnClickListener {
            val dialog2 = SelectDialog2 {
                // Read when an option is picked, not when the dialog opens, so the latest loaded
                // value is used.
                val notEliminateErrorList = model.aictbRefresh.value?.notEliminateErrorList
                val id = notEliminateErrorList?.id ?: ""
                val type = notEliminateErrorList?.errorType ?: 0
                model.getPaper(id = id, type = type) {
                    if (it.des == "消灭错题") {
                        dtResult.launch(
                            Intent(mActivity, AnswerActivity::class.java)
                                .putExtra("paper", model.paper)
                                .putExtra("eliminateProblem", true)
                                .putExtra("gradeId", model.gradeId)
                        )
                    } else if (it.des == "查看错题") {
                        dtResult.launch(
                            Intent(mActivity, AnswerActivity::class.java)
                                .putExtra("paper", model.paper)
                                .putExtra("preview", true)
                                .putExtra("gradeId", model.gradeId)
                        )
                    }
                }
            }
            dialog2.show(supportFragmentManager)
        }
        // Assigned during onCreate, because the Activity Result API requires registration before
        // the activity is started. The click handlers only launch it after onCreate returns, so
        // the lateinit field is set by then.
        dtResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                model.getAICTB(model.subjectId)
            }
        // Starts the first load. The subject strip is built whenever model.refresh fires.
        model.getContent()
    }

    lateinit var dtResult: ActivityResultLauncher<Intent>

    /**
     * Replacing the adapter discards the previous SubjectAdapter7, so its selected index resets to
     * whatever a new adapter starts with.
     */
    private fun setSubjectContent() {
        ctbContainer.subject.setAdapter(SubjectAdapter7(model.subject) {
            model.subjectId = it.id
            model.subjectSelected = it
            model.getAICTB(it.id)
        })
    }
}
