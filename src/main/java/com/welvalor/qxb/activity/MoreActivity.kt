/*
 * Hosts a label-picking screen with three sections (reason, topic type, custom), each a wrapping
 * flex list of LabelAdapter2 chips backed by a list held in MoreActivityModel. A chip click
 * changes the isSelected flags of the model's Content items directly. It then sets the matching
 * *Success LiveData to true, and the observer registered in onCreate redraws that whole list.
 * Pressing the confirm button calls model.saveLabel(). When the saveLabel LiveData emits, the
 * three ids go back to the caller as string extras and the screen closes.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.MoreActivityContainer
import com.welvalor.qxb.model.MoreActivityModel

class MoreActivity : BaseActivity() {
    /**
     * Built lazily with this activity as context; it supplies the back and confirm buttons, the
     * three section views and the root returned by getContainer.
     */
    private val moreContainer by lazy { MoreActivityContainer(this) }

    val model: MoreActivityModel by viewModels()

    /**
     * Selection rule: the label whose des is "全部" is exclusive, so choosing it clears every other
     * label in the list. Any other label toggles and also unselects the first item.
     */
    private val reasonAdapter by lazy {
        LabelAdapter2(model.reason, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                // For example, with [全部✓, A, B], tapping A gives [全部, A✓, B]; tapping 全部 again
                // gives [全部✓, A, B].
                if (label.des == "全部") {
                    //全部
                    for (content in model.reason) {
                        content.isSelected = false
                    }
                    label.isSelected = true
                } else {
                    // Assumes the "全部" entry sits at index 0; an empty list would throw here.
                    model.reason[0].isSelected = false
                    label.isSelected = !label.isSelected
                }
                // Flags were changed in place, so this value change is what makes the observer
                // call notifyDataSetChanged.
                model.reasonSuccess.value = true
            }

            override fun onLabelLongPress(label: Content) {}
        })
    }

    /**
     * Same exclusive-all and toggle rules as reasonAdapter, applied to model.topicType.
     */
    private val typeAdapter by lazy {
        LabelAdapter2(model.topicType, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "全部") {
                    //全部
                    for (content in model.topicType) {
                        content.isSelected = false
                    }
                    label.isSelected = true
                } else {
                    model.topicType[0].isSelected = false
                    label.isSelected = !label.isSelected
                }
                model.topicTypeSuccess.value = true
            }

            override fun onLabelLongPress(label: Content) {}
        })
    }

    /**
     * Same selection rules again, applied to model.custom.
     */
    private val customAdapter by lazy {
        LabelAdapter2(model.custom, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "全部") {
                    //全部
                    for (content in model.custom) {
                        content.isSelected = false
                    }
                    label.isSelected = true
                } else {
                    model.custom[0].isSelected = false
                    label.isSelected = !label.isSelected
                }
                model.customSuccess.value = true
            }

            override fun onLabelLongPress(label: Content) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings, so the model never holds null for these.
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""

        moreContainer.back.setOnClickListener {
            onBackPressed()
        }
        (moreContainer.reason[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(mActivity)
            adapter = reasonAdapter
        }
        (moreContainer.type[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(mActivity)
            adapter = typeAdapter
        }
        (moreContainer.custom[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(mActivity)
            adapter = customAdapter
        }
        model.reasonSuccess.observe(this) {
            reasonAdapter.notifyDataSetChanged()
        }
        model.topicTypeSuccess.observe(this) {
            typeAdapter.notifyDataSetChanged()
        }
        model.customSuccess.observe(this) {
            customAdapter.notifyDataSetChanged()
        }
        // Each id is passed through toString(), so the caller receives three strings.
        model.saveLabel.observe(this) {
            setResult(RESULT_CANCELED,
                Intent().putExtra("reason", model.reasonId.toString())
                    .putExtra("topicType", model.topicTypeId.toString())
                    .putExtra("custom", model.customId.toString())
            )
            onBackPressed()
        }
        moreContainer.sure.setOnClickListener {
            model.saveLabel()
        }
        // Called only after all observers are registered, so the model's first results reach the
        // adapters.
        model.checkLabel()
    }

    /**
     * These three overrides give BaseActivity the status bar view, the shared model and the root
     * view.
     */
    override fun getStatusBarView(): View = moreContainer.statusBar
    override fun getBaseModel(): CoreModel = model
    override fun getContainer(): View = moreContainer
}
