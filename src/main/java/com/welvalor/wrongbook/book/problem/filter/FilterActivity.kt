/*
 * Builds a filter screen for one subject, where each filter category (grade, date, order, source,
 * mastery, knowledge, right count, error count, more) is a list of chips in its own RecyclerView.
 * Each RecyclerView sits at child index 1 of a section inside the lazily built Container. Chip
 * clicks change the view model's selected id and its isSelected flags, then post true to that
 * category's LiveData flag. The flags are observed in onCreate and redraw the matching adapter.
 * Some chips open other screens, and the results are merged into the lists. The "sure" button
 * packs the selections into a result Intent and closes.
 */
package com.welvalor.wrongbook.book.problem.filter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.book.problem.filter.more.MoreActivity
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.dialog.date.DateDialog
import com.welvalor.wrongbook.core.model.getUserGradeSelected
import com.welvalor.wrongbook.core.problem.detail.fragment.label.adapter.LabelAdapter

class FilterActivity : Activity() {
    /**
     * statusBarView and container both read the same lazily created Container, so the base class
     * and this class share one view tree.
     */
    override val statusBarView: View
        get() = filterContainer.statusBar
    /**
     * All four launchers are assigned in onCreate, and the chip listeners read them only when a
     * chip is clicked.
     */
    lateinit var gradeResult: ActivityResultLauncher<Intent>
    lateinit var sourceResult: ActivityResultLauncher<Intent>
    lateinit var knowledgeResult: ActivityResultLauncher<Intent>
    lateinit var moreResult: ActivityResultLauncher<Intent>
    override val container: View
        get() = filterContainer
    /**
     * Created on first access. That happens when the base class reads container or statusBarView,
     * or in onCreate, whichever comes first.
     */
    private val filterContainer: Container by lazy {
        Container(this)
    }

    /**
     * Hands the same view model instance to the base class under the base Model type.
     */
    override val baseModel: com.welvalor.wrongbook.core.base.Model
        get() = this.model
    /**
     * Obtained through the viewModels delegate, so the instance and its label lists outlive
     * configuration changes of this activity.
     */
    val model: Model  by viewModels<Model>()
    /**
     * Only the chip whose des is "切换" reacts to a click. Grade selection therefore changes only
     * through the GradeActivity result handled by gradeResult. The target class is looked up by
     * name when clicked, so Class.forName throws ClassNotFoundException if it is absent from the
     * app.
     */
    private val gradeAdapter: LabelAdapter by lazy {
        LabelAdapter(model.grade, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "切换") {
                    gradeResult.launch(
                        Intent(
                            this@FilterActivity,
                            Class.forName("com.welvalor.wrongbook.mine.detail.edit.grade.GradeActivity")
                        ).putExtra("id", model.gradeId)
                    )
                }
            }

            override fun onLabelLongPress(label: Content) {}

        })
    }
    /**
     * The "更多" chip opens SourceActivity with the current source and subject ids. Any other chip
     * becomes the single selected source.
     */
    private val sourceAdapter: LabelAdapter by lazy {
        LabelAdapter(model.source, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "更多") {
                    sourceResult.launch(
                        Intent(
                            this@FilterActivity,
                            Class.forName("com.welvalor.wrongbook.camera.source.SourceActivity")
                        ).putExtra("id", model.sourceId)
                            .putExtra("subjectId", model.subjectId)
                    )
                } else {
                    model.sourceId = label.id
                    // Recomputes every flag rather than toggling one. Example: ids [a, b, c] with
                    // b clicked gives [false, true, false].
                    for (item in model.source) {
                        item.isSelected = item.id == label.id
                    }
                    // Posting true triggers the sourceSuccess observer registered in onCreate,
                    // which redraws the whole list.
                    model.sourceSuccess.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {}

        })
    }
    /**
     * A plain single-choice list where every chip, with no special label, replaces masteryId and
     * the selection flags.
     */
    private val masteryAdapter: LabelAdapter by lazy {
        LabelAdapter(model.mastery, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                model.masteryId = label.id
                for (item in model.mastery) {
                    item.isSelected = item.id == label.id
                }
                model.masterySuccess.value = true
            }

            override fun onLabelLongPress(label: Content) {

            }

        }, true)
    }
    /**
     * The "添加" chip opens PointActivity instead of selecting itself. Every other chip becomes the
     * single selected knowledge entry.
     */
    private val knowledgeAdapter: LabelAdapter by lazy {
        LabelAdapter(model.knowledge, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "添加") {
                    knowledgeResult.launch(
                        Intent(
                            this@FilterActivity,
                            Class.forName("com.welvalor.wrongbook.camera.point.PointActivity")
                        ).putExtra("id", model.knowledgeId)
                            .putExtra("subjectId", model.subjectId)
                            .putExtra(
                                "title",
                                "${getUserGradeSelected()?.des ?: ""}${model.subjectName}所属章节"
                            )
                    )
                } else {
                    model.knowledgeId = label.id
                    for (item in model.knowledge) {
                        item.isSelected = item.id == label.id
                    }
                    model.knowledgeSuccess.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {}

        })
    }
    private val dateAdapter: LabelAdapter by lazy {
        LabelAdapter(model.date, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "自定义") {
                    // The start date is held in the closure and written to the model only when the
                    // second dialog completes, together with the end date. If the second dialog
                    // never completes, neither date changes.
                    DateDialog.show(supportFragmentManager, "请选择开始时间", "下一步") { 开始时间 ->
                        DateDialog.show(supportFragmentManager, "请选择结束时间", "完成") {
                            model.startDate = 开始时间
                            model.endDate = it
                        }
                    }
                }
                // Runs for every chip, including the custom one. The custom chip is therefore
                // selected right away, before any date has been picked.
                model.dateId = label.id
                for (item in model.date) {
                    item.isSelected = item.id == label.id
                }
                model.dateSuccess.value = true
            }

            override fun onLabelLongPress(label: Content) {}

        }, true)
    }
    private val orderAdapter: LabelAdapter by lazy {
        LabelAdapter(model.order, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                // Single-choice list handled the same way as mastery: replace the id, recompute
                // all flags, post the flag.
                model.orderId = label.id
                for (item in model.order) {
                    item.isSelected = item.id == label.id
                }
                model.orderSuccess.value = true
            }

            override fun onLabelLongPress(label: Content) {
            }

        })
    }

    /**
     * A multi-select list where "全部" is exclusive. The code expects "全部" at index 0 with id "-1",
     * because it tests id "-1" in one branch and index 0 in the other.
     */
    private val rightCountAdapter: LabelAdapter by lazy {
        LabelAdapter(model.rightCount, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "全部") {
                    // Clicking "全部" while it is already selected does nothing, so it cannot be
                    // cleared directly. It is cleared only by selecting another chip.
                    if (!label.isSelected) {
                        model.rightCount.forEach { it.isSelected = it.id == "-1" }
                        model.rightCountSuccess.value = true
                    }
                } else {
                    // Example with [全部, 1, 2] and only 1 selected: clicking 1 turns it off, the
                    // scan over indices 1..2 finds nothing selected, and 全部 is turned back on.
                    // Clicking 2 instead turns 2 on and clears 全部.
                    label.isSelected = !label.isSelected
                    if (label.isSelected) {
                        model.rightCount[0].isSelected = false
                    } else {
                        var flag = true
                        // The scan starts at 1 to skip the "全部" entry itself. flag stays true only
                        // when no other chip remains selected.
                        for (i in 1 until model.rightCount.size) {
                            if (model.rightCount[i].isSelected) {
                                flag = false
                                break
                            }
                        }
                        model.rightCount[0].isSelected = flag
                    }
                    // Posted on every toggle, so the grid redraws both the clicked chip and the
                    // "全部" chip.
                    model.rightCountSuccess.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {

            }

        }, true)
    }
    /**
     * The same exclusive-"全部" rules as rightCountAdapter, applied to the errorCount list and its
     * own LiveData flag.
     */
    private val errorCountAdapter: LabelAdapter by lazy {
        LabelAdapter(model.errorCount, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "全部") {
                    if (!label.isSelected) {
                        model.errorCount.forEach { it.isSelected = it.id == "-1" }
                        model.errorCountSuccess.value = true
                    }
                } else {
                    label.isSelected = !label.isSelected
                    if (label.isSelected) {
                        model.errorCount[0].isSelected = false
                    } else {
                        var flag = true
                        for (i in 1 until model.errorCount.size) {
                            if (model.errorCount[i].isSelected) {
                                flag = false
                                break
                            }
                        }
                        model.errorCount[0].isSelected = flag
                    }
                    model.errorCountSuccess.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {

            }

        }, true)
    }
    /**
     * Every chip, whatever its label, opens MoreActivity with the subject id and name. The chosen
     * values come back through moreResult.
     */
    private val moreAdapter: LabelAdapter by lazy {
        LabelAdapter(model.more, object : LabelAdapter.Listener {
            override fun onLabelClick(label: Content) {
                moreResult.launch(
                    Intent(
                        this@FilterActivity,
                        MoreActivity::class.java
                    ).putExtra("subjectId", model.subjectId)
                        .putExtra("subjectName", model.subjectName)
                )
            }

            override fun onLabelLongPress(label: Content) {

            }

        })
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are copied into the model before checkLabel and getSource run at the end of this
        // method. A missing string extra becomes "", and a missing list extra leaves the model's
        // current selection untouched.
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""
        model.orderId = intent.getStringExtra("order") ?: ""
        model.masteryId = intent.getStringExtra("mastery") ?: ""
        model.knowledgeId = intent.getStringExtra("knowledge") ?: ""
        intent.getStringArrayListExtra("rightCount")?.let {
            model.rightCountSelected = it
        }
        intent.getStringArrayListExtra("errorCount")?.let {
            model.errorCountSelected = it
        }
        filterContainer.back.setOnClickListener { onBackPressed() }
        // The cast throws ClassCastException if a section is not a ViewGroup, and get(1) throws
        // IndexOutOfBoundsException if the section has fewer than two children. If child 1 is not
        // a RecyclerView, that section is silently left without an adapter.
        val gradeRecycler: View = (filterContainer.grade as ViewGroup)[1]
        if (gradeRecycler is RecyclerView) {
            gradeRecycler.layoutManager = FlexboxLayoutManager(this)
            gradeRecycler.adapter = gradeAdapter
        }
        val dateRecycler: View = (filterContainer.date as ViewGroup)[1]
        if (dateRecycler is RecyclerView) {
            // Date, mastery, right count and error count use a fixed four-column grid. The other
            // sections use FlexboxLayoutManager so that chips of different widths wrap.
            dateRecycler.layoutManager = GridLayoutManager(this, 4)
            dateRecycler.adapter = dateAdapter
        }
        val orderRecycler: View = (filterContainer.order as ViewGroup)[1]
        if (orderRecycler is RecyclerView) {
            orderRecycler.layoutManager = FlexboxLayoutManager(this)
            orderRecycler.adapter = orderAdapter
        }
        val sourceRecycler: View = (filterContainer.source as ViewGroup)[1]
        if (sourceRecycler is RecyclerView) {
            sourceRecycler.layoutManager = FlexboxLayoutManager(this)
            sourceRecycler.adapter = sourceAdapter
        }
        val masteryRecycler: View = (filterContainer.mastery as ViewGroup)[1]
        if (masteryRecycler is RecyclerView) {
            masteryRecycler.layoutManager = GridLayoutManager(this, 4)
            masteryRecycler.adapter = masteryAdapter
        }
        val knowledgeRecycler: View = (filterContainer.knowledge as ViewGroup)[1]
        if (knowledgeRecycler is RecyclerView) {
            knowledgeRecycler.layoutManager = FlexboxLayoutManager(this)
            knowledgeRecycler.adapter = knowledgeAdapter
        }
        val rightCountRecycler: View = (filterContainer.rightCount as ViewGroup)[1]
        if (rightCountRecycler is RecyclerView) {
            rightCountRecycler.layoutManager = GridLayoutManager(this, 4)
            rightCountRecycler.adapter = rightCountAdapter
        }
        val errorCountRecycler: View = (filterContainer.errorCount as ViewGroup)[1]
        if (errorCountRecycler is RecyclerView) {
            errorCountRecycler.layoutManager = GridLayoutManager(this, 4)
            errorCountRecycler.adapter = errorCountAdapter
        }
        val customRecycler: View = (filterContainer.custom as ViewGroup)[1]
        if (customRecycler is RecyclerView) {
            customRecycler.layoutManager = FlexboxLayoutManager(this)
            customRecycler.adapter = moreAdapter
        }
        // The posted value is always true, but LiveData dispatches on every setValue even when the
        // value is unchanged, so each post causes a full notifyDataSetChanged. The observers are
        // bound to this activity's lifecycle.
        model.gradeSuccess.observe(this) { gradeAdapter.notifyDataSetChanged() }
        model.sourceSuccess.observe(this) { sourceAdapter.notifyDataSetChanged() }
        model.masterySuccess.observe(this) { masteryAdapter.notifyDataSetChanged() }
        model.knowledgeSuccess.observe(this) { knowledgeAdapter.notifyDataSetChanged() }
        model.dateSuccess.observe(this) { dateAdapter.notifyDataSetChanged() }
        model.orderSuccess.observe(this) { orderAdapter.notifyDataSetChanged() }
        model.rightCountSuccess.observe(this) { rightCountAdapter.notifyDataSetChanged() }
        model.errorCountSuccess.observe(this) { errorCountAdapter.notifyDataSetChanged() }
        model.moreSuccess.observe(this) { moreAdapter.notifyDataSetChanged() }
        // Registered during onCreate, since registerForActivityResult must be called before the
        // activity reaches STARTED.
        gradeResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // This runs for every result, including a cancelled one. A result without an id is
                // ignored; otherwise the id is compared against the current gradeId.
                val id = it.data?.getStringExtra("id") ?: return@registerForActivityResult
                val des = it.data?.getStringExtra("des") ?: ""
                // Returning the already selected grade leaves the list and the flag untouched, so
                // nothing is redrawn.
                if (id != model.gradeId) {
                    model.gradeId = id
                    // Removing the entry before the last and inserting at the front keeps the list
                    // size unchanged while keeping the trailing chip in place. Example: [A, B, C,
                    // 切换] becomes [new, A, B, 切换]. A list of one entry or none (checkLabel lists
                    // at most the stored grade) only gains the new entry.
                    if (model.grade.size > 1) {
                        model.grade.removeAt(model.grade.size - 2)
                    }
                    model.grade.add(0, Content(id, 0, des, null, false, true))
                    model.gradeSuccess.value = true
                }
            }
        sourceResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Unlike the grade handler, a missing id is not ignored here; it is read as "" and
                // compared like any other id.
                val id = it.data?.getStringExtra("id") ?: ""
                val des =
                    it.data?.getStringExtra("des") ?: ""
                // Re-picking the current source changes nothing and posts nothing.
                if (id != model.sourceId) {
                    model.sourceId = id
                    // The loop both reselects an id that is already listed and clears every other
                    // chip. flag stays true only when no listed chip carries the returned id.
                    var flag = true
                    for (item in model.source) {
                        if (id == item.id) {
                            item.isSelected = true
                            flag = false
                        } else {
                            item.isSelected = false
                        }
                    }
                    if (flag){
                        // Same fixed-size swap as the grade list: the entry before the trailing
                        // "更多" chip is dropped to make room at the front. A one-entry list (only
                        // "全部", with no source labels) only gains the new entry.
                        if (model.source.size > 1) {
                            model.source.removeAt(model.source.size - 2)
                        }
                        model.source.add(
                            0,
                            Content(
                                id,
                                0,
                                des,
                                null,
                                false,
                                true
                            )
                        )
                    }
                    // Posted whether the id matched an existing chip or a new chip was inserted,
                    // so the list redraws in both cases.
                    model.sourceSuccess.value = true
                }
            }
        knowledgeResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val id = it.data?.getStringExtra("id") ?: ""
                val des = it.data?.getStringExtra("des") ?: ""
                // Mirrors the source handler: an unchanged id is a no-op, and a missing id is read
                // as "".
                if (id != model.knowledgeId) {
                    model.knowledgeId = id
                    var flag = true
                    for (item in model.knowledge) {
                        if (item.id == id) {
                            item.isSelected = true
                            flag = false
                        } else {
                            item.isSelected = false
                        }
                    }
                    // An id already listed is only reselected. Otherwise, with one entry or fewer
                    // nothing is removed, so the list grows by one instead of staying the same size.
                    if (flag) {
                        if (model.knowledge.size > 1) {
                            model.knowledge.removeAt(model.knowledge.size - 2)
                        }
                        model.knowledge.add(0, Content(id, 0, des, null, false, true))
                    }
                    model.knowledgeSuccess.value = true
                }
            }
        moreResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // When no data comes back, reason, topicType and custom keep their previous
                // values, but refreshMore still runs after every result.
                it.data?.let { data ->
                    model.reason = data.getStringExtra("reason") ?: ""
                    model.topicType = data.getStringExtra("topicType") ?: ""
                    model.custom = data.getStringExtra("custom") ?: ""
                }
                model.refreshMore()
            }
        filterContainer.sure.setOnClickListener {
            // Collects the selected ids in list order. Example: if only "全部" is selected,
            // rightCount becomes ["-1"]. If 1 and 2 are selected, it holds their two ids.
            val rightCount = arrayListOf<String>()
            for (item in model.rightCount) {
                if (item.isSelected) {
                    rightCount.add(item.id)
                }
            }
            val errorCount = arrayListOf<String>()
            for (item in model.errorCount) {
                if (item.isSelected) {
                    errorCount.add(item.id)
                }
            }
            // The keys order, mastery, knowledge, rightCount and errorCount match the extras read
            // at the start of onCreate, so the caller can pass them back to restore the selection
            // next time.
            setResult(
                RESULT_CANCELED,
                Intent()
                    .putExtra("startDate", model.startDate)
                    .putExtra("endDate", model.endDate)
                    .putExtra("order", model.orderId)
                    .putExtra("mastery", model.masteryId)
                    .putExtra("knowledge", model.knowledgeId)
                    .putExtra("reason", model.reason)
                    .putExtra("topicType", model.topicType)
                    .putExtra("rightCount", rightCount)
                    .putExtra("errorCount", errorCount)
                    .putExtra("custom", model.custom)
            )
            // setResult is called before closing, so the Intent above is what the caller receives.
            onBackPressed()
        }
        // Runs after the ids are read and every observer is registered, so any LiveData flag these
        // calls post already has an observer to redraw the list.
        model.checkLabel()
        model.getSource()
    }
}
