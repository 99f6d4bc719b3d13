/*
 * Shows the labels attached to one problem as eight wrapping chip lists, each in its own section
 * of a Container view. The problem comes from the activity-scoped model; each time it changes,
 * refresh copies its label ids into this fragment's own model and calls checkLabel. That model
 * then fills its lists and fires one success event per category, on which the matching adapter
 * redraws and its section is shown or hidden. Clicks and long presses on labels do nothing here.
 */
package com.welvalor.qxb.problem.detail.dialog.problem.fragment.label

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.fragment.BaseFragment
import com.welvalor.qxb.response.Problem2

class LabelFragment : BaseFragment() {

    /**
     * Built once on first access from the activity context and returned as the fragment's whole
     * view; each named section property holds its label list as the child at index 1.
     */
    private val content by lazy { Container(requireActivity()) }
    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance; it
     * supplies the problem and the subject name.
     */
    private val parentModel: com.welvalor.qxb.problem.detail.Model by activityViewModels()
    /**
     * Scoped to this fragment, so it lives only as long as the fragment does; it holds the label
     * lists the adapters show.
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

    /**
     * Each adapter receives its model list once, when first used in onViewCreated, so later
     * notifyDataSetChanged calls show new labels only if the model changes that same list in place
     * rather than assigning a new one.
     */
    private val subjectAdapter by lazy {
        LabelAdapter2(model.subject, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {}
            override fun onLabelLongPress(label: Content) {}
        })
    }
    private val sourceAdapter by lazy {
        LabelAdapter2(model.source, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {}
            override fun onLabelLongPress(label: Content) {}
        })
    }
    private val masteryAdapter by lazy {
        LabelAdapter2(model.mastery, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {}
            override fun onLabelLongPress(label: Content) {}
        })
    }
    private val knowledgeAdapter by lazy {
        LabelAdapter2(model.knowledge, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {}
            override fun onLabelLongPress(label: Content) {}
        })
    }
    private val moreAdapter by lazy {
        LabelAdapter2(model.knowledge, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {}
            override fun onLabelLongPress(label: Content) {}
        })
    }
    private val reasonAdapter by lazy {
        LabelAdapter2(model.reason, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {}
            override fun onLabelLongPress(label: Content) {}
        })
    }
    private val topicTypeAdapter by lazy {
        LabelAdapter2(model.topicType, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {}
            override fun onLabelLongPress(label: Content) {}
        })
    }
    private val customAdapter by lazy {
        LabelAdapter2(model.custom, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {}
            override fun onLabelLongPress(label: Content) {}
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the lists are wired, but LiveData delivers only once the view
        // lifecycle is started, so the first refresh runs after every adapter is attached.
        parentModel.problem.observe(viewLifecycleOwner) {
            refresh(it)
        }

        // The second child of each label section holds its list of labels
        content.subject[1].apply {
            // The get operator throws if the section has no second child; a child that is not a
            // RecyclerView is left without a layout manager or adapter.
            if (this is RecyclerView) {
                // FlexboxLayoutManager lays labels out in a row and wraps them onto new rows when
                // the width runs out, instead of one scrolling line.
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = subjectAdapter
            }
        }
        content.source[1].apply {
            if (this is RecyclerView) {
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = sourceAdapter
            }
        }
        content.mastery[1].apply {
            if (this is RecyclerView) {
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = masteryAdapter
            }
        }
        content.knowledge[1].apply {
            if (this is RecyclerView) {
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = knowledgeAdapter
            }
        }
        content.more[1].apply {
            if (this is RecyclerView) {
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = moreAdapter
            }
        }
        content.reason[1].apply {
            if (this is RecyclerView) {
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = reasonAdapter
            }
        }
        content.topicType[1].apply {
            if (this is RecyclerView) {
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = topicTypeAdapter
            }
        }
        content.custom[1].apply {
            if (this is RecyclerView) {
                layoutManager = FlexboxLayoutManager(requireActivity())
                adapter = customAdapter
            }
        }

        model.subjectSuccess.observe(viewLifecycleOwner) {
            // This redraws the whole list, whatever its new size. An empty list hides its whole
            // section (GONE), so it takes no space.
            subjectAdapter.notifyDataSetChanged()
            content.subject.visibility = if (model.subject.isEmpty()) View.GONE else View.VISIBLE
        }
        model.sourceSuccess.observe(viewLifecycleOwner) {
            sourceAdapter.notifyDataSetChanged()
            content.source.visibility = if (model.source.isEmpty()) View.GONE else View.VISIBLE
        }
        model.masterySuccess.observe(viewLifecycleOwner) {
            masteryAdapter.notifyDataSetChanged()
            content.mastery.visibility = if (model.mastery.isEmpty()) View.GONE else View.VISIBLE
        }
        model.knowledgeSuccess.observe(viewLifecycleOwner) {
            knowledgeAdapter.notifyDataSetChanged()
            content.knowledge.visibility = if (model.knowledge.isEmpty()) View.GONE else View.VISIBLE
        }
        model.reasonSuccess.observe(viewLifecycleOwner) {
            reasonAdapter.notifyDataSetChanged()
            content.reason.visibility = if (model.reason.isEmpty()) View.GONE else View.VISIBLE
        }
        model.topicTypeSuccess.observe(viewLifecycleOwner) {
            topicTypeAdapter.notifyDataSetChanged()
            content.topicType.visibility = if (model.topicType.isEmpty()) View.GONE else View.VISIBLE
        }
        model.customSuccess.observe(viewLifecycleOwner) {
            customAdapter.notifyDataSetChanged()
            content.custom.visibility = if (model.custom.isEmpty()) View.GONE else View.VISIBLE
            // The loading indicator is cleared only by the custom result; if that event never
            // arrives, loading stays visible even after the other sections have updated.
            hideLoading()
        }
    }

    /**
     * Null ids become empty strings, so the model never receives null; for example a problem with
     * sourceId null and knowledgeId "k1" sets sourceId to "" and knowledgeId to "k1". checkLabel
     * is called after every field is assigned, so anything it reads from these fields already
     * belongs to the new problem.
     */
    private fun refresh(problem: Problem2) {
        model.subjectId = problem.subjectId ?: ""
        // The subject name comes from the shared activity model, not from the problem itself.
        model.subjectName = parentModel.subjectName
        model.sourceId = problem.sourceId ?: ""
        model.masteryId = problem.masterLevelId ?: ""
        model.knowledgeId = problem.knowledgeId ?: ""
        model.knowledgeName = problem.knowledgeName ?: ""
        model.reasonId = problem.errorReason ?: ""
        model.topicTypeId = problem.errorTypeId ?: ""
        model.customId = problem.customId ?: ""
        model.checkLabel()
    }

    /**
     * Hands BaseFragment this fragment's own model rather than the shared activity one.
     */
    override fun getBaseModel(): CoreModel = model
}
