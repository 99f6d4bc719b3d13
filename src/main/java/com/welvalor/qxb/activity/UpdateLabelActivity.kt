package com.welvalor.qxb.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.adapter.UpdateLabelActivityAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.UpdateLabelActivityContainer
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.model.UpdateLabelActivityModel

class UpdateLabelActivity : BaseActivity() {

    private val uiContainer: UpdateLabelActivityContainer by lazy {
        UpdateLabelActivityContainer(this)
    }

    val model: UpdateLabelActivityModel by viewModels()

    var title: String = ""
    var titlePicture: String = ""

    var answer: String = ""
    var answerPicture: String = ""

    var remark: String = ""
    var remarkPicture: String = ""

    private lateinit var gradeResult: ActivityResultLauncher<Intent>

    private lateinit var subjectResult: ActivityResultLauncher<Intent>

    private lateinit var sourceResult: ActivityResultLauncher<Intent>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty list and empty strings. They must be set before
        // model.init().
        model.problemIds = intent.getStringArrayListExtra("problemIds") ?: arrayListOf()
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""
        model.init()
        uiContainer.back.setOnClickListener {
            onBackPressed()
        }
        (uiContainer.grade.get(1) as? RecyclerView)?.let {
            it.layoutManager = FlexboxLayoutManager(mActivity)
            it.adapter = gradeAdapter
        }
        (uiContainer.subject.get(1) as? RecyclerView)?.let {
            it.layoutManager = FlexboxLayoutManager(mActivity)
            it.adapter = subjectAdapter
        }
        (uiContainer.source.get(1) as? RecyclerView)?.let {
            it.layoutManager = FlexboxLayoutManager(mActivity)
            it.adapter = sourceAdapter
        }
        (uiContainer.mastery.get(1) as? RecyclerView)?.let {
            it.layoutManager = FlexboxLayoutManager(mActivity)
            it.adapter = masteryAdapter
        }
        // Each list is changed in place before its flag is set, so these observers only redraw.
        model.gradeSuccess.observe(this) {
            gradeAdapter.notifyDataSetChanged()
        }
        model.subjectSuccess.observe(this) {
            subjectAdapter.notifyDataSetChanged()
        }
        model.sourceSuccess.observe(this) {
            sourceAdapter.notifyDataSetChanged()
        }
        model.masterySuccess.observe(this) {
            masteryAdapter.notifyDataSetChanged()
        }
        model.updateProblemLabel.observe(this) {
            setResult(Activity.RESULT_CANCELED, Intent().putExtra("refresh", true))
            ToasterUtils.success("更新成功")
            onBackPressed()
        }
        // Result launchers must be registered during onCreate, before the activity starts. The
        // lazy adapters only use them later, on click.
        gradeResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val id = result.data?.getStringExtra("id") ?: ""
            val des = result.data?.getStringExtra("des") ?: ""
            // An empty id means the picker returned nothing usable, so the current grade is kept.
            if (id.isEmpty()) {
                return@registerForActivityResult
            }
            if (id != model.gradeId) {
                model.gradeId = id
                // Drops the entry just before the last one, when there is one, then puts the
                // picked grade at the front, so the list keeps its last entry. For example, [A, B,
                // C, 切换] becomes [new, A, B, 切换]; with a single entry the list grows by one.
                if (model.grade.size >= 2) model.grade.removeAt(model.grade.size - 2)
                model.grade.add(0, Content(id, 0, des, "", true, false, 0, 0, "", "", "", null))
                model.gradeSuccess.value = true
            }
        }
        subjectResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val id = result.data?.getStringExtra("id") ?: ""
            val des = result.data?.getStringExtra("des") ?: ""
            // An empty id means the picker returned nothing usable, so the current subject is kept.
            if (id.isEmpty()) {
                return@registerForActivityResult
            }
            if (id != model.subjectId) {
                model.subjectId = id
                model.subjectName = des
                // stays true when the picked subject is not among the shown labels
                var isMore = true
                model.subject.forEach {
                    if (id == it.id) {
                        it.isSelected = true
                        isMore = false
                    } else {
                        it.isSelected = false
                    }
                }
                // The picked subject is not among the shown labels. It replaces the second-to-last
                // label and goes to the front, as with grades, for example [A, B, C, 更多] to [new,
                // A, B, 更多]. A one-entry list (only "更多", with no subject flagged) only gains
                // the new entry.
                if (isMore) {
                    if (model.subject.size >= 2) model.subject.removeAt(model.subject.size - 2)
                    model.subject.add(0, Content(id, 0, des, "", true, false, 0, 0, "", "", "", null))
                }
                model.subjectSuccess.value = true
                model.checkLabel()
            }
        }
        sourceResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val id = result.data?.getStringExtra("id") ?: ""
            val des = result.data?.getStringExtra("des") ?: ""
            // An empty id means the picker returned nothing usable, so the current source is kept.
            if (id.isEmpty()) {
                return@registerForActivityResult
            }
            if (id != model.sourceId) {
                model.sourceId = id
                // stays true when the picked source is not among the shown labels
                var isMore = true
                model.source.forEach {
                    if (id == it.id) {
                        it.isSelected = true
                        isMore = false
                    } else {
                        it.isSelected = false
                    }
                }
                // The picked source is not among the shown labels. It replaces the second-to-last
                // label and goes to the front, so the last label and the list length stay the
                // same. A one-entry list (only "更多", with no source labels) only gains the new
                // entry.
                if (isMore) {
                    if (model.source.size >= 2) model.source.removeAt(model.source.size - 2)
                    model.source.add(0, Content(id, 0, des, "", true, false, 0, 0, "", "", "", null))
                }
                model.sourceSuccess.value = true
            }
        }
        uiContainer.sure.setOnClickListener {
            // A source is required before saving. Subject and mastery are not checked here.
            if (model.sourceId.isEmpty()) {
                "请选择错题来源".toastWarning()
                return@setOnClickListener
            }
            model.updateProblemLabel()
        }
        // Runs once at startup. It runs again whenever the subject changes.
        model.checkLabel()
    }

    override fun getStatusBarView(): View {
        return uiContainer.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return uiContainer
    }

    private val gradeAdapter by lazy {
        UpdateLabelActivityAdapter(model.grade, object : UpdateLabelActivityAdapter.Listener {
            override fun onLabelClick(label: Content) {
                // Only the label whose text is "切换" opens the grade picker. Clicking any other
                // grade label does nothing.
                if (label.des == "切换") {
                    gradeResult.launch(GradeActivity.getIntent(mActivity, id = model.gradeId))
                }
            }
        })
    }

    private val subjectAdapter by lazy {
        UpdateLabelActivityAdapter(model.subject, object : UpdateLabelActivityAdapter.Listener {
            override fun onLabelClick(label: Content) {
                // The "更多" label opens the full subject list. Any other label is selected here,
                // and the rest are cleared.
                if (label.des == "更多") {
                    subjectResult.launch(
                        Intent(mActivity, SubjectActivity::class.java)
                            .putExtra("id", model.subjectId)
                            .putExtra("allSubject", true)
                    )
                } else {
                    model.subjectId = label.id
                    model.subjectName = label.des
                    model.subject.forEach {
                        it.isSelected = it.id == label.id
                    }
                    model.subjectSuccess.value = true
                    model.checkLabel()
                }
            }
        })
    }

    private val sourceAdapter by lazy {
        UpdateLabelActivityAdapter(model.source, object : UpdateLabelActivityAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "更多") {
                    sourceResult.launch(
                        Intent(mActivity, SourceActivity2::class.java)
                            .putExtra("id", model.sourceId)
                            .putExtra("subjectId", model.subjectId)
                    )
                } else {
                    model.sourceId = label.id
                    model.source.forEach {
                        it.isSelected = it.id == label.id
                    }
                    model.sourceSuccess.value = true
                }
            }
        })
    }

    private val masteryAdapter by lazy {
        UpdateLabelActivityAdapter(model.mastery, object : UpdateLabelActivityAdapter.Listener {
            override fun onLabelClick(label: Content) {
                model.masteryId = label.id
                model.mastery.forEach {
                    it.isSelected = it.id == label.id
                }
                model.masterySuccess.value = true
            }
        })
    }
}
