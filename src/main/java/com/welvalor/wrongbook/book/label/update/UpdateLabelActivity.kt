/*
 * Lets the user change the grade, subject, source and mastery labels of the problems whose ids
 * arrive in the intent, then submit the change. Each of the four label lists in the model is shown
 * in a Flexbox RecyclerView through its own LabelAdapter. A tap on a plain label updates the
 * model's id and selected flags directly. A "更多" or "切换" label opens a picker screen, and that
 * screen's result is merged back into the list. Every change sets the matching LiveData flag,
 * whose observer redraws that adapter, and the confirm button submits through
 * model.updateProblemLabel().
 */
package com.welvalor.wrongbook.book.label.update

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.book.label.update.adapter.LabelAdapter
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.extension.toastWarning
import com.welvalor.wrongbook.core.helper.Toast

class UpdateLabelActivity : Activity() {

    val model: Model by viewModels()
    /**
     * Built lazily from this activity, so the views exist from the first time the base class or
     * onCreate reads them.
     */
    private val container by lazy { Container(this) }

    var title = ""
    var titlePicture = ""
    var answer = ""
    var answerPicture = ""
    var remark = ""
    var remarkPicture = ""

    /*年级*/
    private lateinit var gradeResult: ActivityResultLauncher<Intent>

    /**
     * Only the "切换" label reacts to a tap. Any other grade label does nothing, so the grade
     * changes only through the GradeActivity result handled in gradeResult.
     */
    private val gradeAdapter by lazy {
        LabelAdapter(model.grade, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                // The current gradeId is sent along with the launch.
                when (label.des) {
                    "切换" -> gradeResult.launch(
                        Intent(
                            this@UpdateLabelActivity,
                            Class.forName("com.welvalor.wrongbook.mine.detail.edit.grade.GradeActivity")
                        ).putExtra("id", model.gradeId)
                    )
                }
            }
        })
    }

    /*科目*/
    private lateinit var subjectResult: ActivityResultLauncher<Intent>

    /**
     * "更多" opens SubjectActivity with allSubject set to true. Any other label becomes the single
     * selected subject on the spot.
     */
    private val subjectAdapter by lazy {
        LabelAdapter(model.subject, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "更多") {
                    subjectResult.launch(
                        Intent(
                            this@UpdateLabelActivity,
                            Class.forName("com.welvalor.wrongbook.camera.subject.SubjectActivity")
                        ).putExtra("id", model.subjectId).putExtra("allSubject", true)
                    )
                } else {
                    model.subjectId = label.id
                    model.subjectName = label.des
                    // Selection is exclusive: after this loop only entries whose id equals the
                    // tapped id are flagged. For example, tapping id 7 in [3, 7, 9] leaves only 7
                    // selected.
                    model.subject.forEach {
                        it.selected = it.id == label.id
                    }
                    // Several flags may have changed, so the observer redraws the whole list
                    // rather than one item.
                    model.subjectSuccess.value = true
                    // Rerun after every subject change, both here and in subjectResult.
                    model.checkLabel()
                }
            }
        })
    }

    /*错题来源*/
    private lateinit var sourceResult: ActivityResultLauncher<Intent>
    /**
     * The current subjectId is passed to SourceActivity along with the current sourceId.
     */
    private val sourceAdapter by lazy {
        LabelAdapter(model.source, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "更多") {
                    sourceResult.launch(
                        Intent(
                            this@UpdateLabelActivity,
                            Class.forName("com.welvalor.wrongbook.camera.source.SourceActivity")
                        ).putExtra("id", model.sourceId).putExtra("subjectId", model.subjectId)
                    )
                } else {
                    model.sourceId = label.id
                    model.source.forEach {
                        it.selected = it.id == label.id
                    }
                    // Unlike a subject tap, a source tap does not call checkLabel().
                    model.sourceSuccess.value = true
                }
            }
        })
    }

    /*掌握程度*/
    private val masteryAdapter by lazy {
        // Mastery has no "更多" entry handling; every tap selects the tapped label.
        LabelAdapter(model.mastery, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                model.masteryId = label.id
                model.mastery.forEach {
                    it.selected = it.id == label.id
                }
                model.masterySuccess.value = true
            }

        })
    }

    /**
     * Hooks read by the base Activity: the view model, the status bar view and the root view.
     */
    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model = model
    override fun getStatusBarView(): View = container.statusBar
    override fun getContainer(): View = container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty list instead of null.
        val ids = intent.getStringArrayListExtra("problemIds") ?: arrayListOf()
        model.problemIds = ids
        // The ids and the subject are stored before model.init(), so anything init reads from them
        // is already in place.
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.init()
        container.run {
            back.setOnClickListener { onBackPressed() }

            (grade[1] as? RecyclerView)?.run {
                layoutManager = FlexboxLayoutManager(this@UpdateLabelActivity)
                adapter = gradeAdapter
            }
            (subject[1] as? RecyclerView)?.run {
                layoutManager = FlexboxLayoutManager(this@UpdateLabelActivity)
                adapter = subjectAdapter
            }
            (source[1] as? RecyclerView)?.run {
                layoutManager = FlexboxLayoutManager(this@UpdateLabelActivity)
                adapter = sourceAdapter
            }
            (mastery[1] as? RecyclerView)?.run {
                layoutManager = FlexboxLayoutManager(this@UpdateLabelActivity)
                adapter = masteryAdapter
            }
        }
        model.run {
            // The observers ignore the posted value and only redraw their list.
            gradeSuccess.observe(this@UpdateLabelActivity) { gradeAdapter.notifyDataSetChanged() }
            subjectSuccess.observe(this@UpdateLabelActivity) { subjectAdapter.notifyDataSetChanged() }
            sourceSuccess.observe(this@UpdateLabelActivity) { sourceAdapter.notifyDataSetChanged() }
            masterySuccess.observe(this@UpdateLabelActivity) { masteryAdapter.notifyDataSetChanged() }
            // Fires when the update request reports back. The caller receives "refresh" = true,
            // and the screen closes.
            updateProblemLabel.observe(this@UpdateLabelActivity) {
                setResult(0, Intent().putExtra("refresh", true))
                Toast.success("更新成功")
                onBackPressed()
            }
        }

        // The launchers are registered here in onCreate, before any label can be tapped, which
        // lets the lateinit fields be used from the click listeners.
        gradeResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val id = it.data?.getStringExtra("id") ?: ""
                val des = it.data?.getStringExtra("des") ?: ""
                // No data, for instance when the picker is closed without a choice, yields an
                // empty id and is ignored.
                if (id.isEmpty()) return@registerForActivityResult
                // Picking the grade that is already set changes nothing.
                if (id != model.gradeId) {
                    model.gradeId = id
                    // Drops the entry just before the last one, when there is one, and puts the
                    // picked grade at the front. With a single entry the list grows by one.
                    if (model.grade.size >= 2) model.grade.removeAt(model.grade.size - 2)
                    // For example, [A, B, 切换] with picked grade C becomes [C, A, 切换].
                    model.grade.add(0, Content(id, des = des, selected = true))
                    model.gradeSuccess.value = true
                }
            }


        subjectResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val id = it.data?.getStringExtra("id") ?: ""
                val des = it.data?.getStringExtra("des") ?: ""
                if (id.isEmpty()) return@registerForActivityResult
                // Re-picking the current subject skips both the list update and checkLabel().
                if (id != model.subjectId) {
                    model.subjectId = id
                    model.subjectName = des
                    // Stays true only if no listed subject has the returned id. A matching entry
                    // is reselected in place instead of being added.
                    var add = true
                    model.subject.forEach { label ->
                        if (id == label.id) {
                            label.selected = true
                            add = false
                        } else label.selected = false
                    }
                    if (add) {
                        // Runs only when the returned subject is not already listed. The entry
                        // before the last is swapped out for the new one at the front, so the list
                        // length stays fixed. A one-entry list (only "更多", with no subject
                        // flagged) only gains the new entry.
                        if (model.subject.size >= 2) model.subject.removeAt(model.subject.size - 2)
                        // For example, [A, B, C, 更多] with new subject D becomes [D, A, B, 更多].
                        model.subject.add(0, Content(id, des = des, selected = true))
                    }
                    model.subjectSuccess.value = true

                    model.checkLabel()

                }
            }

        sourceResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val id = it.data?.getStringExtra("id") ?: ""
                val des = it.data?.getStringExtra("des") ?: ""
                if (id.isEmpty()) return@registerForActivityResult
                // Re-picking the current source leaves the list untouched.
                if (id != model.sourceId) {
                    model.sourceId = id
                    var add = true
                    model.source.forEach { label ->
                        if (id == label.id) {
                            add = false
                            label.selected = true
                        } else label.selected = false
                    }
                    if (add) {
                        // Same swap as for subjects: an unlisted source replaces the entry before
                        // the last and goes first. A one-entry list (only "更多", with no source
                        // labels) only gains the new entry.
                        if (model.source.size >= 2) model.source.removeAt(model.source.size - 2)
                        // For example, [A, B, 更多] with new source C becomes [C, A, 更多].
                        model.source.add(0, Content(id, des = des, selected = true))
                    }
                    model.sourceSuccess.value = true

                }
            }


        // Only a source is required before submitting. Grade, subject and mastery are not checked
        // here.
        container.sure.setOnClickListener {
            if (model.sourceId.isEmpty()) {
                "请选择错题来源".toastWarning()
                return@setOnClickListener
            }
            model.updateProblemLabel()
        }

        // Runs once after setup, with the subjectId taken from the intent.
        model.checkLabel()
    }


}
