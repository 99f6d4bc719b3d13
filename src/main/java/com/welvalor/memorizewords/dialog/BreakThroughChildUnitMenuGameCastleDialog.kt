/*
 * A dialog that slides in at the bottom-right for one unit. It shows the unit's word and error
 * counts and has buttons that open the test, listen-and-write, word-list, grouping and
 * break-through screens. setData stores the unit and fills the header text. onCreate wires the
 * buttons, shows or hides the grouping list and fills it through setGroupingForUnit, reading the
 * stored unit, so the list reflects a unit only if setData ran before creation. The break-through
 * button copies the selected group's ids into rvselListIDS and passes them as JSON to
 * Global.go2Level.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.action.AnimAction
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.welvalor.memorizewords.activity.BreakThroughTestBeforeLearnActivity
import com.welvalor.memorizewords.activity.BreakThroughWordsListActivity
import com.welvalor.memorizewords.activity.Listener2WriteActivity
import com.welvalor.memorizewords.activity.UnitWordGroupingActivity
import com.welvalor.memorizewords.activity.UnitWordsListActivity
import com.welvalor.memorizewords.adapter.GroupingNameAdapter3
import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.databinding.DialogBreakThroughChildUnitMenuGameCastleBinding
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.setBreakThroughIsDemoMode
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean
import com.welvalor.memorizewords.utils.BaseItemDecoration1

class BreakThroughChildUnitMenuGameCastleDialog(context: Context) :
    ViewBindingDialog<DialogBreakThroughChildUnitMenuGameCastleBinding>(context) {
    /**
     * Stays null until setData is called; each launch button then skips the launch and only
     * dismisses.
     */
    private var item: WordEmigratedListGetBookUnitBean? = null
    var rv: RecyclerView? = null
    /**
     * Holds the ids handed to the break-through level; it is reused and cleared on each
     * break-through click before refilling.
     */
    var rvselListIDS: ArrayList<String>

    init {
        setWidthPercent(0.628f,SizeUtils.dp2px(308f))
        isStatusBarDimmed(false)
        setGravityAndAnimation(Gravity.END or Gravity.BOTTOM, AnimAction.ANIM_RIGHT_SLIDE)
        isClickThrough(true)
        rvselListIDS = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.sliv.setOnClickListener{
            // The view's selected state stores the expanded flag: clicking an unselected view
            // selects it and shows the group, and clicking again hides it.
            var isExpanded = !it.isSelected
            it.isSelected = isExpanded
            viewBinding.group.visibility = if (isExpanded) View.VISIBLE else View.GONE
        }
        viewBinding.iv1.setOnClickListener{
            val item = item
            if (item != null && item.unitId != null) {
                BreakThroughTestBeforeLearnActivity.start(
                    context,
                    item.unitId,
                    item.unitName,
                    true
                )
            }
            dismiss()
        }
        viewBinding.iv2.setOnClickListener {
            val item = item
            if (item != null && item.unitId != null) {
                Listener2WriteActivity.start(
                    context,
                    item.bookId,
                    item.unitId,
                    item.unitName
                )
            }
            dismiss()
        }
        viewBinding.iv3.setOnClickListener {
            val item = item
            if (item != null && item.unitId != null) {
                BreakThroughWordsListActivity.start(context, item.unitId)
            }
            dismiss()
        }
        // Unlike the other buttons this one does not dismiss, and it still launches with empty
        // strings when the item or its fields are null.
        viewBinding.tvGrouping.setOnClickListener {
            UnitWordGroupingActivity.start(context, item?.bookId ?: "",
                item?.unitId ?: "",item?.unitName ?: "",false)
        }
        viewBinding.iv4.setOnClickListener {
            val item = item
            if (item != null && item.unitId != null) {
                UnitWordsListActivity.startActivity(context, item.unitId, item.bookId, item.unitName, item)
            }
            dismiss()
        }
        viewBinding.ivBreakThrough.setOnClickListener {
            val item = item
            if (item != null && item.emigratedType != null && item.unitId != null) {
                // Ids are gathered only when the list has an adapter and the selected group has
                // ids; getOrNull turns an out-of-range selPosiData into null, so nothing is added.
                // For example, a selected group with ids a and b yields the JSON ["a","b"], and no
                // selection yields "[]".
                if (null != rv) {
                    var adapter = rv?.adapter
                    if (null != adapter) {
                        rvselListIDS.clear()
                        // The cast relies on the adapter having been installed by
                        // setGroupingForUnit.
                        var mGroupingNameAdapter: GroupingNameAdapter3 = adapter as GroupingNameAdapter3
                        var unitGroupingData = mGroupingNameAdapter.data.getOrNull(mGroupingNameAdapter.selPosiData)
                        if (null != unitGroupingData?.ids) {
                            if (null != mGroupingNameAdapter.data.get(mGroupingNameAdapter.selPosiData).ids) {
                                mGroupingNameAdapter.data.get(mGroupingNameAdapter.selPosiData).ids?.let { it1 ->
                                    it1.forEach { str ->
                                        rvselListIDS.add(
                                            str
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                setBreakThroughIsDemoMode(0)
                Global.go2Level(context, item.emigratedType, item.unitId, GsonUtils.toJson(rvselListIDS))
            }
            dismiss()
        }
        viewBinding.viewClick.setOnClickListener{dismiss()}
        val item = item
        rv = viewBinding.rvGrouping
        // The grouping list is visible only when the unit has a non-null, non-empty group list.
        if (item?.unitGroupList != null && item.unitGroupList?.size!! > 0) {
            rv!!.visibility = View.VISIBLE
        } else rv!!.visibility = View.GONE

        //闯关分组名字
        val adapter = rv!!.adapter
        // Clears any adapter left from an earlier unit, so stale groups disappear when the new
        // unit has no list.
        if (null != adapter) {
            (adapter as GroupingNameAdapter3).data.clear()
            adapter.notifyDataSetChanged()
        }
        if (item != null) {
            item.unitGroupList?.let { setGroupingForUnit(rv!!, it) }
        }
    }


    /**
     * A fresh adapter is built on each call, but it is installed only for non-null data. With null
     * data the previous adapter stays in place. The item decoration is added only while none
     * exists, so repeated calls do not stack extra 4dp/10dp spacing.
     */
    fun setGroupingForUnit(mRv: RecyclerView, mData: List<UnitGroupingData>?) {
        val mGroupingNameAdapter = GroupingNameAdapter3()
        if (mData != null) {
            mRv.adapter = mGroupingNameAdapter
            if (mRv.itemDecorationCount < 1) mRv.addItemDecoration(
                BaseItemDecoration1(
                    SizeUtils.dp2px(4f),
                    SizeUtils.dp2px(10f)
                )
            )
            mGroupingNameAdapter.setList(mData)
            // An empty list leaves the adapter with no rows.
            if (mData.size <= 0) {
                mGroupingNameAdapter.data.clear()
            }
            mGroupingNameAdapter.notifyDataSetChanged()

        }
    }

    fun setData(item: WordEmigratedListGetBookUnitBean) {
        this.item = item
        viewBinding.tvUnitName.text = item.unitName
        // A null word count is shown as 0.
        viewBinding.tvUnitWordCount.text = "单词：${item.unitWordNumber ?: 0 }个"
        // Builds a three-part span: the label and the trailing unit in grey and the number in red.
        // A null error count gives "错题：0个".
        SpanUtils.with(viewBinding.tvUnitErrorCount)
            .append("错题：")
            .setForegroundColor(0xFF909090.toInt())
            .append((item.unitErrorNumber ?: 0).toString())
            .setForegroundColor(0xFFEC0A0A.toInt())
            .append("个")
            .setForegroundColor(0xFF909090.toInt())
            .create()
    }
}
