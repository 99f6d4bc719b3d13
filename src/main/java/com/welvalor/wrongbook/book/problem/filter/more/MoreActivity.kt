/*
 * Shows a filter screen with three label lists (reason, topic type and custom), each laid out as a
 * wrapping flexbox grid. A click on a label changes isSelected on the Content objects in the
 * matching Model list, then sets that list's Success LiveData to true, and its observer redraws
 * that list's adapter. The sure button calls model.saveLabel(). When the saveLabel LiveData emits,
 * the activity sets a result Intent carrying the model's three ids and goes back. onCreate copies
 * the subject extras into the model before it calls checkLabel.
 */
package com.welvalor.wrongbook.book.problem.filter.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.problem.detail.fragment.label.adapter.LabelAdapter

class MoreActivity : Activity() {
    override val container by lazy { Container(this) }

    val model: Model by viewModels()

    /**
     * Selection rule: tapping the "全部" label clears every entry and selects only that one. Tapping
     * any other label clears index 0 and toggles the tapped one. So index 0 is taken to be the
     * "全部" entry, and the list must not be empty.
     */
    private val reasonAdapter by lazy {
        LabelAdapter(model.reason, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "全部") {
                    model.reason.forEach {
                        it.isSelected = false
                    }
                    label.isSelected = true
                } else {
                    // Example: with 全部 selected, tapping label B leaves 全部 off and B on. Tapping B
                    // again turns B off, which can leave nothing selected.
                    model.reason[0].isSelected = false
                    label.isSelected = !label.isSelected
                }
                // The adapter does not redraw itself after the change; setting this flag makes the
                // observer in onCreate call notifyDataSetChanged.
                model.reasonSuccess.value = true
            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }

    /**
     * Uses the same "全部" and index 0 rule as reasonAdapter, applied to model.topicType.
     */
    private val typeAdapter by lazy {
        LabelAdapter(model.topicType, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "全部") {
                    model.topicType.forEach {
                        it.isSelected = false
                    }
                    label.isSelected = true
                } else {
                    model.topicType[0].isSelected = false
                    label.isSelected = !label.isSelected
                }
                model.topicTypeSuccess.value = true
            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }

    /**
     * Uses the same "全部" and index 0 rule as reasonAdapter, applied to model.custom.
     */
    private val customAdapter by lazy {
        LabelAdapter(model.custom, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "全部") {
                    model.custom.forEach {
                        it.isSelected = false
                    }
                    label.isSelected = true
                } else {
                    model.custom[0].isSelected = false
                    label.isSelected = !label.isSelected
                }
                model.customSuccess.value = true
            }

            override fun onLabelLongPress(label: Content) {

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so these model fields are never null.
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""
        container.back.setOnClickListener {
            onBackPressed()
        }
        (container.reason[1] as? RecyclerView)?.let {
            // The RecyclerView is the second child of each section container. If that child is not
            // a RecyclerView, the safe cast makes this setup get skipped without an error.
            it.layoutManager = FlexboxLayoutManager(this)
            it.adapter = reasonAdapter
        }
        (container.type[1] as? RecyclerView)?.let {
            it.layoutManager = FlexboxLayoutManager(this)
            it.adapter = typeAdapter
        }
        (container.custom[1] as? RecyclerView)?.let {
            it.layoutManager = FlexboxLayoutManager(this)
            it.adapter = customAdapter
        }
        // All observers are registered before checkLabel runs at the end of onCreate.
        model.reasonSuccess.observe(this) {
            reasonAdapter.notifyDataSetChanged()
        }
        model.topicTypeSuccess.observe(this) {
            typeAdapter.notifyDataSetChanged()
        }
        model.customSuccess.observe(this) {
            customAdapter.notifyDataSetChanged()
        }
        model.saveLabel.observe(this) {
            // Each id goes out as its toString() text under the keys "reason", "topicType" and
            // "custom".
            setResult(
                RESULT_CANCELED, Intent().putExtra(
                    "reason", model.reasonId.toString()
                ).putExtra(
                    "topicType", model.topicTypeId.toString()
                ).putExtra(
                    "custom", model.customId.toString()
                )
            )
            onBackPressed()
        }
        container.sure.setOnClickListener {
            model.saveLabel()
        }
        model.checkLabel()
    }

    override val statusBarView: View
        get() = container.statusBar

    override val baseModel: com.welvalor.wrongbook.core.base.Model
        get() = model
}
