/*
 * Lets the user pick filter options and returns the choices to the calling screen; each option
 * group is a list of labels backed by a list in FilterActivityModel. A label click either changes
 * the model's selected id and isSelected flags, or launches another screen through one of four
 * result launchers whose callbacks merge the returned id into the model list. Either way, setting
 * the matching Success LiveData fires an observer that redraws that adapter. onCreate must copy
 * the intent extras into the model before wiring views and observers, and before calling
 * checkLabel and getSource_2. The confirm button packs the current selections into a result
 * Intent.
 */
package com.welvalor.qxb.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.FilterActivityContainer
import com.welvalor.qxb.dialog.DateDialog
import com.welvalor.qxb.model.FilterActivityModel
import com.welvalor.qxb.mmkv.getUserGradeSelected

class FilterActivity : BaseActivity() {
    /**
     * One container instance, created on first use, serves both the base-class getters and the
     * view wiring in onCreate, so all of them refer to the same views.
     */
    private val filterContainer by lazy {
        FilterActivityContainer(this)
    }

    /**
     * Activity-scoped through viewModels, so the model and its label lists outlive configuration
     * changes; the adapters, click handlers and result callbacks all read and write this one
     * instance.
     */
    val model by viewModels<FilterActivityModel>()

    override fun getStatusBarView(): View {
        return filterContainer.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return filterContainer
    }

    private val gradeAdapter by lazy {
        LabelAdapter2(model.grade, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                //班级
                if (label.des == "切换") {
                    // Only the label whose des is "切换" reacts; it opens GradeActivity with the
                    // current gradeId, and the outcome arrives in gradeResult. Clicks on any other
                    // grade label leave the selection as it is.
                    gradeResult.launch(GradeActivity.getIntent(mActivity, id = model.gradeId))
                }
            }

            override fun onLabelLongPress(label: Content) {
            }
        })
    }

    private val sourceAdapter by lazy {
        LabelAdapter2(model.source, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                //来源
                if (label.des == "更多") {
                    // The "更多" label never becomes the selection itself; it opens SourceActivity2
                    // with the current source and subject, and sourceResult merges whatever comes
                    // back.
                    sourceResult.launch(
                        Intent(
                            mActivity,
                            SourceActivity2::class.java
                        ).putExtra("id", model.sourceId)
                            .putExtra("subjectId", model.subjectId)
                    )
                } else {
                    // Single-choice update shared by several sections: store the id, then mark
                    // every entry whose id matches and clear the rest, so entries sharing an id
                    // are all marked. Setting the Success value fires the observer from onCreate,
                    // which calls notifyDataSetChanged.
                    model.sourceId = label.id
                    model.source.forEach {
                        it.isSelected = it.id == label.id
                    }
                    model.sourceSuccess.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {
            }
        })
    }

    private val masteryAdapter by lazy {
        LabelAdapter2(model.mastery, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                // Same single-choice update as the source list, without any label that opens
                // another screen.
                model.masteryId = label.id
                model.mastery.forEach {
                    it.isSelected = it.id == label.id
                }
                model.masterySuccess.value = true
            }

            override fun onLabelLongPress(label: Content) {
            }
        }, true)
    }

    private val knowledgeAdapter by lazy {
        LabelAdapter2(model.knowledge, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                //知识点
                if (label.des == "添加") {
                    // The title is the stored user grade's des followed by the subject name and a
                    // fixed suffix; with no stored grade the prefix is empty, leaving only the
                    // subject name and suffix.
                    knowledgeResult.launch(
                        Intent(
                            mActivity,
                            PointActivity::class.java
                        ).putExtra("id", model.knowledgeId)
                            .putExtra("subjectId", model.subjectId)
                            .putExtra(
                                "title",
                                "${getUserGradeSelected()?.des ?: ""}${model.subjectName}所属章节"
                            )
                    )
                } else {
                    model.knowledgeId = label.id
                    model.knowledge.forEach {
                        it.isSelected = it.id == label.id
                    }
                    model.knowledgeSuccess.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {
            }
        })
    }

    private val dateAdapter by lazy {
        LabelAdapter2(model.date, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "自定义") {
                    // The two dialogs are chained: the end-date dialog opens only after a start
                    // date is picked, and both dates are stored together only when the second one
                    // returns, so a single pick never leaves the model with just a new start date.
                    DateDialog.show(supportFragmentManager, "请选择开始时间", "下一步") { startDate ->
                        DateDialog.show(supportFragmentManager, "请选择结束时间", "完成") {
                            model.startDate = startDate
                            model.endDate = it
                        }
                    }
                }
                // The selection moves to the clicked label at once, including "自定义" before its
                // dialogs finish. Picking any other label leaves startDate and endDate with their
                // earlier values.
                model.dateId = label.id
                model.date.forEach {
                    it.isSelected = it.id == label.id
                }
                model.dateSuccess.value = true
            }

            override fun onLabelLongPress(label: Content) {
            }
        }, true)
    }

    private val orderAdapter by lazy {
        LabelAdapter2(model.order, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                model.orderId = label.id
                model.order.forEach {
                    it.isSelected = it.id == label.id
                }
                model.orderSuccess.value = true
            }

            override fun onLabelLongPress(label: Content) {
            }
        })
    }

    private val rightCountAdapter by lazy {
        LabelAdapter2(model.rightCount, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                // Multi-choice list whose index 0 is treated as the "全部" entry with id "-1".
                // Choosing "全部" clears every other entry; toggling any other entry on clears index
                // 0, and clearing the last selected entry turns index 0 back on, so at least one
                // entry stays selected.
                if (label.des == "全部") {
                    if (label.isSelected) {
                        // Already selected: nothing changes, so no redraw is posted.
                        return
                    }
                    model.rightCount.forEach {
                        it.isSelected = it.id == "-1"
                    }
                    model.rightCountSuccess.value = true
                } else {
                    label.isSelected = !label.isSelected
                    if (label.isSelected) {
                        model.rightCount[0].isSelected = false
                    } else {
                        // Example with [全部, a, b] and only a selected: clicking a unselects it,
                        // the scan over indexes 1 to 2 finds nothing, and index 0 becomes selected
                        // again. With b still selected the scan stops at b and index 0 stays off.
                        // With a single entry the range 1..0 is empty and index 0 is selected.
                        var isSelect = true
                        for (i in 1..model.rightCount.lastIndex) {
                            if (model.rightCount[i].isSelected) {
                                isSelect = false
                                break
                            }
                        }
                        model.rightCount[0].isSelected = isSelect
                    }
                    model.rightCountSuccess.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {
            }
        }, true)
    }

    private val errorCountAdapter by lazy {
        LabelAdapter2(model.errorCount, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                // Same rules as the rightCount list, applied to errorCount; index 0 must be the
                // "全部" entry here too.
                if (label.des == "全部") {
                    if (label.isSelected) {
                        return
                    }
                    model.errorCount.forEach {
                        it.isSelected = it.id == "-1"
                    }
                    model.errorCountSuccess.value = true
                } else {
                    label.isSelected = !label.isSelected
                    if (label.isSelected) {
                        model.errorCount[0].isSelected = false
                    } else {
                        var isSelect = true
                        for (i in 1..model.errorCount.lastIndex) {
                            if (model.errorCount[i].isSelected) {
                                isSelect = false
                                break
                            }
                        }
                        model.errorCount[0].isSelected = isSelect
                    }
                    model.errorCountSuccess.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {
            }
        }, true)
    }

    private val moreAdapter by lazy {
        LabelAdapter2(model.more, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                // Every label opens MoreActivity with the subject; no selection is made here, and
                // moreResult stores what comes back.
                moreResult.launch(
                    Intent(
                        mActivity,
                        MoreActivity::class.java
                    ).putExtra("subjectId", model.subjectId)
                        .putExtra("subjectName", model.subjectName)
                )
            }

            override fun onLabelLongPress(label: Content) {
            }
        })
    }

    /**
     * Registered in onCreate, before the activity starts, as registerForActivityResult requires. A
     * label click that reached these before onCreate ran would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var gradeResult: ActivityResultLauncher<Intent>
    private lateinit var knowledgeResult: ActivityResultLauncher<Intent>
    private lateinit var sourceResult: ActivityResultLauncher<Intent>
    private lateinit var moreResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing string extras become empty strings; the caller's earlier selections are restored
        // into the model before any adapter is created.
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""
        model.orderId = intent.getStringExtra("order") ?: ""
        model.masteryId = intent.getStringExtra("mastery") ?: ""
        model.knowledgeId = intent.getStringExtra("knowledge") ?: ""
        // The count selections are replaced only when the extra exists; otherwise the model keeps
        // its own default.
        val rightCount = intent.getStringArrayListExtra("rightCount")
        if (rightCount != null) {
            model.rightCountSelected = rightCount
        }
        val errorCount = intent.getStringArrayListExtra("errorCount")
        if (errorCount != null) {
            model.errorCountSelected = errorCount
        }
        filterContainer.back.setOnClickListener {
            onBackPressed()
        }

        // The section's second child (index 1) is taken as its list. ViewGroup.get throws
        // IndexOutOfBoundsException if the section has fewer children, and a child that is not a
        // RecyclerView leaves the section without an adapter. Reading gradeAdapter here creates
        // it, after the intent extras are already in the model.
        val gradeRecycler = filterContainer.grade[1]
        if (gradeRecycler is RecyclerView) {
            gradeRecycler.layoutManager = FlexboxLayoutManager(mActivity)
            gradeRecycler.adapter = gradeAdapter
        }
        val dateRecycler = filterContainer.date[1]
        if (dateRecycler is RecyclerView) {
            // Four fixed columns here and for mastery and the two count lists; grade, order,
            // source, knowledge and more use Flexbox, so their labels wrap by width.
            dateRecycler.layoutManager = GridLayoutManager(mActivity, 4)
            dateRecycler.adapter = dateAdapter
        }
        val orderRecycler = filterContainer.order[1]
        if (orderRecycler is RecyclerView) {
            orderRecycler.layoutManager = FlexboxLayoutManager(mActivity)
            orderRecycler.adapter = orderAdapter
        }
        val sourceRecycler = filterContainer.source[1]
        if (sourceRecycler is RecyclerView) {
            sourceRecycler.layoutManager = FlexboxLayoutManager(mActivity)
            sourceRecycler.adapter = sourceAdapter
        }
        val masteryRecycler = filterContainer.mastery[1]
        if (masteryRecycler is RecyclerView) {
            masteryRecycler.layoutManager = GridLayoutManager(mActivity, 4)
            masteryRecycler.adapter = masteryAdapter
        }
        val knowledgeRecycler = filterContainer.knowledge[1]
        if (knowledgeRecycler is RecyclerView) {
            knowledgeRecycler.layoutManager = FlexboxLayoutManager(mActivity)
            knowledgeRecycler.adapter = knowledgeAdapter
        }
        val rightCountRecycler = filterContainer.rightCount[1]
        if (rightCountRecycler is RecyclerView) {
            rightCountRecycler.layoutManager = GridLayoutManager(mActivity, 4)
            rightCountRecycler.adapter = rightCountAdapter
        }
        val errorCountRecycler = filterContainer.errorCount[1]
        if (errorCountRecycler is RecyclerView) {
            errorCountRecycler.layoutManager = GridLayoutManager(mActivity, 4)
            errorCountRecycler.adapter = errorCountAdapter
        }
        val moreRecycler = filterContainer.custom[1]
        if (moreRecycler is RecyclerView) {
            moreRecycler.layoutManager = FlexboxLayoutManager(mActivity)
            moreRecycler.adapter = moreAdapter
        }

        // Each observer redraws its whole list, since click handlers and result callbacks may
        // change several isSelected flags and insert or remove entries in one step.
        model.gradeSuccess.observe(this) {
            gradeAdapter.notifyDataSetChanged()
        }
        model.sourceSuccess.observe(this) {
            sourceAdapter.notifyDataSetChanged()
        }
        model.masterySuccess.observe(this) {
            masteryAdapter.notifyDataSetChanged()
        }
        model.knowledgeSuccess.observe(this) {
            knowledgeAdapter.notifyDataSetChanged()
        }
        model.dateSuccess.observe(this) {
            dateAdapter.notifyDataSetChanged()
        }
        model.orderSuccess.observe(this) {
            orderAdapter.notifyDataSetChanged()
        }
        model.rightCountSuccess.observe(this) {
            rightCountAdapter.notifyDataSetChanged()
        }
        model.errorCountSuccess.observe(this) {
            errorCountAdapter.notifyDataSetChanged()
        }
        model.moreSuccess.observe(this) {
            moreAdapter.notifyDataSetChanged()
        }
        // The callback runs for any result code; without data, id and des fall back to empty
        // strings. Nothing changes when the returned id equals the current gradeId.
        gradeResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val id = result.data?.getStringExtra("id") ?: ""
                val des = result.data?.getStringExtra("des") ?: ""
                if (id != model.gradeId) {
                    model.gradeId = id
                    // The second-to-last entry is dropped and the new grade goes to the front, so
                    // the list size stays the same and the last entry keeps its place. A list of
                    // one entry or none (checkLabel lists at most the stored grade) only gains the
                    // new entry.
                    if (model.grade.size > 1) {
                        model.grade.removeAt(model.grade.size - 2)
                    }
                    model.grade.add(0, Content(id, des = des, isSelected = true))
                    model.gradeSuccess.value = true
                }
            }
        sourceResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val id = result.data?.getStringExtra("id") ?: ""
                val des = result.data?.getStringExtra("des") ?: ""
                // One pass rewrites every entry's flag: the matching entry is selected and all
                // others are cleared, and isContain ends false when a match was found.
                if (id != model.sourceId) {
                    model.sourceId = id
                    var isContain = true
                    model.source.forEach {
                        if (id == it.id) {
                            isContain = false
                            it.isSelected = true
                        } else {
                            it.isSelected = false
                        }
                    }
                    // An id that is already listed is only reselected. An unknown id replaces the
                    // second-to-last entry, so the last entry stays at the end. A one-entry list
                    // (only "全部", with no source labels) only gains the new entry.
                    if (isContain) {
                        if (model.source.size > 1) {
                            model.source.removeAt(model.source.size - 2)
                        }
                        model.source.add(0, Content(id, des = des, isSelected = true))
                    }
                    model.sourceSuccess.value = true
                }
            }
        knowledgeResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val id = result.data?.getStringExtra("id") ?: ""
                val des = result.data?.getStringExtra("des") ?: ""
                // Same merge as sourceResult, applied to the knowledge list.
                if (id != model.knowledgeId) {
                    model.knowledgeId = id
                    var isContain = true
                    model.knowledge.forEach {
                        if (id == it.id) {
                            isContain = false
                            it.isSelected = true
                        } else {
                            it.isSelected = false
                        }
                    }
                    // An id that is already listed is only reselected. For an unknown id, with one
                    // entry or none, nothing is removed and the list grows by one. For
                    // example, [添加] becomes [new, 添加].
                    if (isContain) {
                        if (model.knowledge.size > 1) {
                            model.knowledge.removeAt(model.knowledge.size - 2)
                        }
                        model.knowledge.add(0, Content(id, des = des, isSelected = true))
                    }
                    model.knowledgeSuccess.value = true
                }
            }
        moreResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.let {
                    model.reason = it.getStringExtra("reason") ?: ""
                    model.topicType = it.getStringExtra("topicType") ?: ""
                    model.custom = it.getStringExtra("custom") ?: ""
                }
                model.refreshMore()
            }
        filterContainer.sure.setOnClickListener {
            // The result holds the ids chosen in every section plus the custom dates and the
            // values from MoreActivity. It is sent with Activity.RESULT_CANCELED as the result
            // code, so the caller must read the extras under that code.
            setResult(
                Activity.RESULT_CANCELED,
                Intent().putExtra("startDate", model.startDate)
                    .putExtra("endDate", model.endDate)
                    .putExtra("order", model.orderId)
                    .putExtra("source", model.sourceId)
                    .putExtra("mastery", model.masteryId)
                    .putExtra("knowledge", model.knowledgeId)
                    .putExtra("reason", model.reason)
                    .putExtra("topicType", model.topicType)
                    .putExtra("rightCount", ArrayList<String>().apply {
                        // Collects the ids of the selected entries in list order: when "全部" is the
                        // choice the list is ["-1"], and with a and b selected it is [a.id, b.id].
                        model.rightCount.forEach {
                            if (it.isSelected) {
                                add(it.id)
                            }
                        }
                    }).putExtra("errorCount", ArrayList<String>().apply {
                        model.errorCount.forEach {
                            if (it.isSelected) {
                                add(it.id)
                            }
                        }
                    }).putExtra("custom", model.custom)
            )
            // Closes the screen after setResult, so the caller receives the extras.
            onBackPressed()
        }
        // Run last, after the intent extras are in the model and all observers are attached, so
        // any Success value set from these calls redraws the adapters.
        model.checkLabel()
        model.getSource_2()
    }
}
