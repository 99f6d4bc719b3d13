/*
 * Shows a grade label above a list of subjects and sends the chosen subject on. Tapping the grade
 * opens one of two grade dialogs, chosen by isUserIsComment(). Picking a different grade stores
 * its id and name in the model and reloads the subjects. Tapping a subject opens PaperActivity4
 * with the grade and subject, or, when model.paper is set, gives that paper the new subject id and
 * saves it through updatePaper. LiveData observers keep the label and the list in step with the
 * model.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.qxb.activity.PaperActivity4
import com.welvalor.qxb.adapter.PaperSubjectActivityAdapter
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.databinding.FragmentPaperSubjectBinding
import com.welvalor.qxb.dialog.GradeAdultDialog
import com.welvalor.qxb.dialog.GradeNormalDialog
import com.welvalor.qxb.mmkv.isUserIsComment
import com.welvalor.qxb.model.PaperSubjectActivityModel

class PaperSubjectFragment : BaseFragment2<FragmentPaperSubjectBinding>() {

    private var param1: String? = null
    private var param2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // This runs before the lazy adapter is first built in onViewCreated, so the adapter is
        // created with type 0.
        model.type = 0
    }

    private val model: PaperSubjectActivityModel by viewModels()

    /**
     * Built on first access, when it is attached to the recycler view, from the model's type and
     * subject values at that moment.
     */
    private val subjectAdapter: PaperSubjectActivityAdapter by lazy {
        PaperSubjectActivityAdapter(model.type, model.subject, listener = { content ->
            if (model.paper == null) {
                startActivity(Intent(mActivity, PaperActivity4::class.java).putExtra("gradeId", model.gradeId).putExtra("gradeName", model.gradeName.value ?: "")
                    .putExtra("subjectId", content.id).putExtra("subjectName", content.des).putExtra("type", model.type))
            } else {
                // Editing an existing paper: only its subject is changed
                model.paper?.let {
                    it.subjectId = content.id
                    model.updatePaper(it)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvGrade.setOnClickListener {
            // The two branches differ only in which dialog is shown; both apply a selection the
            // same way.
            if (!isUserIsComment()) {
                GradeAdultDialog(model.gradeId, listener = {
                    if (it.id !=  model.gradeId){
                        model.gradeId = it.id
                        model.gradeName.value = it.des
                        model.getSubject_2()
                    }
                }).show(childFragmentManager)
            }else{
                GradeNormalDialog(model.gradeId, true, false, true, listener = {
                    if (it.id !=  model.gradeId){
                        model.gradeId = it.id
                        model.gradeName.value = it.des
                        model.getSubject_2()
                    }
                }).show(childFragmentManager)
            }

        }
        model.gradeName.observe(viewLifecycleOwner) {
            viewBinding.tvGrade.text = it
        }
        model.subjectSuccess.observe(viewLifecycleOwner) {
            viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
        model.updatePaper.observe(viewLifecycleOwner) {

        }
        viewBinding.recyclerView.adapter = subjectAdapter
        model.getGrade()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PaperSubjectFragment().apply {
                // These arguments are read back into param1 and param2 in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Subjects are reloaded on every resume, including when returning from PaperActivity4.
        model.getSubject_2()
    }

    override fun getBaseModel(): CoreModel = model
}
