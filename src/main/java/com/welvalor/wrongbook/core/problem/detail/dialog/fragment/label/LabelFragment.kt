/*
 * Displays a problem's labels as groups of wrapping chip lists. It observes the problem held by
 * the activity-scoped detail model and copies that problem's label ids into this fragment's own
 * model. It then calls checkLabel. Each group's list is wired once to a FlexboxLayoutManager and a
 * LabelAdapter. When a group's success value fires, the whole list is redrawn and the group is
 * hidden if it has no labels. The loading indicator is cleared only when the custom group's result
 * arrives.
 */
package com.welvalor.wrongbook.core.problem.detail.dialog.fragment.label

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.problem.detail.Model as ProblemModel
import com.welvalor.wrongbook.core.problem.detail.fragment.label.adapter.LabelAdapter
import com.welvalor.wrongbook.core.problem.detail.response.Problem

/**
 * Builds its view in code from a Container rather than inflating a layout, and hands its own model
 * to the base Fragment through getBaseModel.
 */
class LabelFragment : Fragment() {

    /**
     * Built once per fragment instance, on first access in onCreateView, using the activity as
     * context. Every later onCreateView returns this same object. requireActivity throws if the
     * fragment is not attached at that point.
     */
    private val content: Container by lazy { Container(requireActivity()) }
    /**
     * Scoped to the activity, so it is shared with the detail screen. It supplies both the problem
     * being shown and the subject name.
     */
    private val parentModel: ProblemModel by activityViewModels()
    /**
     * Scoped to this fragment. It holds the label ids set by refresh and the lists the adapters
     * display.
     */
    private val model: Model by viewModels()

    var stemId = ""
    var title = ""
    var titlePicture = ""
    var answer = ""
    var answerPicture = ""
    var remark = ""
    var remarkPicture = ""
    var problemPath = ""
    var answerPath = ""
    var remarkPath = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered against the view's lifecycle, so refresh runs for each new problem only while
        // the view exists, and the observer is dropped when the view is destroyed.
        parentModel.problem.observe(viewLifecycleOwner) { refresh(it) }

        // The second child of each label group is its list
        content.subject.run {
            get(1).let {
                // get(1) from androidx.core throws IndexOutOfBoundsException when a group has
                // fewer than two children. A second child that is not a RecyclerView is left
                // without a layout manager or adapter, with no error.
                if (it is RecyclerView) {
                    // Flexbox lets the labels wrap onto as many rows as they need instead of
                    // scrolling in one line.
                    it.layoutManager = FlexboxLayoutManager(requireActivity())
                    it.adapter = subjectAdapter
                }
            }
        }

        content.source.run {
            get(1).let {
                if (it is RecyclerView) {
                    it.layoutManager = FlexboxLayoutManager(requireActivity())
                    it.adapter = sourceAdapter
                }
            }
        }

        content.mastery.run {
            get(1).let {
                if (it is RecyclerView) {
                    it.layoutManager = FlexboxLayoutManager(requireActivity())
                    it.adapter = masteryAdapter
                }
            }
        }

        content.knowledge.run {
            get(1).let {
                if (it is RecyclerView) {
                    it.layoutManager = FlexboxLayoutManager(requireActivity())
                    it.adapter = knowledgeAdapter
                }
            }
        }

        content.more.run {
            get(1).let {
                if (it is RecyclerView) {
                    it.layoutManager = FlexboxLayoutManager(requireActivity())
                    it.adapter = moreAdapter
                }
            }
        }

        content.reason.run {
            get(1).let {
                if (it is RecyclerView) {
                    it.layoutManager = FlexboxLayoutManager(requireActivity())
                    it.adapter = reasonAdapter
                }
            }
        }

        content.topicType.run {
            get(1).let {
                if (it is RecyclerView) {
                    it.layoutManager = FlexboxLayoutManager(requireActivity())
                    it.adapter = topicTypeAdapter
                }
            }
        }

        content.custom.run {
            get(1).let {
                if (it is RecyclerView) {
                    it.layoutManager = FlexboxLayoutManager(requireActivity())
                    it.adapter = customAdapter
                }
            }
        }

        // Each result redraws the whole list, whatever its new size, then hides the whole group,
        // header included, when it holds no labels.
        model.subjectSuccess.observe(viewLifecycleOwner) {
            subjectAdapter.notifyDataSetChanged()
            content.subject.visibility =
                if (model.subject.isEmpty()) GONE else VISIBLE

        }

        model.sourceSuccess.observe(viewLifecycleOwner) {
            sourceAdapter.notifyDataSetChanged()
            content.source.visibility =
                if (model.source.isEmpty()) GONE else VISIBLE
        }

        model.masterySuccess.observe(viewLifecycleOwner) {
            masteryAdapter.notifyDataSetChanged()
            content.mastery.visibility =
                if (model.mastery.isEmpty()) GONE else VISIBLE
        }

        model.knowledgeSuccess.observe(viewLifecycleOwner) {
            knowledgeAdapter.notifyDataSetChanged()
            content.knowledge.visibility =
                if (model.knowledge.isEmpty()) GONE else VISIBLE
        }

        model.reasonSuccess.observe(viewLifecycleOwner) {
            reasonAdapter.notifyDataSetChanged()
            content.reason.visibility =
                if (model.reason.isEmpty()) GONE else VISIBLE
        }

        model.topicTypeSuccess.observe(viewLifecycleOwner) {
            topicTypeAdapter.notifyDataSetChanged()
            content.topicType.visibility =
                if (model.topicType.isEmpty()) GONE else VISIBLE
        }

        // This observer has one job the others lack: ending the loading state.
        model.customSuccess.observe(viewLifecycleOwner) {
            customAdapter.notifyDataSetChanged()
            content.custom.visibility =
                if (model.custom.isEmpty()) GONE else VISIBLE
            // Runs only here, so loading stays visible until the custom result arrives, even if
            // every other group has already been drawn.
            hideLoading()
        }
    }

    /**
     * Copies the label ids of one problem into the model, turning each null into an empty string.
     * For example, a problem with subjectId null and knowledgeId "12" leaves subjectId as "" and
     * knowledgeId as "12". The subject name is taken from the parent model, not from the problem.
     */
    private fun refresh(problem: Problem) {
        model.subjectId = problem.subjectId ?: ""
        model.subjectName = parentModel.subjectName
        model.sourceId = problem.sourceId ?: ""
        model.masteryId = problem.masterLevelId ?: ""
        model.knowledgeId = problem.knowledgeId ?: ""
        model.knowledgeName = problem.knowledgeName ?: ""
        model.reasonId = problem.errorReason ?: ""
        model.topicTypeId = problem.errorTypeId ?: ""
        model.customId = problem.customId ?: ""
        // Called last, after every id and name above has been assigned, so checkLabel sees the
        // complete set for this problem. The group observers in onViewCreated then react to the
        // model's success values.
        model.checkLabel()
    }

    /**
     * Each adapter is created lazily on first use in onViewCreated, after the model is available.
     * It is built over one of the model's label lists.
     */
    private val subjectAdapter: LabelAdapter by lazy {
        LabelAdapter(model.subject, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {

            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }

    private val sourceAdapter: LabelAdapter by lazy {
        LabelAdapter(model.source, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {

            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }

    private val masteryAdapter: LabelAdapter by lazy {
        LabelAdapter(model.mastery, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {

            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }

    private val knowledgeAdapter: LabelAdapter by lazy {
        LabelAdapter(model.knowledge, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {

            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }

    private val moreAdapter: LabelAdapter by lazy {
        LabelAdapter(model.knowledge, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {

            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }

    private val reasonAdapter: LabelAdapter by lazy {
        LabelAdapter(model.reason, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {

            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }

    private val topicTypeAdapter: LabelAdapter by lazy {
        LabelAdapter(model.topicType, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {

            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }

    private val customAdapter: LabelAdapter by lazy {
        LabelAdapter(model.custom, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {

            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }

    /**
     * Gives the base Fragment this fragment-scoped model, not the activity-scoped one.
     */
    override fun getBaseModel(): BaseModel = model
}
