/*
 * Shows a bottom sheet with two snapping wheel lists, grades and subjects, whose selection lives
 * in an activity-scoped Model. On creation it finds the rows matching the stored grade and subject
 * ids and pushes their indices into the refreshGrade and refreshSubject LiveData. Observers of
 * that LiveData set each adapter's selection and scroll to it. When a list stops scrolling, the
 * snapped row becomes the selection and its id and name are written back to the model; a settled
 * grade also passes its id to model.refreshSubject. The add buttons open management screens whose
 * results refresh the cached lists, and confirm hands "gradeId,subjectId" to listener before
 * dismissing.
 */
package com.welvalor.qxb.problem.detail.dialog.select

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.GradeActivity
import com.welvalor.qxb.activity.SubjectManagementActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.dialog.MyBaseDialogFragment
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.problem.detail.dialog.select.adapter.ContentAdapter
import com.evrorel.display.extension.dp

class SelectDialog(
    var hint: String = "",
    var count: Int = 0,
    val listener: (hint: String) -> Unit = {}
) : MyBaseDialogFragment(
    width = ViewGroup.LayoutParams.MATCH_PARENT,
    height = 596.dp,
    animation = R.style.dialog_up_slip_anim,
    gravity = Gravity.BOTTOM
) {
    override fun getBaseModel(): CoreModel = model
    // Taken from the host activity, so the chosen ids, the lists and the refresh flags outlive
    // this dialog and are visible to the activity.
    private val model: Model by activityViewModels()

    override fun view(): View = container

    private val container: Container by lazy {
        Container(requireActivity())
    }
    private val subjectAdapter: ContentAdapter by lazy {
        ContentAdapter(model.subjects) {

        }
    }
    private val subjectLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }
    private val subjectSnapHelper: LinearSnapHelper by lazy {
        LinearSnapHelper()
    }

    private val gradeAdapter: ContentAdapter by lazy {
        ContentAdapter(model.grades) {

        }
    }
    private val gradeLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }
    private val gradeSnapHelper: LinearSnapHelper by lazy {
        LinearSnapHelper()
    }

    // Assigned at the end of onViewCreated; the click listeners that use them run only on a later
    // tap, after assignment.
    private lateinit var gradeResult: ActivityResultLauncher<Intent>
    private lateinit var subjectResult: ActivityResultLauncher<Intent>
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brought back by the system, its callbacks are gone: close it.
        if (savedInstanceState != null) dismiss()

        //选中年级
        if (model.gradeId.isNotEmpty()) {
            // This is a linear scan for the stored id. If no row matches, selectedIndex keeps
            // whatever the adapter already holds.
            for ((index, content) in model.grades.withIndex()) {
                if (content.id == model.gradeId) {
                    gradeAdapter.selectedIndex = index
                    break
                }
            }
        }

        //选中科目
        if (model.subjectId.isNotEmpty()) {
            for ((index, content) in model.subjects.withIndex()) {
                if (content.id == model.subjectId) {
                    subjectAdapter.selectedIndex = index
                    break
                }
            }
        }

        // Seeding the LiveData here lets the observers registered below receive this value once
        // the view is active, so selection and scroll are applied through the same path as later
        // refreshes.
        model.refreshGrade.value = gradeAdapter.selectedIndex
        model.refreshSubject.value = subjectAdapter.selectedIndex

        container.grade.let {
            it.adapter = gradeAdapter
            it.layoutManager = gradeLayoutManager
            it.layoutManager?.scrollToPosition(gradeAdapter.selectedIndex)
            gradeSnapHelper.attachToRecyclerView(it)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The snapped view is read only once scrolling has fully stopped, so the
                    // position taken is the row the snap helper settled on rather than one passed
                    // mid-fling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        gradeSnapHelper.findSnapView(gradeLayoutManager)?.let { view ->
                            gradeAdapter.selectedIndex = gradeLayoutManager.getPosition(view)
                            gradeAdapter.notifyDataSetChanged()
                            // The index comes from a laid-out row, so it lies within model.grades
                            // as long as the adapter shows that same list.
                            model.grades[gradeAdapter.selectedIndex].also { content ->
                                model.gradeId = content.id
                                model.gradeName = content.des
                                // The grade's id and name are stored first, so the model already
                                // holds the new grade when refreshSubject gets its id.
                                model.refreshSubject(content.id)
                            }
                        }
                    }
                }
            })
        }

        container.subject.let {
            it.adapter = subjectAdapter
            it.layoutManager = subjectLayoutManager
            it.layoutManager?.scrollToPosition(subjectAdapter.selectedIndex)
            subjectSnapHelper.attachToRecyclerView(it)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        subjectSnapHelper.findSnapView(subjectLayoutManager)?.let { view ->
                            subjectAdapter.selectedIndex = subjectLayoutManager.getPosition(view)
                            model.subjects[subjectAdapter.selectedIndex].also { content ->
                                model.subjectId = content.id
                                model.subjectName = content.des
                                subjectAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            })
        }
        model.refreshGrade.observe(viewLifecycleOwner) {
            Log.i("devlog", "onViewCreated: refreshGrade $it")
            // A null value is what confirm leaves behind, and it is ignored so the adapters keep
            // their current rows.
            it ?: return@observe
            container.grade.let { grade ->
                gradeAdapter.selectedIndex = it
                grade.adapter?.notifyDataSetChanged()
                grade.layoutManager?.scrollToPosition(gradeAdapter.selectedIndex)
            }
        }

        model.refreshSubject.observe(viewLifecycleOwner) {
            Log.i("devlog", "onViewCreated: refreshSubject $it")
            it ?: return@observe
            container.subject.let { subject->
                subjectAdapter.selectedIndex = it
                subject.adapter?.notifyDataSetChanged()
                subject.layoutManager?.scrollToPosition(subjectAdapter.selectedIndex)
            }
        }

        container.addGrade.setOnClickListener {
            // getOrNull yields null on an empty list or a stale index, so GradeActivity then gets
            // a null id instead of the call throwing.
            val grade = model.grades.getOrNull(gradeAdapter.selectedIndex)
            gradeResult.launch(GradeActivity.getIntent(requireActivity(), id = grade?.id))
        }

        container.addSubject.setOnClickListener {
            // Without a grade the extra is null, and the subject screen falls back to the stored
            // grade.
            val grade = model.grades.getOrNull(gradeAdapter.selectedIndex)
            subjectResult.launch(
                Intent(requireActivity(), SubjectManagementActivity::class.java)
                    .putExtra("gradeId", grade?.id)
            )
        }

        container.cancel.setOnClickListener {
            dismiss()
        }

        container.sure.setOnClickListener {
            // These checks keep the direct indexing below from running on an empty list.
            if (model.grades.isEmpty()) {
                "需要选中年级".toastWarning()
                return@setOnClickListener
            }
            if (model.subjects.isEmpty()) {
                "需要选中科目".toastWarning()
                return@setOnClickListener
            }
            val grade = model.grades[gradeAdapter.selectedIndex].id
            val subject = model.subjects[subjectAdapter.selectedIndex].id
            // With grade id "g1" and subject id "s2", the caller receives "g1,s2".
            listener("$grade,$subject")
            // The refresh values are cleared before dismissing, so their observers do nothing with
            // the old indices, and model.refresh is set to true for any observer of that flag.
            model.refreshGrade.value = null
            model.refreshSubject.value = null
            model.refresh.value = true
            dismiss()
        }

        gradeResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.w("devlog", "onViewCreated: gradeResult ")
            // The model changes only for a non-empty id that differs from the current grade. If
            // the same grade comes back, or there is no id, only the grade cache is refreshed.
            it.data?.getStringExtra("id")?.let { id ->
                if (id.isNotEmpty() && id != model.gradeId) {
                    model.gradeId = id
                    model.gradeName = it.data?.getStringExtra("des") ?: ""
                    model.refreshSubject(id)
                }
            }
            // This runs after every return from the grade screen, whether or not an id was passed
            // back.
            model.refreshCacheGrade()
        }

        subjectResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                Log.w("devlog", "onViewCreated: subjectResult ")
                // The subject screen's result data is not read; returning from it only reloads the
                // cached subjects.
                model.refreshCacheSubject()
            }
    }
}
