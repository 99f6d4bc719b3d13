/*
 * Shows a bottom-right sliding menu for one unit of the break-through game, with buttons that each
 * open a study, dictation or word-list screen or start the level, then close the dialog. setData
 * stores the unit bean and fills the header texts, and onCreate later reads that stored bean to
 * wire the buttons and build the grouping list. A unit with no unitId makes every button except
 * the grouping link just close the dialog. Because the grouping list is built only in onCreate,
 * which runs on first show, setData must be called before the first show for the list to match the
 * unit.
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
import com.welvalor.memorizewords.activity.BreakThroughTestBeforeLearnActivity
import com.welvalor.memorizewords.activity.BreakThroughWordsListActivity
import com.welvalor.memorizewords.activity.Listener2WriteActivity
import com.welvalor.memorizewords.activity.UnitWordGroupingActivity
import com.welvalor.memorizewords.activity.UnitWordsListActivity
import com.welvalor.memorizewords.adapter.GroupingNameAdapter3
import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.databinding.DialogBreakThroughChildUnitMenuGameBinding
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.breakThroughIsDemoMode
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean
import com.welvalor.memorizewords.utils.BaseItemDecoration1

// 闯关子单元菜单弹窗
class BreakThroughChildUnitMenuGameDialog(context: Context) :
    ViewBindingDialog<DialogBreakThroughChildUnitMenuGameBinding>(context) {
    /**
     * Null until setData is called, and every button listener reads it at click time.
     */
    private var item: WordEmigratedListGetBookUnitBean? = null
    /**
     * Points at the grouping RecyclerView once onCreate has run; until then the break-through
     * button collects no ids.
     */
    var rv: RecyclerView? = null
    /**
     * Rebuilt on each break-through click from the selected group's ids, then sent to go2Level as
     * JSON.
     */
    var rvselListIDS: ArrayList<String> = arrayListOf()

    init {
        setWidthPercent(0.628f, SizeUtils.dp2px(308f))
        isStatusBarDimmed(false)
        // Anchors the dialog to the bottom-right corner and slides it in from the right.
        setGravityAndAnimation(
            Gravity.END or Gravity.BOTTOM,
            AnimAction.ANIM_RIGHT_SLIDE,
        )
        isClickThrough(true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        //单词学习
        viewBinding.iv1.setOnClickListener {
            item?.run {
                if (this.unitId != null) {
                    BreakThroughTestBeforeLearnActivity.start(
                        context,
                        this.unitId,
                        this.unitName,
                        true,
                    )
                }
            }
            dismiss()
        }
        //听写取词
        viewBinding.iv2.setOnClickListener {
            item?.run {
                if (this.unitId != null) {
                    Listener2WriteActivity.start(context, this.bookId, this.unitId, this.unitName)
                }
            }
            dismiss()
        }
        viewBinding.iv3.setOnClickListener {
            item?.run {
                if (this.unitId != null) {
                    BreakThroughWordsListActivity.start(context, this.unitId)
                }
            }
            dismiss()
        }
        viewBinding.iv4.setOnClickListener {
            item?.run {
                if (this.unitId != null) {
                    UnitWordsListActivity.startActivity(
                        context,
                        this.unitId,
                        this.bookId,
                        this.unitName,
                        data = this,
                    )
                }
            }

            dismiss()
        }
        // Starting a level needs both emigratedType and unitId; if either is null the click only
        // dismisses.
        viewBinding.ivBreakThrough.setOnClickListener {
            item?.run {
                if (this.emigratedType != null && this.unitId != null) {
                    rv?.run {
                        this.adapter?.let {
                            // Cleared first so ids from an earlier click never carry over into
                            // this one.
                            rvselListIDS.clear()
                            // getOrNull keeps an out-of-range selPosiData from throwing; then no
                            // ids are added and the list serializes as "[]". If the selected group
                            // has ids a and b, go2Level receives ["a","b"].
                            if ((it as GroupingNameAdapter3).data.getOrNull(it.selPosiData)?.ids != null) {
                                it.data[it.selPosiData].ids?.let { ids ->
                                    for (value in ids) {
                                        rvselListIDS.add(value)
                                    }
                                }
                            }
                        }
                    }
                    // The demo-mode flag is reset to 0 before each real start from this menu.
                    breakThroughIsDemoMode = 0
                    Global.go2Level(context, this.emigratedType, this.unitId, GsonUtils.toJson(rvselListIDS))
                }
            }
            dismiss()
        }
        viewBinding.viewClick.setOnClickListener {
            dismiss()
        }
        viewBinding.tvGrouping.setOnClickListener {
            // This link does not dismiss the menu, and missing bean fields are passed as empty
            // strings.
            UnitWordGroupingActivity.start(context, item?.bookId ?: "", item?.unitId ?: "", item?.unitName ?: "", false)
        }
        rv = viewBinding.rvGrouping
        // The list is hidden when the unit has no groups, whether unitGroupList is null or empty.
        if (item?.unitGroupList == null || (item?.unitGroupList?.size ?: 0) <= 0) {
            rv?.visibility = View.GONE
        } else {
            rv?.visibility = View.VISIBLE
        }

        // An adapter left from an earlier binding is emptied so stale groups never show before the
        // new list is set.
        rv?.adapter?.let {
            (it as GroupingNameAdapter3).data.clear()
            it.notifyDataSetChanged()
        }

        item?.unitGroupList?.let {
            rv?.let { recyclerView ->
                setGroupingForUnit(recyclerView, it)
            }
        }


    }


    /**
     * Attaches a fresh adapter on each call. A null list changes nothing, so the RecyclerView
     * keeps whatever adapter it had.
     */
    fun setGroupingForUnit(rv: RecyclerView, item: List<UnitGroupingData>?) {
        val adapter = GroupingNameAdapter3()
        if (item != null) {
            rv.adapter = adapter
            // The spacing decoration is added only once, so repeated calls don't stack extra gaps
            // between items.
            if (rv.itemDecorationCount < 1) {
                rv.addItemDecoration(
                    BaseItemDecoration1(SizeUtils.dp2px(4f), SizeUtils.dp2px(10f)),
                )
            }
            adapter.setList(item)
            if (item.size <= 0) {
                adapter.data.clear()
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Null counts show as zero. For example, a null unitErrorNumber gives "错题：0个".
     */
    fun setData(item: WordEmigratedListGetBookUnitBean) {
        this.item = item
        viewBinding.run {
            tvUnitName.text = item.unitName
            tvUnitWordCount.text = "单词：${item.unitWordNumber ?: 0}个"
            tvUnitErrorCount.text = "错题：${item.unitErrorNumber ?: 0}个"
        }
    }
}
