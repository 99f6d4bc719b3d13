/*
 * Shows a bottom sheet with two snapping wheel lists, grades and subjects, whose data and current
 * choice live in a `SelectModel` shared with the host activity. On creation it finds the model's
 * saved grade and subject ids, preselects them, and scrolls each wheel to its choice. When the
 * grade wheel stops, the new grade's id is sent to `model.refreshSubject`, and the model then
 * pushes indices back through the `refreshGrade`/`refreshSubject` observers. The add buttons open
 * editing activities whose results reload the model's caches. Confirming writes both choices to
 * the model and to `MMKVUtils` storage, then signals `model.refresh`.
 */
package com.welvalor.qxb.dialog

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.GradeActivity
import com.welvalor.qxb.activity.SubjectManagementActivity
import com.welvalor.qxb.adapter.ContentAdapter3
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.SelectDialogContainer
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.model.SelectModel
import com.evrorel.display.extension.dp

/**
 * The parent gets full width, a fixed 596dp height, the slide-up animation style and bottom
 * gravity, so the dialog sits as a bottom sheet.
 */
class SelectDialog(
    var hint: String = "",
    var count: Int = 0,
    val listener: (Int) -> Unit = {},
) : MyBaseDialogFragment(
    WindowManager.LayoutParams.MATCH_PARENT,
    596.dp,
    R.style.dialog_up_slip_anim,
    Gravity.BOTTOM
) {
    override fun getBaseModel(): CoreModel = model
    override fun view(): View = container
    private val container by lazy { SelectDialogContainer(requireActivity()) }
    // Scoped to the activity, so the selection and lists outlive this dialog and are shared with
    // the host.
    private val model by activityViewModels<SelectModel>()
    private lateinit var gradeResult: ActivityResultLauncher<Intent>
    private lateinit var subjectResult: ActivityResultLauncher<Intent>

    // The click callback is empty; a row becomes selected only when the wheel snaps to it after
    // scrolling.
    private val subjectAdapter by lazy {
        ContentAdapter3(model.subjects) {

        }
    }
    private val subjectLayoutManager by lazy { LinearLayoutManager(context) }
    private val subjectSnapHelper by lazy { LinearSnapHelper() }

    private val gradeAdapter by lazy {
        ContentAdapter3(model.grades) {

        }
    }
    private val gradeLayoutManager by lazy { LinearLayoutManager(context) }
    private val gradeSnapHelper by lazy { LinearSnapHelper() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A linear search by id. If grades are [A, B, C] and `gradeId` equals B's id,
        // `selectedIndex` becomes 1. With no match or an empty id, the adapter keeps its own
        // default index.
        if (model.gradeId.isNotEmpty()) {
            for ((index, content) in model.grades.withIndex()) {
                if (content.id == model.gradeId) {
                    gradeAdapter.selectedIndex = index
                    break
                }
            }
        }
        if (model.subjectId.isNotEmpty()) {
            for ((index, content) in model.subjects.withIndex()) {
                if (content.id == model.subjectId) {
                    subjectAdapter.selectedIndex = index
                    break
                }
            }
        }
        container.grade.apply {
            adapter = gradeAdapter
            layoutManager = gradeLayoutManager
            // Opens the wheel on the preselected row rather than at the top.
            layoutManager?.scrollToPosition(gradeAdapter.selectedIndex)
            gradeSnapHelper.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Acts only once scrolling has settled, so the selection is read once per
                    // fling and not on every frame.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return

                    // The snapped (centred) view's adapter position becomes the grade selection,
                    // and subjects are reloaded for that grade's id.
                    subjectSnapHelper.findSnapView(gradeLayoutManager)?.let { view ->
                        gradeAdapter.selectedIndex = gradeLayoutManager.getPosition(view)
                        gradeAdapter.notifyDataSetChanged()
                        model.refreshSubject(model.grades[gradeAdapter.selectedIndex].id)
                    }
                }
            })
        }


        container.subject.apply {
            adapter = subjectAdapter
            layoutManager = subjectLayoutManager
            layoutManager?.scrollToPosition(subjectAdapter.selectedIndex)
            subjectSnapHelper.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    // Unlike grades, a settled subject is written to the model's
                    // `subjectId`/`subjectName` at once, not only on confirm.
                    subjectSnapHelper.findSnapView(subjectLayoutManager)?.let { view ->
                        subjectAdapter.selectedIndex = subjectLayoutManager.getPosition(view)
                        model.subjects[subjectAdapter.selectedIndex].apply {
                            model.subjectId = id
                            model.subjectName = des
                        }
                        subjectAdapter.notifyDataSetChanged()
                    }
                }
            })
        }

        // The model pushes a grade index here. A null value, set on confirm, is ignored.
        model.refreshGrade.observe(viewLifecycleOwner) {
            Log.i("xulindev", "onViewCreated: refreshGrade $it")
            it?.let {
                container.grade.apply {
                    gradeAdapter.selectedIndex = it
                    adapter?.notifyDataSetChanged()
                    layoutManager?.scrollToPosition(gradeAdapter.selectedIndex)
                }
            }
        }
        // Works like the grade observer: it applies the pushed subject index and scrolls to it,
        // and ignores null.
        model.refreshSubject.observe(viewLifecycleOwner) {
            Log.i("xulindev", "onViewCreated: refreshSubject $it")
            it?.let {
                container.subject.apply {
                    subjectAdapter.selectedIndex = it
                    adapter?.notifyDataSetChanged()
                    layoutManager?.scrollToPosition(subjectAdapter.selectedIndex)
                }
            }
        }


        // `getOrNull` passes a null id when the list is empty or the index is outside it.
        container.addGrade.setOnClickListener {
            gradeResult.launch(
                GradeActivity.getIntent(
                    requireActivity(),
                    id = model.grades.getOrNull(gradeAdapter.selectedIndex)?.id
                )
            )
        }
        container.addSubject.setOnClickListener {
            subjectResult.launch(
                Intent(requireActivity(), SubjectManagementActivity::class.java)
                    .putExtra("gradeId", model.grades.getOrNull(gradeAdapter.selectedIndex)?.id)
            )
        }
        container.cancel.setOnClickListener {
            dismiss()
        }
        // Both lists must be non-empty. After these checks the selected indices are used without
        // bounds checks.
        container.sure.setOnClickListener {
            if (model.grades.isEmpty()) {
                "需要选中年级".toastWarning()
                return@setOnClickListener
            }
            if (model.subjects.isEmpty()) {
                "需要选中科目".toastWarning()
                return@setOnClickListener
            }
            model.grades[gradeAdapter.selectedIndex].apply {
                model.gradeId = id
                model.gradeName = des
                // Stores the chosen grade under a fixed key so a later session can restore it.
                MMKVUtils.putParcelable("IMPORT_PAPER_SELECT_GRADE", this)

            }
            model.subjects[subjectAdapter.selectedIndex].apply {
                model.subjectId = id
                model.subjectName = des
                MMKVUtils.putParcelable("IMPORT_PAPER_SELECT_SUBJECT", this)
            }
            // Because the model is activity-scoped, `LiveData` would replay its last value to the
            // next dialog's observers. Clearing it to null, which the observers skip, stops a
            // stale index being applied.
            model.refreshGrade.value = null
            model.refreshSubject.value = null
            // Tells the host that a new grade and subject were confirmed.
            model.refresh.value = true
            dismiss()
        }

        // When the grade activity returns a non-empty id that differs from the current one, it
        // becomes the selected grade and its subjects are loaded. The grade cache is reloaded in
        // every case, even with no result data.
        gradeResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                Log.w("xulindev", "onViewCreated: gradeResult ")
                result.data?.let {
                    it.getStringExtra("id")?.let {
                        if (it.isNotEmpty() && it != model.gradeId) {
                            model.gradeId = it
                            model.gradeName = result.data?.getStringExtra("des").orEmpty()
                            model.refreshSubject(it)
                        }
                    }
                }
                model.refreshCacheGrade()
            }

        // The result data is ignored; the subject cache is always reloaded.
        subjectResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                Log.w("xulindev", "onViewCreated: subjectResult ")
                model.refreshCacheSubject()
            }

        // Loads the subject list for the preselected grade. If the grade list is empty, nothing is
        // loaded.
        model.grades.getOrNull(gradeAdapter.selectedIndex)?.let { model.refreshSubject(it.id) }
    }

    companion object {
        /**
         * Builds the dialog with the given hint, count and listener, then shows it on `manager`.
         */
        fun show(
            manager: FragmentManager,
            hint: String,
            count: Int,
            listener: (Int) -> Unit
        ) {
            SelectDialog(hint, count, listener).show(manager)
        }
    }
}
