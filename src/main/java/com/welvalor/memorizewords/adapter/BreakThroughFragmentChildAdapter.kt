/*
 * Lists the units of a book for break-through mode. Each row shows a 1-based index, name, word and
 * error counts, pass state and an optional horizontal list of word groups. Button clicks open
 * activities with the unit's ids. A tap on a group stores that group's ids on the unit bean, and
 * the break-through button later copies them into rvselListIDS before starting the level. That
 * button also sets breakThroughIsDemoMode to 0 and picks between pure-mode practice and
 * Global.go2Level.
 */
package com.welvalor.memorizewords.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.BreakPracticeActivityPure4
import com.welvalor.memorizewords.activity.BreakThroughTestBeforeLearnActivity
import com.welvalor.memorizewords.activity.BreakThroughWordsListActivity
import com.welvalor.memorizewords.activity.Listener2WriteActivity
import com.welvalor.memorizewords.activity.UnitWordGroupingActivity
import com.welvalor.memorizewords.activity.UnitWordsListActivity
import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.breakThroughIsDemoMode
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.pureBreakType
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean
import com.welvalor.memorizewords.utils.BaseItemDecoration1

/**
 * 闯关模式小单元列表 Adapter
 */
class BreakThroughFragmentChildAdapter :
    BaseQuickAdapter<WordEmigratedListGetBookUnitBean, BaseViewHolder>(R.layout.item_fragment_break_through_child) {

    /**
     * Ids of the group chosen for the unit last started. The list is cleared and refilled on each
     * break-through click.
     */
    var rvselListIDS = ArrayList<String>()//rv选中列表id

    init {
        // Only these view ids send clicks to the listener below.
        addChildClickViewIds(
            R.id.tv1,
            R.id.tv3,
            R.id.tv4,
            R.id.tv5,
            R.id.tv_break_through,
            R.id.tv_grouping
        )
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Null book, unit or name values are passed on as empty strings.
                R.id.tv_grouping -> {
                    val item = getItem(position)
                    if (item != null) {
                        UnitWordGroupingActivity.start(
                            context,
                            item.bookId ?: "",
                            item.unitId ?: "",
                            item.unitName ?: "",
                            false
                        )
                    }
                }

                R.id.tv1 -> {
                    val item = getItem(position)
                    // Opens only when the unit has an id, passing true as the last argument.
                    if (item.unitId != null) {
                        BreakThroughTestBeforeLearnActivity.start(context, item.unitId, item.unitName, true)
                    }
                }

                R.id.tv3 -> {//单词听写
                    val item = getItem(position)
                    if (item.unitId != null) {
                        Listener2WriteActivity.start(
                            context,
                            item?.bookId,
                            item?.unitId,
                            item?.unitName
                        )
                    }
                }

                R.id.tv4 -> {
                    val item = getItem(position)
                    if (item.unitId != null) {
                        BreakThroughWordsListActivity.start(
                            context,
                            item.unitId
                        )
                    }
                }

                R.id.tv5 -> {//单词预习
                    val item = getItem(position)
                    if (item.unitId != null) {
                        UnitWordsListActivity.startActivity(
                            context = context,
                            unitId = item?.unitId,
                            bookId = item?.bookId,
                            unitName = item?.unitName,
                            data = item
                        )
                    }
                }

                R.id.tv_break_through -> {
                    val item = getItem(position)
                    // Needs both emigratedType and unitId, or the click does nothing.
                    if (item.emigratedType == null || item.unitId == null) return@setOnItemChildClickListener
                    rvselListIDS.clear()
                    // A unit with no chosen group has null ids, which leaves the list empty.
                    item.ids?.forEach { rvselListIDS.add(it) }
                    breakThroughIsDemoMode = 0
                    // In pure mode with test type 1, the answer page opens directly. ids is
                    // null when no group is chosen, otherwise a JSON array of ids.
                    if (pureBreakType == 1 && modeType == 4) {
                        //测试模式-答题入口直接跳答题页
                        BreakPracticeActivityPure4.start(
                            context = context,
                            unitId = item.unitId,
                            ids = if (rvselListIDS.size == 0) null else GsonUtils.toJson(rvselListIDS)
                        )
                    } else {
                        // Unlike the pure branch, this path always passes a JSON string, so no
                        // chosen group gives "[]".
                        Global.go2Level(context, item.emigratedType, item.unitId, GsonUtils.toJson(rvselListIDS), item.bookId)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WordEmigratedListGetBookUnitBean) {
        holder.setText(R.id.tv_position, (holder.absoluteAdapterPosition + 1).toString())
            .setText(R.id.tv_unit_name, item.unitName)
            .setText(R.id.tv_unit_word_count, "单词：${item.unitWordNumber ?: 0}个")
            .setText(R.id.tv_unit_error_count, "错题：${item.unitErrorNumber ?: 0}个")
            .setText(R.id.tv_break_through, if (item.unitIsSuccess == 1) "再次闯关" else "开始闯关")
        val iv = holder.getView<AppCompatImageView>(R.id.iv_break_through_result)
        // A null or 2 hides the icon but keeps its space. 1 shows it selected, and any other value
        // shows it unselected.
        if (item.unitIsSuccess == null || item.unitIsSuccess == 2) {
            iv.visibility = View.INVISIBLE
        } else {
            iv.visibility = View.VISIBLE
            iv.isSelected = item.unitIsSuccess == 1
        }

        val space1: Space = holder.getView(R.id.space1)
        // The group list is read by adapter position from data, not from item.
        data[holder.absoluteAdapterPosition]?.unitGroupList?.let {
            setGroupingForUnit(holder, it, item)
        }
        val rvGrouping: RecyclerView = holder.getView(R.id.rv_grouping)
        // The spacer and group list show only when the unit has at least one group. A null or
        // empty list collapses both.
        if (data[holder.absoluteAdapterPosition]?.unitGroupList != null
            && data[holder.absoluteAdapterPosition].unitGroupList!!.size ?: 0 > 0
        ) {
            space1.visibility = View.VISIBLE
            rvGrouping.visibility = View.VISIBLE
        } else {
            space1.visibility = View.GONE
            rvGrouping.visibility = View.GONE
        }
    }

    private fun setGroupingForUnit(holder: BaseViewHolder, item: List<UnitGroupingData>?, itemParent: WordEmigratedListGetBookUnitBean) {
        val rvGrouping: RecyclerView = holder.getView(R.id.rv_grouping)
        // A new adapter is made on every bind, so a highlight set by a tap does not survive a
        // rebind. The ids already copied to the parent bean do.
        val groupingAdapter = GroupingNameAdapter2()
        item?.let {
            rvGrouping.adapter = groupingAdapter
            // Rows are recycled, so the 4dp/10dp spacing is added only once per RecyclerView and
            // does not stack.
            if (rvGrouping.itemDecorationCount < 1) rvGrouping.addItemDecoration(
                BaseItemDecoration1(
                    SizeUtils.dp2px(4F),
                    SizeUtils.dp2px(10F)
                )
            )
            groupingAdapter.setList(item)
            if (it.size <= 0) groupingAdapter.data.clear()
            groupingAdapter.notifyDataSetChanged()
        }
        // A tap highlights the group and copies its ids onto the parent unit bean, where the
        // break-through button reads them.
        groupingAdapter.setOnItemClickListener { _, _, position ->
            groupingAdapter.selPosiData = position
            groupingAdapter.notifyDataSetChanged()
            val item = groupingAdapter.getItem(position)
            item?.let { itemParent.ids = it.ids }
        }
    }

}
